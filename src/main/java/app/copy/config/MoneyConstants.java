/*
 * Shared BigDecimal constants: cent is 1 moved two places left, which is 0.01, and ten is 10.
 */
package app.copy.config;

import java.math.BigDecimal;

public abstract class MoneyConstants {
    public static final BigDecimal cent = new BigDecimal("1").movePointLeft(2);
    public static final BigDecimal ten = new BigDecimal("10");
}
