/*
 * Zero-argument callback that reads the picked value from a state holder, wraps it as a form value
 * and hands it to onConfirm. Variant 1 treats the state as a LocalTime and sends an InputValue
 * holding the time formatted with the shared time formatter. Variant 0, and any other value,
 * treats it as a LocalDate and sends it as a DateValue. The variant also picks which method
 * descriptor goes to the superclass.
 */
package app.ui.compose5;

import app.form3.DateValue;
import app.form3.InputValue;

import app.util3.UiFormatUtils;

import app.task.z0_2;

import f80.o_2;
import f80.q_2;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmAction extends o_2 implements Function0 {
    public final int variant;
    public final Function1 onConfirm;
    public final z0_2 valueState;

    public ConfirmAction(Function1 onConfirm, z0_2 valueState, int variant) {
        super(0, q_2.class, "confirm",
                variant == 1 ? "TimeField$confirm(Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;)V" : "DateField$confirm(Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;)V",
                0);
        this.variant = variant;
        this.onConfirm = onConfirm;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return invoke0();
            case 1:
                return invoke1();
            default:
                return invoke0();
        }
    }

    public Unit invoke0() {
        // Throws ClassCastException if the state holds something other than a LocalDate.
        LocalDate it = (LocalDate) valueState.getValue();
        DateValue dateValue = new DateValue(it);
        onConfirm.invoke(dateValue);
        return Unit.a;
    }

    public Unit invoke1() {
        LocalTime selectedTime = (LocalTime) valueState.getValue();
        // Formatting a null time throws NullPointerException, so the state must hold a value when
        // confirm runs.
        String time = selectedTime.format(UiFormatUtils.timeFormatter());
        InputValue timeValue = new InputValue(time);
        onConfirm.invoke(timeValue);
        return Unit.a;
    }
}
