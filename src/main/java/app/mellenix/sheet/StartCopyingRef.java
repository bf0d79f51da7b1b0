/*
 * Singleton property reference that reads startCopying from a TradeUiIntents. TradeViewModel
 * routes that intent stream to an ActionHandlerContinuation side effect.
 */
package app.mellenix.sheet;

import f80.a0_2;

public final class StartCopyingRef extends a0_2 {
    public static final StartCopyingRef INSTANCE = new StartCopyingRef(TradeUiIntents.class, "startCopying", "getStartCopying()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public StartCopyingRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object p0) {
        return ((TradeUiIntents) p0).startCopying;
    }
}
