/*
 * Feeds a float taken from a packed long into the captured O.d0_2 through its i method, then
 * returns t4.y_2.a.
 */
package app.wallet3;

public final class SliderValueLambda implements H4.c_2 {
    public final int $r8$classId;
    public final O.d0_2 $state$inlined;

    public SliderValueLambda(O.d0_2 scrollState, int i) {
        this.$r8$classId = i;
        this.$state$inlined = scrollState;
    }

    @Override
    public final java.lang.Object i(java.lang.Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Case 0 keeps the upper 32 bits of a as an integer and floors it at 1: an upper
                // half of 0 gives 1.0f, and 240 gives 240.0f.
                this.$state$inlined.i(Math.max(1.0f, (float) ((int) (((W0.l_2) obj).a >> 32))));
                break;
            case 1:
                // The other cases reinterpret the upper 32 bits as float bits instead of
                // converting them numerically.
                float intBitsToFloat = Float.intBitsToFloat((int) (((g0.d_2) obj).a >> 32));
                L.C_2 colors = MarketScreens.colors;
                this.$state$inlined.i(intBitsToFloat);
                break;
            default:
                float intBitsToFloat2 = Float.intBitsToFloat((int) (((g0.d_2) obj).a >> 32));
                L.C_2 colors2 = MarketScreens.colors;
                this.$state$inlined.i(intBitsToFloat2);
                break;
        }
        return t4.y_2.a;
    }
}
