// Stand-in for a shrunk holder of semantics lambdas: j marks a selectable group.
package C;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class a_2 {
    public static final kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, kotlin.Unit> j = receiver -> {
        SemanticsPropertiesKt.selectableGroup(receiver);
        return kotlin.Unit.INSTANCE;
    };

    private a_2() {
    }
}
