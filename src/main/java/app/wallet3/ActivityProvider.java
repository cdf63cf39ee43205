package app.wallet3;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import xyz.sanvio.app.MainActivity;

public final class ActivityProvider extends Lambda implements Function0 {

    public final int kind;
    public final MainActivity activity;

    public ActivityProvider(MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        // Kind 0 supplies the activity, the owner of its view models, and kind 1 the default
        // factory. Any other value supplies the default creation extras.
        switch (kind) {
            case 0:
                return (ViewModelStoreOwner) this.activity;
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }


}
