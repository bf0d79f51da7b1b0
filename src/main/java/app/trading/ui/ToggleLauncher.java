/*
 * A one-argument callback, built by ChartSection, that receives a DormantOption. Depending on the
 * shared enabled state, it either switches the state on or launches a DelayedActionCoroutine in
 * scope for target and that option. mode only selects the mode passed to the coroutine.
 */
package app.trading.ui;

import layout.ModifierChainNode;

import app.task.MutableState2;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.state.Coroutines;

import density.DormantOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleLauncher implements Function1 {
    public final int mode;
    /**
     * Shared with the composable that created this launcher; this class sets it to true and never
     * sets it back to false.
     */
    public final MutableState2 enabled;
    public final CoroutineScope scope;
    public final ModifierChainNode target;

    public ToggleLauncher(MutableState2 enabled, CoroutineScope scope, ModifierChainNode target, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.scope = scope;
        this.target = target;
    }

    // The first callback only sets the flag; later callbacks launch the action.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Modes 0 and 1 pass through unchanged; any other value, including negatives, sends 2 to
        // the coroutine.
        switch (this.mode) {
            case 0: {
                DormantOption it = (DormantOption) obj;
                MutableState2 enabledState = this.enabled;
                // Reads the state at call time, so switching it to true takes effect on the next
                // callback.
                if (((Boolean) enabledState.getValue()).booleanValue()) {
                    // The returned job is not kept, so repeated callbacks each start their own
                    // coroutine.
                    Coroutines.launch$default(this.scope, null, null, new DelayedActionCoroutine(this.target, it, null, 0), 3);
                } else {
                    enabledState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DormantOption it = (DormantOption) obj;
                MutableState2 enabledState = this.enabled;
                if (((Boolean) enabledState.getValue()).booleanValue()) {
                    Coroutines.launch$default(this.scope, null, null, new DelayedActionCoroutine(this.target, it, null, 1), 3);
                } else {
                    enabledState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            default: {
                DormantOption it = (DormantOption) obj;
                MutableState2 enabledState = this.enabled;
                if (((Boolean) enabledState.getValue()).booleanValue()) {
                    Coroutines.launch$default(this.scope, null, null, new DelayedActionCoroutine(this.target, it, null, 2), 3);
                } else {
                    enabledState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
