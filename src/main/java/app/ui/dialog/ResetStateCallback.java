/*
 * No-argument callback that sets the visible state to false and then stores a fresh FieldValue
 * built from 7, 0 and null in the value state; kinds 0, 1 and any other all do exactly this.
 */
package app.ui.dialog;

import app.input.FieldValue;
import app.task.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateCallback implements Function0 {
    public final int kind;
    public final MutableState2 visibleState;
    public final MutableState2 valueState;

    public ResetStateCallback(MutableState2 mutableState2, MutableState2 mutableState22, int i) {
        this.kind = i;
        this.visibleState = mutableState2;
        this.valueState = mutableState22;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Visibility is cleared before the value is reset, and each call stores a new
                // FieldValue instance rather than reusing one.
                this.visibleState.setValue(Boolean.FALSE);
                this.valueState.setValue(new FieldValue(7, 0L, null));
                return Unit.INSTANCE;
            case 1:
                this.visibleState.setValue(Boolean.FALSE);
                this.valueState.setValue(new FieldValue(7, 0L, null));
                return Unit.INSTANCE;

        }
        this.visibleState.setValue(Boolean.FALSE);
        this.valueState.setValue(new FieldValue(7, 0L, null));
        return Unit.INSTANCE;
    }
}
