/*
 * Renders one of three dashboard sections from a captured ViewState and TraderScreenIntents,
 * chosen by kind. Kind 0 draws a TickerPanel, kind 1 the instruments area, and any other value the
 * trading signals section. invoke receives the composer as its second argument and the changed
 * flags as its third; the first argument is not read. Each branch lets the composer skip the body
 * when nothing changed. Otherwise it draws the section from the captured state fields and intent
 * factories.
 */
package app.calendar2;

import java.util.Map;

import app.flow5.DispatchLambda;
import functions.ComposableContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util3.DashboardUtils;

public final class PromoContentLambda implements ComposableContent {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final ViewState state;
    public final TraderScreenIntents actions;

    public PromoContentLambda(ViewState viewState, TraderScreenIntents traderScreenIntents, int i) {
        this.kind = i;
        this.state = viewState;
        this.actions = traderScreenIntents;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument must be an Integer holding the changed flags; any other Number type
        // fails at this cast.
        int intValue = ((Integer) obj3).intValue();
        int i3 = this.kind;
        ViewState viewState = this.state;
        TraderScreenIntents traderScreenIntents = this.actions;
        switch (i3) {
            case 0:
                Composer composer = (Composer) obj2;
                // When shouldExecute returns false, skipToGroupEnd keeps the previous output
                // instead of running the body.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // The | operator is used rather than || so that both changed calls always run.
                    boolean z = composer.changed(viewState) | composer.changed(traderScreenIntents);
                    Object takeRememberedValue = composer.takeRememberedValue();
                    // The DispatchLambda is rebuilt only when the state or intents changed, or
                    // when nothing was remembered yet. Otherwise the stored instance is reused, so
                    // TickerPanel keeps getting the same callback object.
                    if (z || takeRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        takeRememberedValue = new DispatchLambda(1, viewState, traderScreenIntents);
                        composer.updateRememberedValue(takeRememberedValue);
                    }
                    DashboardUtils.TickerPanel(null, null, null, null, null, null, false, null, (Function1) takeRememberedValue, composer, 0, 511);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj2;
                if (composer2.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    Map instruments = viewState.instruments;
                    Integer favoriteInstrumentCount = viewState.favoriteInstrumentCount;
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    // If either the map or the count is missing, InstrumentsList is drawn instead.
                    // InstrumentsSection needs both values, because it unboxes the count.
                    if (instruments == null || favoriteInstrumentCount == null) {
                        // The two branches use different replaceable group keys, so the composer
                        // treats them as separate content when the data arrives.
                        composer2.startReplaceableGroup(506508543);
                        DashboardSectionsKt.InstrumentsList(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16,
                                0.0F, 2, modifier), 1.0F), composer2, 6);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(506056594);
                        Modifier fillWidth = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16,
                                0.0F, 2, modifier), 1.0F);
                        DashboardSectionsKt.InstrumentsSection(viewState.currentInstrumentsTab, viewState.instruments, favoriteInstrumentCount.intValue(), traderScreenIntents.openInstrument, traderScreenIntents.openInstruments, traderScreenIntents.selectInstrumentsTab, fillWidth, composer2, 1572864);
                        composer2.endReplaceableGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj2;
                if (composer3.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    Modifier fillWidth2 = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16,
                            0.0F, 2, androidx.compose.ui.Modifier.Companion), 1.0F);
                    // Every kind other than 0 and 1 reaches this branch, which draws the signals
                    // tab, the signals block and three signal intents.
                    DashboardSectionsKt.TradingSignalsSection(viewState.currentSignalsTab, viewState.signalsBlock, traderScreenIntents.openSignal, traderScreenIntents.openSignalInstrument, traderScreenIntents.openAllPremiumSignals, fillWidth2, composer3, 196608);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
