/*
 * Wraps a ScreenAction as a no-argument function that first calls a() on the held lifecycle object
 * and then runs the action, returning Unit.
 */
package app.dashboard.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposedAction implements Function0 {
    public final int variant;
    public final kd0.b_2 lifecycle;
    public final ScreenAction viewModel;

    public ComposedAction(kd0.b_2 lifecycle, ScreenAction screenAction, int i) {
        this.variant = i;
        this.lifecycle = lifecycle;
        this.viewModel = screenAction;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same two steps, with lifecycle.a() before viewModel.invoke().
        switch (this.variant) {
            case 0:
                this.lifecycle.a();
                this.viewModel.invoke();
                return Unit.INSTANCE;
            default:
                this.lifecycle.a();
                this.viewModel.invoke();
                return Unit.INSTANCE;
        }
    }
}
