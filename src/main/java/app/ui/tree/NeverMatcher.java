/*
 * Matcher that provides no key: hasKey is always false and valueFor always throws, so callers must
 * check hasKey first.
 */
package app.ui.tree;

import app.ui2.KeyMatcher;

public final class NeverMatcher extends KeyMatcher {
    public static final NeverMatcher INSTANCE = new NeverMatcher();

    @Override
    public final boolean hasKey(ValueKey key) {
        return false;
    }

    @Override
    public final Object valueFor(ValueKey key) {
        throw new IllegalStateException("");
    }
}
