/*
 * A marker type with no members that places QuateVel-style singletons under TradingEvent.
 */
package app.account.ui2;

public interface QuateVelEntry extends TradingEvent {
}
