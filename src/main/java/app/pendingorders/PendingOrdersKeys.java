package app.pendingorders;

/**
 * Shared key names for symbols, account server and account login.
 */
public abstract class PendingOrdersKeys {
    public static final c6.f_2 SYMBOLS_KEY = new c6.f_2("symbols");
    public static final c6.f_2 ACCOUNT_SERVER_KEY = new c6.f_2("account_server");
    public static final c6.f_2 ACCOUNT_LOGIN_KEY = new c6.f_2("account_login");
}
