/*
 * One shared placeholder ChartData for calculator fields that have no initial value.
 */
package app.limits;

import app.common.model.ChartData;

public abstract class CalculatorDefaults {
    public static final ChartData placeholder;

    static {
        placeholder = new ChartData(6, 0L, "-");
    }
}
