/*
 * Re-runs one of thirty composable calls, chosen by the integer kind: cases 0 to 28, plus a
 * default branch. Each instance keeps two object slots, compiled and param, and one int, mods.
 * invoke casts those slots to the types the chosen composable expects. It then passes mods in one
 * of two ways: through RecomposeScopeImplKt.updateChangedFlags, or as a plain argument beside
 * fixed flags. The second argument to invoke is cast to Integer but its value is never read, so
 * the flags always come from mods or a constant. The fields are final, so one instance replays the
 * same call on every invocation, and every branch returns Unit.INSTANCE.
 */
package app.deposit;

import app.ui2.AudioTiming;
import app.ui2.PanelKt;
import app.ui.compose.ComponentSize;
import app.ui.compose2.CabinetComposables;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose7.WidgetContentKt;
import app.market.Signal;
import app.session.ui.SessionItems;
import app.events.CalendarViewState;
import app.events.EventListIntents;
import app.events.CalendarScreens;
import app.talradex.SearchViewModel;
import app.talradex.TalraDexKt;
import app.limits.CalculatorViewModel;
import app.trading.ui.TradeScreens;
import app.screens2.HomeComponent;
import app.signals.SignalsViewState;
import app.signals.SignalsIntents;
import app.signals.SignalsScreenKt;
import app.details.BaseViewModel;
import app.details.FormScreens;
import app.widget.state.ViewState;
import app.widget.state.WidgetContent;
import app.form3.Text;
import ui.state2.FormComponentsKt;
import app.flow.coroutines.TradersState;
import app.flow.coroutines.TradersIntents;
import app.flow.coroutines.TradersScreenKt;
import app.competition.Participant;
import app.contest3.ContestCardsKt;
import app.cards.RalvoVoScreensKt;
import app.ralvovo.model.InstrumentsDistribution;
import app.menu.UiMessage;
import app.menu.MenuMarker;
import app.copy.config.MainTab;
import app.ralvovo.model.Trader2;
import app.compose4.InstrumentComposables;
import app.compose4.ScreenIntents;
import app.chart.model.InstrumentDetails2;
import app.chart.model.OrderTiming;
import app.instrument.detail.DetailScreensKt;
import app.menu.ErrorResult;
import com.garmetor.jaldalia.app.CabinetActivity;
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarEventItem;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposition callback: kind selects the composable, mods carries the changed flags. */
public final class ActionInvoker implements Function2 {
    /**
     * Values 0 to 28 pick the matching case in invoke; any other value, such as 29 or -1, falls
     * through to the default branch.
     */
    public final int kind;
    /**
     * Second object slot. Its runtime type must match the cast in the branch chosen by kind, for
     * example ReceiveActions for kind 0 or Locale for kind 26, or invoke throws
     * ClassCastException.
     */
    public final Object param;
    /**
     * First object slot. In kinds 3, 5, 6 and 12 it is the receiver the composable is called on,
     * not an argument, so it must then be a CabinetComposables or a CabinetActivity.
     */
    public final Object compiled;
    /**
     * For most kinds this is the base for the changed flags, OR-ed with 1. In kinds 1, 10, 16, 17,
     * 19, 25 and the default, it is instead a plain data argument passed beside fixed flags.
     */
    public final int mods;

    /**
     * Fixes kind at 1, the TierBadge branch, so the slot types line up with that case: compiled is
     * a Modifier and param a ComponentSize. The trailing int is not stored.
     */
    public ActionInvoker(int mods, androidx.compose.ui.Modifier compiled, ComponentSize param, int unused) {
        this.kind = 1;
        this.mods = mods;
        this.compiled = compiled;
        this.param = param;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        switch (this.kind) {
            case 0: {
                // Every branch repeats this composer cast and the Integer cast of changed. A
                // non-Integer changed throws ClassCastException, and a null one throws
                // NullPointerException.
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // OR-ing 1 sets bit 0 before the update, so mods 6 becomes 7 while mods 7 stays 7.
                // Every branch that routes mods through updateChangedFlags follows this pattern.
                DepositScreens.DepositInfoContent((DepositState) this.compiled, (ReceiveActions) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // Here mods is the first data argument, ahead of the Modifier and the
                // ComponentSize. The flags are the constant updateChangedFlags(385) and do not
                // depend on mods.
                PanelKt.TierBadge(this.mods, (androidx.compose.ui.Modifier) this.compiled, (ComponentSize) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 2: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // compiled is cast to app.trader.Trader2, a different type from the imported
                // app.ralvovo.model.Trader2 that kind 25 uses, so the full name is needed here.
                AudioTiming.ShowTemplateInfo((app.trader.Trader2) this.compiled, (Function0) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                // compiled is the CabinetComposables receiver and param an i1.t_2. Kind 6 uses the
                // same pairing but calls LockIcon instead of PausedMarker.
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                ((CabinetComposables) this.compiled).PausedMarker((i1.t_2) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // param is cast to k2.b_2, the same type that kind 23 expects in its second slot.
                ButtonKt.ThemedContent((Function0) this.compiled, (k2.b_2) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                // Calls an instance method on a CabinetComposables held in compiled; param must be
                // an ErrorResult.
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                ((CabinetComposables) this.compiled).OptionalContent((ErrorResult) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                ((CabinetComposables) this.compiled).LockIcon((i1.t_2) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                ComposeComponentsKt.ColumnScopeContent((i1.j1_2) this.compiled, (androidx.compose.ui.Modifier) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // compiled must be a Signal and param a Modifier; a swapped pair fails at the
                // first cast.
                SessionItems.SessionItem((Signal) this.compiled, (androidx.compose.ui.Modifier) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // The view state and the intents object both come from the events package and are
                // passed in that order.
                CalendarScreens.CalendarContent((CalendarViewState) this.compiled, (EventListIntents) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // mods goes last as its own argument, and the flags are fixed at androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
                TalraDexKt.eventTitle((String) this.compiled, (SearchViewModel) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.mods);
                return Unit.INSTANCE;
            }
            case 11: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // A CalculatorViewModel from compiled is handed to a TradeScreens section together
                // with the Modifier from param.
                TradeScreens.ProfitLossSection((CalculatorViewModel) this.compiled, (androidx.compose.ui.Modifier) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                // compiled must be a CabinetActivity. Its HomeContent is called as an instance
                // method with the HomeComponent from param.
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                ((CabinetActivity) this.compiled).HomeContent((HomeComponent) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                SignalsScreenKt.renderSignalsContent((SignalsViewState) this.compiled, (SignalsIntents) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                FormScreens.renderSubmitButton((BaseViewModel) this.compiled, (androidx.compose.ui.Modifier) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // The ViewState cast here is the imported app.widget.state.ViewState, not the
                // app.compose4 type that kind 27 uses.
                WidgetContent.SaveSection((ViewState) this.compiled, (Function0) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // Same layout as kind 10: fixed androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1) flags with mods as the final argument.
                FormComponentsKt.drawAnnotatedText((Text) this.compiled, (androidx.compose.ui.Modifier) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.mods);
                return Unit.INSTANCE;
            }
            case 17: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // mods goes second, between the String and the Function0, and the flags are the
                // fixed updateChangedFlags(1).
                FormComponentsKt.drawIconButton((String) this.compiled, this.mods, (Function0) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                TradersScreenKt.TradersContent((TradersState) this.compiled, (TradersIntents) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // mods is the second argument, after the Participant, and the flags are the fixed
                // updateChangedFlags(385), as in kind 1.
                ContestCardsKt.PrizeItem((Participant) this.compiled, this.mods, (androidx.compose.ui.Modifier) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 20: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // compiled is cast to a raw List, so its element type is not checked at this
                // point.
                RalvoVoScreensKt.StatisticsSection((List) this.compiled, (androidx.compose.ui.Modifier) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                RalvoVoScreensKt.StatisticsBlock((InstrumentsDistribution) this.compiled, (androidx.compose.ui.Modifier) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                RalvoVoScreensKt.StatusMessages((UiMessage) this.compiled, (androidx.compose.ui.Modifier) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // param is a k2.b_2, matching the second slot of kind 4.
                RalvoVoScreensKt.ItemsPanel((MenuMarker) this.compiled, (k2.b_2) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                RalvoVoScreensKt.EmptyStateMessage((MainTab) this.compiled, (androidx.compose.ui.Modifier) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // mods is passed last, with fixed androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1) flags.
                RalvoVoScreensKt.CopierSummary((Trader2) this.compiled, (androidx.compose.ui.Modifier) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.mods);
                return Unit.INSTANCE;
            }
            case 26: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // param carries a Locale rather than the Modifier most other branches use.
                WidgetContentKt.EconomicCalendarItemRow((EconomicCalendarEventItem) this.compiled, (Locale) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                // The fully qualified app.compose4.ViewState keeps this cast apart from the
                // imported app.widget.state.ViewState.
                InstrumentComposables.DetailsContent((app.compose4.ViewState) this.compiled, (ScreenIntents) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                DetailScreensKt.PositionSummary((InstrumentDetails2) this.compiled, (OrderTiming) this.param, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mods | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for kind 29 and for any other value outside 0 to 28. The argument order
                // differs from every case above: mods and the fixed flags come first, then the
                // composer, then the String from compiled and the Modifier from param.
                c2.n_2 composer = (c2.n_2) composerValue;
                ((Integer) changed).getClass();
                DetailScreensKt.showTextWithIcon(this.mods, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, (String) this.compiled, (androidx.compose.ui.Modifier) this.param);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores compiled, mods, param and kind with no checks; the fourth int is not kept. Here mods
     * is the second parameter.
     */
    public ActionInvoker(Object compiled, int mods, Object param, int unused, int kind) {
        this.kind = kind;
        this.compiled = compiled;
        this.mods = mods;
        this.param = param;
    }

    /**
     * Stores the four values as given. Matching the slot types to kind is left to the caller.
     */
    public ActionInvoker(Object compiled, Object param, int mods, int kind) {
        this.kind = kind;
        this.compiled = compiled;
        this.param = param;
        this.mods = mods;
    }

    /**
     * Same as the four-argument form, but with an extra int after param that is not kept. In this
     * form mods is the fourth parameter, whereas the constructor above takes it second.
     */
    public ActionInvoker(Object compiled, Object param, int unused, int mods, int kind) {
        this.kind = kind;
        this.compiled = compiled;
        this.param = param;
        this.mods = mods;
    }
}
