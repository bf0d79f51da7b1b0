/*
 * Matcher whose key and value come from whichever KeyedState is currently assigned to its mutable
 * state field.
 */
package app.ui.tree;

import app.debug.ComposeDebug;

import app.ui2.KeyMatcher;

public final class NodeKeyMatcher extends KeyMatcher {
    /**
     * Must be assigned before hasKey or valueFor is called, since both dereference it.
     */
    public KeyedState state;

    @Override
    public final boolean hasKey(ValueKey key) {
        // Keys compare by identity against the current state's key.
        return key == this.state.getKey();
    }

    @Override
    public final Object valueFor(ValueKey key) {
        if (key != this.state.getKey()) {
            ComposeDebug.fail("Check failed.");
        }
        return this.state.getState();
    }
}
