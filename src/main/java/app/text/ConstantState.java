/*
 * Wraps one boolean fixed at construction as a Compose state, and getValue returns it boxed on
 * every read.
 */
package app.text;

import androidx.compose.runtime.MutableState;

public final class ConstantState implements MutableState {
    public final boolean enabled;

    public ConstantState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(enabled);
    }
}
