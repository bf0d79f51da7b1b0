package app.trading.intent;

import f80.a0_2;

/**
 * Reference object for AccountEvents.downloadCTrader; the shared INSTANCE records owner, name and
 * getter signature, and get returns the field of the given receiver.
 */
public final class DownloadCTraderProperty extends a0_2 {
    public static final DownloadCTraderProperty INSTANCE = new DownloadCTraderProperty(
            AccountEvents.class, "downloadCTrader", "getDownloadCTrader()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DownloadCTraderProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountEvents) receiver).downloadCTrader;
    }
}
