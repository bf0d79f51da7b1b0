/*
 * Holds two shared BigDecimal constants, one and five, built once at class load.
 */
package app.chart.model;

import java.math.BigDecimal;

public abstract class DecimalConstants {

    public static final BigDecimal ONE;
    public static final BigDecimal FIVE;

    static {
        ONE = BigDecimal.ONE;
        FIVE = new BigDecimal(5);
    }
}
