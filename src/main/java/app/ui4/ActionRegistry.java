/*
 * Hands enabled to o_2 and runs the stored action from b().
 */
package app.ui4;

import app.task.z0_2;

import network.o_2;

import kotlin.jvm.functions.Function0;

public final class ActionRegistry extends o_2 {
    public final z0_2 action;

    public ActionRegistry(z0_2 action, boolean enabled) {
        super(enabled);
        this.action = action;
    }

    /**
     * getValue() must return a Function0, or the cast throws.
     */
    @Override
    public final void b() {
        ((Function0) this.action.getValue()).invoke();
    }
}
