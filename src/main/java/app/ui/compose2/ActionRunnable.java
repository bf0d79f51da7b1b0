/*
 * Wraps a deferred call to the dialog controller. When invoked, it passes the stored action, list
 * item state and full-width flag to updateLayout and returns Unit, so it can serve as a
 * no-argument callback.
 */
package app.ui.compose2;

import app.density.ListItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0 {
    public final ComposeDialog controller;
    public final Function0 action;
    public final ListItemState state;
    public final boolean fullWidth;

    public ActionRunnable(ComposeDialog controller, Function0 action, ListItemState state, boolean fullWidth) {
        this.controller = controller;
        this.action = action;
        this.state = state;
        this.fullWidth = fullWidth;
    }

    @Override
    public final Object invoke() {
        ListItemState listItemState = this.state;
        boolean z = this.fullWidth;
        controller.updateLayout(action, listItemState, z);
        return Unit.INSTANCE;
    }
}
