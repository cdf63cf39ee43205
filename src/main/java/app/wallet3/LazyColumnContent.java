/*
 * Single-argument callback with two modes, picked by the constructor. Mode 0 receives edited text
 * and sends onAction a SetField built from the form id, the field id and that text. Mode 1
 * receives a LazyListScope and adds one row per list element, each built around a
 * SelectOptionLambda that shares onAction and field.
 */
package app.wallet3;

import java.util.List;

public final class LazyColumnContent implements H4.Function1 {
    public final int variant;
    public final H4.c_2 onAction;
    /**
     * A NativeForm in mode 0 and a List in mode 1; i casts it according to variant.
     */
    public final Object source;
    public final NativeField field;

    public LazyColumnContent(H4.c_2 onAction, NativeForm nativeForm, NativeField nativeField) {
        this.variant = 0;
        this.onAction = onAction;
        this.source = nativeForm;
        this.field = nativeField;
    }

    public LazyColumnContent(List list, H4.c_2 onAction, NativeField nativeField) {
        this.variant = 1;
        this.source = list;
        this.onAction = onAction;
        this.field = nativeField;
    }

    @Override
    public final Object i(Object arg) {
        switch (this.variant) {
            case 0:
                String it = (String) arg;
                I4.k_2.e(it, "it");
                // Example: text "abc" for field id f in form id g sends SetField(g, f, "abc").
                SetField action = new SetField(((NativeForm) this.source).id, this.field.id, it);
                this.onAction.i(action);
                return t4.y_2.a;
            default:
                androidx.compose.foundation.lazy.LazyListScope $this$LazyColumn = (androidx.compose.foundation.lazy.LazyListScope) arg;
                I4.k_2.e($this$LazyColumn, "$this$LazyColumn");
                X3.o_2 keySelector = new X3.o_2(21);
                List list = (List) this.source;
                int size = list.size();
                // The key of row i is the selector's key of list[i] (WalletActionLambda's key role).
                kotlin.jvm.functions.Function1 walletActionLambda = index -> keySelector.i(list.get(((Number) index).intValue()));
                ListItemLambda listItemLambda = new ListItemLambda(5, list);
                // Through items(count, key, contentType, itemContent), the count is size, the key
                // comes from walletActionLambda and the content type from ListItemLambda. Compose
                // rejects duplicate keys, so the selector must give distinct keys for distinct
                // rows.
                $this$LazyColumn.items(size, walletActionLambda, listItemLambda, (kotlin.jvm.functions.Function4) new W.d_2(-632812321, new SelectOptionLambda(list, this.onAction, this.field), true));
                return t4.y_2.a;
        }
    }
}
