/*
 * Enumerates two constants, AccountDetails at ordinal 0 and TraderList at ordinal 1.
 */
package app.trader2;

public enum TraderScreen {
    AccountDetails,
    TraderList;

    TraderScreen() {
    }

}
