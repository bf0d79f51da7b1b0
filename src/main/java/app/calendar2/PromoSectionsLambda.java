/*
 * Renders one of two dashboard sections from a captured ViewState and TraderScreenIntents, each
 * gated on the client value from AppServices.client. Kind 0 shows TradersSection only for clients
 * that are not EU. Any other kind shows TalraDexSection, with the calendar tab, block and intents,
 * only when the client is a RegistrationStatus. The client is consumed on every composition, so
 * the gate is checked again each time the body runs.
 */
package app.calendar2;

import functions.ComposableContent;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import account.model.AppServices;
import account.model.EuAware;
import account.model.RegistrationStatus;
import androidx.compose.ui.Modifier;
public final class PromoSectionsLambda implements ComposableContent {
    public final int kind;
    public final ViewState state;
    public final TraderScreenIntents actions;

    public PromoSectionsLambda(ViewState viewState, TraderScreenIntents traderScreenIntents, int i) {
        this.kind = i;
        this.state = viewState;
        this.actions = traderScreenIntents;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The changed flags can be any Number here, unlike PromoContentLambda, which requires an
        // Integer.
        int intValue = ((Number) obj3).intValue();
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj2;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (!((EuAware) composer.consume(AppServices.client)).isEu()) {
                        // The outer group opened here, or the empty group in the else branch, is
                        // closed by the shared endReplaceableGroup below, which keeps the nesting
                        // balanced.
                        composer.startReplaceableGroup(-327939810);
                        composer.startReplaceableGroup(-1710616265);
                        Modifier fillWidth = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16,
                                0.0F, 2, androidx.compose.ui.Modifier.Companion), 1.0F);
                        // The section is filled from the traders tab and block plus four traders
                        // intents.
                        DashboardSectionsKt.TradersSection(this.state.currentTradersTab, this.state.tradersBlock, this.actions.traderClick, this.actions.openTraders, this.actions.selectTradersTab, this.actions.retryTradersTab, fillWidth, composer, 1572864);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1578577619);
                    }
                    composer.endReplaceableGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj2;
                if (composer2.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // A client that is not a RegistrationStatus yields only an empty group, so no
                    // calendar section is drawn.
                    if (((EuAware) composer2.consume(AppServices.client)) instanceof RegistrationStatus) {
                        composer2.startReplaceableGroup(-327939810);
                        composer2.startReplaceableGroup(609339707);
                        Modifier fillWidth2 = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16,
                                0.0F, 2, androidx.compose.ui.Modifier.Companion), 1.0F);
                        DashboardSectionsKt.TalraDexSection(this.state.calendarTab, this.state.calendarBlock, this.actions.openCalendarEvent, this.actions.openCalendar, this.actions.selectCalendarTab, this.actions.retryCalendarTab, fillWidth2, composer2, 1572864);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-1578577619);
                    }
                    composer2.endReplaceableGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
