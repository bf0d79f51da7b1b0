/*
 * KeyMatcher for exactly one key, whose value lives in a mutable value holder that starts as null.
 */
package app.ui.tree;

import app.debug.ComposeDebug;

import app.task.ComposeUtils;
import app.task.MutableValue;

import app.ui2.KeyMatcher;

public final class KeyStateMatcher extends KeyMatcher {
    public final ValueKey key;
    public final MutableValue valueState;

    public KeyStateMatcher(ValueKey key) {
        this.key = key;
        this.valueState = ComposeUtils.mutableValueOf(null);
    }

    @Override
    public final boolean hasKey(ValueKey key) {
        // Keys compare by identity, so a separate ValueKey instance never matches.
        return key == this.key;
    }

    @Override
    public final Object valueFor(ValueKey key) {
        // Asking for any key other than the stored one is reported through ComposeDebug.fail
        // before the value is read.
        if (key != this.key) {
            ComposeDebug.fail("Check failed.");
        }
        Object value = this.valueState.getValue();
        if (value == null) {
            return null;
        }
        return value;
    }
}
