/*
 * Turns a PromoAction into one ActionDispatcher call: invoke casts the stored action to the
 * subtype its variant expects, copies that subtype's field into a destination from this package
 * and dispatches it alongside a numbered UnitFunction. Most destinations go through
 * ClassFilterFunction; CalendarDetails and InstrumentDetails2 use ExcludeTraderFilter and
 * ExcludeTypeFilter instead. A variant that does not match the action's runtime type throws
 * ClassCastException.
 */
package app.navigation3;

import app.calendar2.CalendarTabIntent;
import app.calendar2.InstrumentDetailsRef;
import app.calendar2.Instruments;
import app.calendar2.PromoAction;
import app.calendar2.SignalsState;
import app.calendar2.SignalsSymbol;
import app.calendar2.WebViewLink;
import app.nav.stack.ActionDispatcher;
import app.account.flow.ClassFilterFunction;
import app.deposit.ui.UnitFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavIntentMapper implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final PromoAction source;

    public NavIntentMapper(PromoAction promoAction, int i) {
        this.variant = i;
        this.source = promoAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        PromoAction promoAction = this.source;
        ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
        // Variants outside 0–7, negatives included, take the default branch and need an
        // app.calendar2.Traders2 action.
        switch (i) {
            case 0:
                // Hint is the only branch here copying two fields, title and htmlData.
                Hint hint = new Hint(((app.calendar2.Hint) promoAction).title, ((app.calendar2.Hint) promoAction).htmlData);
                // ClassFilterFunction numbers 12 to 18 each appear once here, one per
                // ClassFilterFunction branch.
                actionDispatcher.dispatch(new ClassFilterFunction(12, hint), new UnitFunction(13));
                return Unit.a;
            case 1:
                WebViewTab webViewTab = new WebViewTab(((WebViewLink) promoAction).link);
                // UnitFunction 15 is used here and 14 for variant 2, so the numbers don't follow
                // variant order.
                actionDispatcher.dispatch(new ClassFilterFunction(13, webViewTab), new UnitFunction(15));
                return Unit.a;
            case 2:
                CalendarDetails calendarDetails = new CalendarDetails(((app.calendar2.CalendarDetails) promoAction).uuid);
                // ExcludeTraderFilter variant 1 falls to its default branch, which filters the
                // same way as variant 0.
                actionDispatcher.dispatch(new ExcludeTraderFilter(calendarDetails, 1), new UnitFunction(14));
                return Unit.a;
            case 3:
                InstrumentDetails2 instrumentDetails2 = new InstrumentDetails2(((InstrumentDetailsRef) promoAction).symbol);
                actionDispatcher.dispatch(new ExcludeTypeFilter(instrumentDetails2, 1), new UnitFunction(16));
                return Unit.a;
            case 4:
                // Calendar2 compares tabs by reference, so two dispatches with the same tab object
                // give equal destinations.
                Calendar2 calendar2 = new Calendar2(((CalendarTabIntent) promoAction).tab);
                actionDispatcher.dispatch(new ClassFilterFunction(14, calendar2), new UnitFunction(17));
                return Unit.a;
            case 5:
                Instruments2 instruments2 = new Instruments2(((Instruments) promoAction).tab);
                actionDispatcher.dispatch(new ClassFilterFunction(15, instruments2), new UnitFunction(18));
                return Unit.a;
            case 6:
                SignalsTab signalsTab = new SignalsTab(((SignalsState) promoAction).tab);
                actionDispatcher.dispatch(new ClassFilterFunction(16, signalsTab), new UnitFunction(19));
                return Unit.a;
            case 7:
                SignalsFastTradeTab signalsFastTradeTab = new SignalsFastTradeTab(((SignalsSymbol) promoAction).symbol);
                actionDispatcher.dispatch(new ClassFilterFunction(17, signalsFastTradeTab), new UnitFunction(20));
                return Unit.a;
            default:
                Traders2 traders2 = new Traders2(((app.calendar2.Traders2) promoAction).tab);
                actionDispatcher.dispatch(new ClassFilterFunction(18, traders2), new UnitFunction(21));
                return Unit.a;
        }
    }
}
