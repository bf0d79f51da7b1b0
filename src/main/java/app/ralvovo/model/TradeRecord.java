/*
 * Read-only view of one trade: id, name, symbol and status, open and close prices, commission and
 * profit as Money, date, quantity, volume and text fields.
 */
package app.ralvovo.model;

import java.time.LocalDateTime;

import currency2.Money;

public interface TradeRecord {
    String getComment();
    Money getClosePrice();
    Money getCommission();
    LocalDateTime getDate();
    String getDescription();
    long getId();
    boolean isOpen();
    Money getOpenPrice();
    Money getProfit();
    int getQuantity();
    String getName();
    String getStatus();
    String getSymbol();
    double getVolume();
}
