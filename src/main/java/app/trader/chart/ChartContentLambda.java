/*
 * Composable content bodies for the profile chart screen, both reading a ProfileViewState and
 * chosen by classId. Id 0 renders a value row from the user's total and daily profit percents. Any
 * other id renders the statistics bar chart followed by a 16-unit spacer. Each body first asks the
 * composer whether to execute and otherwise skips to the group end.
 */
package app.trader.chart;

import account.model.UserAbout;
import app.chart4.BarChartKt;
import app.chart3.ValueSummary;
import app.task.Composer;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartContentLambda implements Function2 {

    /**
     * Selects which body invoke runs: 0 for the value row, and every other value for the chart.
     */
    public final int classId;

    public final ProfileViewState state;

    public ChartContentLambda(ProfileViewState profileViewState, int i) {
        this.classId = i;
        this.state = profileViewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The arguments are bit 0 of the change flags and whether the low two bits differ
                // from 2; for example, flags 2 give (0, false) and flags 3 give (1, true).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // userAbout is read without a null check, so this body expects it to be
                    // present.
                    UserAbout userAbout = this.state.userAbout;
                    BigDecimal bigDecimal = userAbout.profitPercent;
                    BigDecimal bigDecimal2 = userAbout.dayProfitPercent;
                    ValueSummary valueSummary = ValueSummary.INSTANCE;
                    valueSummary.ValueRow(bigDecimal, bigDecimal2, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ProfileViewState profileViewState = this.state;
                    if (profileViewState.userAbout != null) {
                        // Each startReplaceGroup is matched by an end(false): the inner group
                        // closes at the next end, and the outer group, or the else branch's group,
                        // closes at the final end.
                        composer2.startReplaceGroup(559246601);
                        // Without a chartConfig an extra 16 spacer is emitted before the chart, so
                        // the body then holds two spacers instead of one.
                        if (profileViewState.chartConfig == null) {
                            composer2.startReplaceGroup(559282158);
                            ComposeComponentsKt.FixedSpacer(16, null, composer2, 6);
                        } else {
                            composer2.startReplaceGroup(555857402);
                        }
                        composer2.end(false);
                        float f = 16;
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        Modifier sizeModifier = androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.layout.a_2.o(f, 0.0f, 2, modifier), 1f);
                        BarChartKt.BarChart(profileViewState.userAbout.statistics, sizeModifier, composer2, 48);
                        ComposeComponentsKt.FixedSpacer(f, null, composer2, 6);
                    } else {
                        composer2.startReplaceGroup(555857402);
                    }
                    composer2.end(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
