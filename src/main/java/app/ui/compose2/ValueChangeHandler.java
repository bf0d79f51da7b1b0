/*
 * Change callback that updates a shared state and forwards the new value, with the variant chosen
 * by classId. Cases 0 and 1 and any classId outside 0 to 4 store the TextFieldValue and then
 * forward it. Cases 2 and 3 reset the state to false and then forward the String. Case 4 forwards
 * first and then flips the Boolean held in the state.
 */
package app.ui.compose2;

import app.task.MutableState2;
import app.text3.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueChangeHandler implements Function1 {

    public final int classId;
    public final MutableState2 state;
    public final Function1 callback;

    public ValueChangeHandler(MutableState2 state, Function1 callback, int classId) {
        this.classId = classId;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableState2 mutableState;
        switch (this.classId) {
            case 0:
                TextFieldValue value = (TextFieldValue) obj;
                state.setValue(value);
                callback.invoke(value);
                return Unit.INSTANCE;

            case 1:
                TextFieldValue value2 = (TextFieldValue) obj;
                state.setValue(value2);
                callback.invoke(value2);
                return Unit.INSTANCE;

            case 2:
                String text = (String) obj;
                Boolean hidden = Boolean.FALSE;
                state.setValue(hidden);
                callback.invoke(text);
                return Unit.INSTANCE;

            case 3:
                String text2 = (String) obj;
                Boolean hidden2 = Boolean.FALSE;
                state.setValue(hidden2);
                callback.invoke(text2);
                return Unit.INSTANCE;

            case 4:
                callback.invoke(obj);
                mutableState = state;
                // The state must hold a non-null Boolean here, or unboxing throws; because the
                // callback runs first, any read of the state inside it sees the value before the
                // flip.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;

            default:
                TextFieldValue value3 = (TextFieldValue) obj;
                state.setValue(value3);
                callback.invoke(value3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the first constructor, with the state and callback arguments in the
     * other order.
     */
    public ValueChangeHandler(Function1 callback, MutableState2 state, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.state = state;
    }
}
