/*
 * Describes a position through accessors for profit, quantity, prices, side, open time, order
 * number and commission, and inherits the instrument accessor from HasSymbol.
 */
package app.chart.model;

import account.model.Icon2;
import currency2.Money;
import java.time.LocalDateTime;

import java.math.BigDecimal;

public interface Position extends HasSymbol {

    Money profit();

    BigDecimal quantity();

    String symbol();

    BigDecimal openPrice();

    OrderSide side();

    OrderSnapshot kind();

    Icon2 getIcon();

    BigDecimal stopLoss();

    LocalDateTime openTime();

    long orderNumber();

    String comment();

    BigDecimal commission();
}
