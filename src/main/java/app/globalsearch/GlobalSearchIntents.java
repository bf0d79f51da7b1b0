package app.globalsearch;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;
import app.mvi.MviIntentHolder;

/**
 * Intents of the global search screen. ExpandInstrumentsProperty, ExpandTradersProperty and
 * UpdateSearchQueryProperty read these fields directly, so renaming a field means updating those
 * readers.
 */
public final class GlobalSearchIntents extends MviIntentHolder {

    /*============================================================================================*/
    /* Navigation                                                                                 */
    /*============================================================================================*/

    // Navigate back to the previous screen
    public final UiIntentFactory0 navigateBackIntent = intent0("navigateBack");

    /*============================================================================================*/
    /* Search Query Control                                                                       */
    /*============================================================================================*/

    // Update search query string
    public final UiIntentFactory1 updateSearchQueryIntent = intent1("updateSearchQuery");

    // Clear current search query
    public final UiIntentFactory0 clearSearchQueryIntent = intent0("clearSearchQuery");

    /*============================================================================================*/
    /* Instruments Section                                                                        */
    /*============================================================================================*/

    // Expand or collapse the instruments section
    public final UiIntentFactory1 expandInstrumentsIntent = intent1("expandInstruments");

    // Select a specific instrument from the list
    public final UiIntentFactory1 selectInstrumentIntent = intent1("selectInstrument");

    /*============================================================================================*/
    /* Traders Section                                                                            */
    /*============================================================================================*/

    // Expand or collapse the traders section
    public final UiIntentFactory1 expandTradersIntent = intent1("expandTraders");

    // Select a specific trader from the list
    public final UiIntentFactory1 selectTraderIntent = intent1("selectTrader");

    /**
     * The field initializers above run before this body, which creates every intent in declaration
     * order.
     */
    public GlobalSearchIntents() {
        super(1, false);
    }

}
