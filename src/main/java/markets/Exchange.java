/*
 * Lists the exchanges NYSE, NASDAQ, EU and HKEX, plus a Default constant.
 */
package markets;

public enum Exchange {
    NYSE,
    NASDAQ,
    EU,
    HKEX,
    Default;

    Exchange() {
    }
}
