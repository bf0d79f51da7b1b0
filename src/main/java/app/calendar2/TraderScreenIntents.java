/*
 * Declares a trader screen's intent factories as final fields, each registered by an id string in
 * the constructor. Fields typed UiIntentFactory0 come from intent0 and UiIntentFactory1 fields
 * from intent1, both inherited from MviIntentHolder. The property reference classes in this
 * package read these fields by name from an instance.
 */
package app.calendar2;

import de.MviIntentHolder;
import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class TraderScreenIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 refresh;
    public final UiIntentFactory1 openInstrument;
    public final UiIntentFactory0 openInstruments;
    public final UiIntentFactory1 selectInstrumentsTab;
    public final UiIntentFactory0 openCalendarEvents;
    public final UiIntentFactory1 openCalendarEvent;
    public final UiIntentFactory1 selectCalendarEventsTab;
    public final UiIntentFactory1 retryCalendarEventsTab;
    public final UiIntentFactory0 openSignals;
    public final UiIntentFactory1 openFastTransactions;
    public final UiIntentFactory1 selectSignalsTab;
    /**
     * The id given to intent1 for this field is traderClick, not the field name.
     */
    public final UiIntentFactory1 openTrader;
    public final UiIntentFactory0 openTraders;
    public final UiIntentFactory1 selectTradersTab;
    public final UiIntentFactory1 retryTradersTab;
    public final UiIntentFactory1 openHint;
    public final UiIntentFactory1 bannerAction;
    public final UiIntentFactory0 openNewYearPromo;
    public final UiIntentFactory0 dismissNewYearPromo;

    public TraderScreenIntents() {
        super(1, false);
        // Factories are created here in declaration order, and each id equals its field name
        // except openTrader's.
        this.navigateBack = intent0("navigateBack");
        this.refresh = intent0("refresh");
        this.openInstrument = intent1("openInstrument");
        this.openInstruments = intent0("openInstruments");
        this.selectInstrumentsTab = intent1("selectInstrumentsTab");
        this.openCalendarEvents = intent0("openCalendarEvents");
        this.openCalendarEvent = intent1("openCalendarEvent");
        this.selectCalendarEventsTab = intent1("selectCalendarEventsTab");
        this.retryCalendarEventsTab = intent1("retryCalendarEventsTab");
        this.openSignals = intent0("openSignals");
        this.openFastTransactions = intent1("openFastTransactions");
        this.selectSignalsTab = intent1("selectSignalsTab");
        this.openTrader = intent1("traderClick");
        this.openTraders = intent0("openTraders");
        this.selectTradersTab = intent1("selectTradersTab");
        this.retryTradersTab = intent1("retryTradersTab");
        intent0("openMore");
        intent0("openSearch");
        this.openHint = intent1("openHint");
        // bannerAction is a one-argument factory, matching the Banner2 value that the banner
        // handlers in this package receive.
        this.bannerAction = intent1("bannerAction");
        this.openNewYearPromo = intent0("openNewYearPromo");
        this.dismissNewYearPromo = intent0("dismissNewYearPromo");
    }
}
