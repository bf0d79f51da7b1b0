/*
 * Declares an empty abstract class with no members, state or behaviour.
 */
package app.trade.ordinals;

public abstract class TradeEnumMaps {
}
