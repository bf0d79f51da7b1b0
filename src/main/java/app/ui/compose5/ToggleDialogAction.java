/*
 * Zero-argument callback that flips the Boolean in dialogState. Every variant performs the same
 * toggle; variants 1 and 2 only change which method descriptor goes to the superclass.
 */
package app.ui.compose5;

import app.task.z0_2;

import f80.o_2;
import f80.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleDialogAction extends o_2 implements Function0 {
    public final int variant;
    public final z0_2 dialogState;

    public ToggleDialogAction(z0_2 dialogState, int variant) {
        super(0, q_2.class, "toggleDialog",
                variant == 1 || variant == 2 ? "TimeField$toggleDialog(Landroidx/compose/runtime/MutableState;)V" : "DateField$toggleDialog(Landroidx/compose/runtime/MutableState;)V",
                0);
        this.variant = variant;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return invoke0();
            case 1:
                return invoke0();
            case 2:
                return invoke0();
            case 3:
                return invoke0();
            default:
                return invoke0();
        }
    }

    public Unit invoke0() {
        z0_2 state = this.dialogState;
        // The state must hold a non-null Boolean, or the cast or the unboxing throws.
        state.setValue(!(Boolean) state.getValue());
        return Unit.a;
    }
}
