/*
 * Draws MarketScreens.PriceChart from the captured items list and portraitChart flag whenever it
 * is invoked with a composer.
 */
package app.wallet3;

public final class ListContentLambda implements H4.e_2 {
    public final int $r8$classId;
    public final java.util.List $items;
    public final boolean $portraitChart;

    public ListContentLambda(java.util.List list, boolean z, int i, int i2) {
        this.$r8$classId = i2;
        this.$items = list;
        this.$portraitChart = z;
    }

    @Override
    public final java.lang.Object h(java.lang.Object obj, java.lang.Object obj2) {
        int i = this.$r8$classId;
        O.o_2 composer = (O.o_2) obj;
        ((Number) obj2).intValue();
        // Both the 0 case and every other $r8$classId make the same PriceChart call, each passing
        // O.b_2.u(1) as its flags argument and returning t4.y_2.a.
        switch (i) {
            case 0:
                int updateChangedFlags = O.b_2.u(1);
                MarketScreens.PriceChart(this.$items, this.$portraitChart, composer, updateChangedFlags);
                return t4.y_2.a;
            default:
                int updateChangedFlags2 = O.b_2.u(1);
                MarketScreens.PriceChart(this.$items, this.$portraitChart, composer, updateChangedFlags2);
                return t4.y_2.a;
        }
    }
}
