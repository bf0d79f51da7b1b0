/*
 * Supplies a Money value to callers through its single getter.
 */
package app.finance;

import currency2.Money;

public interface InfoProvider {
    Money getInfo();
}
