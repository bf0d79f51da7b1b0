/*
 * Supplies one of two composable bodies for the dashboard, chosen by mode. Each is called with a
 * composer and an int. It renders only when composer.T returns true for that int's bits, and
 * otherwise calls composer.W. Mode 0 shows a back button; any other mode shows a banner followed
 * by a spacer.
 */
package app.actions;

import designsystem.CabinetComposables;
import app.ui.compose2.ComposeComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final int mode;
    public final DashboardActions actions;

    public ContentComposable(DashboardActions actions, int mode) {
        this.mode = mode;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer;
        int intValue;
        c2.n_2 composer2;
        int intValue2;
        switch (this.mode) {
            case 0:
                composer = (c2.n_2) obj;
                intValue = ((Integer) obj2).intValue();
                // Arguments are bit 0 of intValue and whether its low two bits differ from 2. For
                // example, 2 gives 0 and false, while 3 gives 1 and true.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    CabinetComposables.Quinary.Button(this.actions.navigateBack, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                composer2 = (c2.n_2) obj;
                intValue2 = ((Integer) obj2).intValue();
                if (composer2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The same 16 feeds both the banner's modifier and the spacer height below, so
                    // the two stay in step when it changes.
                    float spacing = 16;
                    o2.p_2 modifier = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, o2.m_2.a), 1.0f);
                    app.ui.more.MoreScreenKt.NewYearBanner(48, composer2, this.actions.openNewYearContent, modifier);
                    ComposeComponentsKt.VerticalSpacer(spacing, null, composer2, 6);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
        }
    }
}
