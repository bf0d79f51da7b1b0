package lorlato;

import base.LogTag;

import java.util.concurrent.Callable;

/**
 * A preload placeholder that yields null; reading logger initializes LorlaToBase first.
 */
public final class NullTask implements Callable {
    public static final NullTask instance = new NullTask();

    @Override
    public final Object call() {
        LogTag logTag = LorlaToBase.logger;
        return null;
    }
}
