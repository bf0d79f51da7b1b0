/*
 * Holds one intent factory per filter-screen action. Each is created by the inherited
 * intentFactory0 or intentFactory1 helper under its own name string, and the property classes in
 * this package read these fields.
 */
package app.ui.filter;

import mvi.MviIntentHolder;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

/**
 * Intent factories of the transactions filter screen.
 */
public final class FilterIntentFactories extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intentFactory0("navigateBack");

    public final UiIntentFactory0 applyFilter = intentFactory0("applyFilter");

    public final UiIntentFactory0 reset = intentFactory0("reset");

    public final UiIntentFactory0 showCurrencySelector = intentFactory0("showCurrencySelector");

    public final UiIntentFactory1 selectCurrency = intentFactory1("selectCurrency");

    public final UiIntentFactory0 selectAllCurrency = intentFactory0("selectAllCurrency");

    public final UiIntentFactory1 selectStatus = intentFactory1("selectStatus");

    public final UiIntentFactory1 selectType = intentFactory1("selectType");

    public final UiIntentFactory1 selectPeriod = intentFactory1("selectPeriod");

    public final UiIntentFactory0 selectAllPeriods = intentFactory0("selectAllPeriods");

    public final UiIntentFactory0 selectCustomPeriod = intentFactory0("selectCustomPeriod");

    /**
     * Java runs super(1, false) before the field initialisers, so each intentFactory call sees the
     * superclass part already set up, and the fields are created in declaration order.
     */
    public FilterIntentFactories() {
        super(1, false);
    }
}
