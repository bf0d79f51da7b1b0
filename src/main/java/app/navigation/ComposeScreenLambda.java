/*
 * Composes calendar, signals, instruments, traders or web-link content for a PromoAction chosen by
 * kind, reading one field after casting the state to the subtype that kind expects. Kinds 0 and 2
 * gate their content on bits of the changed int p1 and return Unit.INSTANCE. The other kinds wrap
 * one call in a replace group and return null.
 */
package app.navigation;

import app.calendar2.CalendarDetails;
import app.calendar2.CalendarTabIntent;
import app.calendar2.Hint;
import app.calendar2.Instruments;
import app.calendar2.PromoAction;
import app.calendar2.SignalsState;
import app.calendar2.SignalsSymbol;
import app.calendar2.Traders2;
import app.calendar2.WebViewLink;
import app.events.CalendarScreens;
import app.flow.coroutines.TradersScreenKt;
import app.talradex.TalraDexKt;
import app.signals.SignalsScreenKt;
import app.state.ChatsSection;
import app.ui2.ComposeBlocks;
import app.ui2.PanelKt;
import app.util3.ActionRowKt;
import instruments.InstrumentsComposables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final PromoAction $state;
    public final int kind;

    /**
     * kind must agree with the subtype of promoAction; otherwise the casts in invoke throw
     * ClassCastException.
     */
    public ComposeScreenLambda(PromoAction promoAction, int kind) {
        this.kind = kind;
        this.$state = promoAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                int intValue = ((Number) p1).intValue();
                // No replace group is opened here. When the check passes, ChatsContent and then
                // the titled action row for the WebViewLink link are composed in that order; when
                // it fails, skipToGroupEnd runs.
                if ($composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ChatsSection.ChatsContent(6, $composer, false);
                    ActionRowKt.TitledActionRowDefault(((WebViewLink) this.$state).link, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) p0;
                ((Number) p1).intValue();
                $composer2.startReplaceGroup(-724376838);
                Hint hint = (Hint) this.$state;
                PanelKt.ViewModelContent(hint.title, hint.htmlData, null, $composer2, 4);
                $composer2.endReplaceGroup();
                return null;
            case 2:
                Composer $composer3 = (Composer) p0;
                int intValue2 = ((Number) p1).intValue();
                // Same bit tests as case 0 in swapped order, handed to T; the event title for the
                // CalendarDetails uuid is composed only when T returns true.
                if ($composer3.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    TalraDexKt.eventTitle(((CalendarDetails) this.$state).uuid, null, $composer3, 0, 2);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) p0;
                ((Number) p1).intValue();
                $composer4.startReplaceGroup(-1418564789);
                CalendarScreens.CalendarScreen(((CalendarTabIntent) this.$state).tab, null, $composer4, 2);
                $composer4.endReplaceGroup();
                return null;
            case 4:
                Composer $composer5 = (Composer) p0;
                ((Number) p1).intValue();
                $composer5.startReplaceGroup(686041789);
                ComposeBlocks.showDialogFor(((SignalsSymbol) this.$state).symbol, null, $composer5, 2);
                $composer5.endReplaceGroup();
                return null;
            case 5:
                Composer $composer6 = (Composer) p0;
                ((Number) p1).intValue();
                $composer6.startReplaceGroup(1663870241);
                // SignalsState here is the imported app.calendar2 type. A single-type import
                // shadows the app.navigation.SignalsState declared in this package, so a Signals
                // from this package would fail this cast.
                SignalsScreenKt.bindViewModel(((SignalsState) this.$state).tab, null, $composer6, 2);
                $composer6.endReplaceGroup();
                return null;
            case 6:
                Composer $composer7 = (Composer) p0;
                ((Number) p1).intValue();
                $composer7.startReplaceGroup(-1219538364);
                InstrumentsComposables.showInstrumentsSection(((Instruments) this.$state).tab, null, $composer7, 2);
                $composer7.endReplaceGroup();
                return null;
            default:
                Composer $composer8 = (Composer) p0;
                ((Number) p1).intValue();
                $composer8.startReplaceGroup(1344705286);
                TradersScreenKt.TradersViewModelHost(((Traders2) this.$state).tab, null, $composer8, 2);
                $composer8.endReplaceGroup();
                return null;
        }
    }
}
