/*
 * Draws a loading placeholder list: count progress bars, each rowHeight tall. An ItemSpacing
 * spacer sits between bars but none comes before the first.
 */
package app.widget.openpositions;

import app.ui.widgets.ChangeHandlerDefault;
import app.ui.widgets.ServiceLocator;

import kotlin.Unit;

public final class RepeatedRows implements kotlin.jvm.functions.Function3 {
    public final int count;
    public final float rowHeight;

    public RepeatedRows(float rowHeight, int count) {
        this.count = count;
        this.rowHeight = rowHeight;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        c2.n_2 composer = (c2.n_2) composerObj;
        // A count of 3 draws bar, spacer, bar, spacer, bar: three bars and two spacers. A count of
        // 0 or less draws nothing.
        for (int index = 0; index < this.count; index++) {
            // The two branches use different d0 keys, and the one q(false) below follows either,
            // so the call sequence stays paired on every pass.
            if (index > 0) {
                composer.d0(-1461282651);
                ServiceLocator.addSpacer(OpenPositionsWidgets.ItemSpacing, 6, composer, null);
            } else {
                composer.d0(1934512886);
            }
            composer.q(false);
            ChangeHandlerDefault.showProgress(0.0F, 0, composer, c8.u_2.e(new s6.u_2(x6.e_2.a), this.rowHeight));
        }
        return Unit.INSTANCE;
    }
}
