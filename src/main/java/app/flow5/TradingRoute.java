/*
 * Marks trading routes as BankListFieldCompanion types; it declares nothing of its own.
 */
package app.flow5;

public interface TradingRoute extends BankListFieldCompanion {
}
