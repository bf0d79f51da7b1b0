/*
 * Callback with a single abstract method taking an Event, so a lambda can implement it.
 */
package app.trading.nav;

public interface TradingListener {
    void accept(Event event);
}
