/*
 * Composes a stateless section chosen by kind: ChartPanel for 0, AccountSection for 1 and
 * filterScreen for any other value, each with a null first argument. Each branch first tests bits
 * of the changed int p1. It then either runs the section inside a replace group or calls
 * skipToGroupEnd, and both paths return Unit.INSTANCE.
 */
package app.navigation;

import app.calendar2.DashboardSectionsKt;
import app.chart.ui.ChartPanelDefaults;
import app.filter.FilterComposableKeys;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposePreviewLambda implements Function2 {
    public final int kind;

    public ComposePreviewLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                int intValue = ((Number) p1).intValue();
                // Worked values: for p1 = 6, 6 & 3 is 2, so the first argument is false, and 6 & 1
                // is 0. For p1 = 1 the arguments are true and 1.
                if ($composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    $composer.startReplaceGroup(323724862);
                    ChartPanelDefaults.ChartPanel(null, $composer, 1);
                    $composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) p0;
                int intValue2 = ((Number) p1).intValue();
                // Same two bit tests as case 0, passed to T in swapped order; when it returns
                // false, skipToGroupEnd runs instead of the section.
                if ($composer2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    $composer2.startReplaceGroup(-731478791);
                    DashboardSectionsKt.AccountSection(null, $composer2, 1);
                    $composer2.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                $composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer $composer3 = (Composer) p0;
                int intValue3 = ((Number) p1).intValue();
                if ($composer3.T(intValue3 & 1, (intValue3 & 3) != 2)) {
                    $composer3.startReplaceGroup(545686515);
                    FilterComposableKeys.filterScreen(null, $composer3, 1);
                    $composer3.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                $composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
