/*
 * Immutable holder for a single DormantOption fixed when the object is built.
 */
package app.state3;

import app.coroutine.state.DormantOption;

import org.jetbrains.annotations.NotNull;

public final class StateHolder {

    @NotNull
    public final DormantOption state;

    public StateHolder(@NotNull DormantOption state) {
        this.state = state;
    }
}
