/*
 * Forwards entered text for one form field to a two-argument callback, pairing the field's id with
 * the new value. Both branches do the same thing, so the kind does not change which field is
 * reported.
 */
package app.camera2;

import app.form3.FieldId2;
import app.form3.InputField;
import app.form3.InputValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringSinkHandler implements Function1 {
    public final int kind;
    public final Function2 onFieldChange;
    public final InputField field;

    public StringSinkHandler(Function2 onFieldChange, InputField field, int kind) {
        this.kind = kind;
        this.onFieldChange = onFieldChange;
        this.field = field;
    }

    @Override
    public final Object invoke(Object o) {
        int i = this.kind;
        String it = (String) o;
        Function2 function2 = this.onFieldChange;
        switch (i) {
            case 0:
                InputField inputField = this.field;
                // A new id wrapper and value wrapper are built on every call, so nothing is
                // retained between calls.
                function2.invoke(new FieldId2(inputField.id), new InputValue(it));
                return Unit.INSTANCE;
            default:
                InputField inputField2 = this.field;
                function2.invoke(new FieldId2(inputField2.id), new InputValue(it));
                return Unit.INSTANCE;
        }
    }
}
