/*
 * Three platform constants: MetaTrader4, MetaTrader5 and CTrader.
 */
package app.account5;

public enum PlatformType {
    MetaTrader4, MetaTrader5, CTrader
}
