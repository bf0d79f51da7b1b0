/*
 * Holds the filter screen's intent factories as final fields, each made by the base class under a
 * name. uiIntent0 makes a factory with no parameter and uiIntent1 one with a single parameter. The
 * property reference singletons in this package read these fields by name.
 */
package app.filters.ui;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;
import app.screen.content.MviIntentHolder;

public final class FilterViewModel extends MviIntentHolder {
    /**
     * Field initialisers run after the superclass constructor returns, so every uiIntent call sees
     * a fully built base, in declaration order.
     */
    public final UiIntentFactory0 navigateBack = uiIntent0("navigateBack");
    public final UiIntentFactory1 changeTab = uiIntent1("changeTab");
    public final UiIntentFactory1 loadNextPage = uiIntent1("loadNextPage");
    public final UiIntentFactory1 openTrader = uiIntent1("openTrader");
    public final UiIntentFactory1 copyTrader = uiIntent1("openTrader");
    public final UiIntentFactory1 stopCopyingTrader = uiIntent1("openTrader");
    public final UiIntentFactory1 configureCopying = uiIntent1("openTrader");
    public final UiIntentFactory0 openSort = uiIntent0("openSort");
    public final UiIntentFactory0 closeSort = uiIntent0("closeSort");
    public final UiIntentFactory1 selectSort = uiIntent1("selectSort");
    public final UiIntentFactory0 openPeriod = uiIntent0("openPeriod");
    public final UiIntentFactory0 closePeriod = uiIntent0("closePeriod");
    public final UiIntentFactory1 selectPeriod = uiIntent1("selectPeriod");
    public final UiIntentFactory0 openFilters = uiIntent0("openFilters");

    public FilterViewModel() {
        super(1, false);
    }
}
