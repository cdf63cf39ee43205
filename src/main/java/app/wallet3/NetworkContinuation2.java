/*
 * Saves a KeyEntry, a Network2, a String and one untyped slot plus result and label for a
 * suspended WalletSettingsManager.buildKeyUrl call; n stores its argument, sets label's sign bit
 * and calls buildKeyUrl again with this object.
 */
package app.wallet3;

public final class NetworkContinuation2 extends z4.c_2 {
    public KeyEntry L$0;
    public Network2 L$1;
    public String L$2;
    public java.lang.Object L$3;
    public Object result;
    public int label;
    public final WalletSettingsManager this$0;

    public NetworkContinuation2(WalletSettingsManager walletSettingsManager, z4.c_2 continuation) {
        super(continuation);
        this.this$0 = walletSettingsManager;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildKeyUrl(null, null, null, this);
    }
}
