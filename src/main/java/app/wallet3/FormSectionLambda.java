/*
 * Composable wrapper that draws a link row with the stored title, subtitle, icon and click handler
 * by calling MarketScreens.OpenLinkRow.
 */
package app.wallet3;

import core.UnitValue;
import functions.ComposableFunction2;
import functions.Provider2;
import androidx.compose.ui.graphics.vector.ImageVector;
import runtime.Composer;
import runtime.RuntimeHelpers;

public final class FormSectionLambda implements ComposableFunction2 {

    public final String title;

    public final String subtitle;

    public final ImageVector icon;

    public final Provider2 onClick;

    public FormSectionLambda(String str, String str2, ImageVector vectorImage, Provider2 provider2, int i) {
        this.title = str;
        this.subtitle = str2;
        this.icon = vectorImage;
        this.onClick = provider2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Passes a fixed flag of 1 through updateChangedFlags instead of the caller's flags, so
        // the row's change tracking does not rely on the incoming bits.
        MarketScreens.OpenLinkRow(this.title, this.subtitle, this.icon, this.onClick, composer, RuntimeHelpers.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
