/*
 * Handles an option selection by passing a new OptionId with the same value to onSelect and then
 * flipping the Boolean held in state. All five classId values run these same two steps.
 */
package ui.profitloss;

import app.form3.OptionId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.task.MutableState2;

public final class StateToggleLambda implements Function1 {
    /**
     * Must hold a non-null Boolean; a null value fails when it is unboxed during the flip.
     */
    public final MutableState2 state;
    public final int classId;
    public final Function1 onSelect;

    public StateToggleLambda(Function1 function1, MutableState2 mutableState2, int i) {
        this.classId = i;
        this.onSelect = function1;
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        OptionId optionId = (OptionId) obj;
        switch (this.classId) {
            case 0:
                // The callback runs before the flip, so if it reads state it still sees the old
                // value. For example, true becomes false only after onSelect returns.
                this.onSelect.invoke(new OptionId(optionId.value));
                MutableState2 mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                break;
            case 1:
                this.onSelect.invoke(new OptionId(optionId.value));
                MutableState2 mutableState22 = this.state;
                mutableState22.setValue(Boolean.valueOf(!((Boolean) mutableState22.getValue()).booleanValue()));
                break;
            case 2:
                this.onSelect.invoke(new OptionId(optionId.value));
                MutableState2 mutableState23 = this.state;
                mutableState23.setValue(Boolean.valueOf(!((Boolean) mutableState23.getValue()).booleanValue()));
                break;
            case 3:
                this.onSelect.invoke(new OptionId(optionId.value));
                MutableState2 mutableState24 = this.state;
                mutableState24.setValue(Boolean.valueOf(!((Boolean) mutableState24.getValue()).booleanValue()));
                break;
            default:
                this.onSelect.invoke(new OptionId(optionId.value));
                MutableState2 mutableState25 = this.state;
                mutableState25.setValue(Boolean.valueOf(!((Boolean) mutableState25.getValue()).booleanValue()));
                break;
        }
        return unit;
    }
}
