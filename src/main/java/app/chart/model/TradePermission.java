/*
 * Adds open and close checks to the read-only flag from AccountStatus.
 */
package app.chart.model;

public interface TradePermission extends AccountStatus {
    boolean canOpen();

    boolean canClose();
}
