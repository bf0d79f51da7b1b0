/*
 * One-argument callback that forwards a value entered in a form field to the handler, tagged with
 * that field's FieldId2. The switchId picks both the field type and how the argument is wrapped.
 * Text for input fields becomes InputValue and text for password fields becomes PasswordValue.
 * File fields and date-picker fields pass their FormOption or DateFormatter on unwrapped.
 */
package app.details;

import app.form3.DateFormatter;
import app.form3.DatePickerField;
import app.form3.FieldId2;
import app.form3.FileField;
import app.form3.FormField2;
import app.form3.FormOption;
import app.form3.InputField;
import app.form3.InputValue;
import app.form3.PasswordField;
import app.form3.PasswordValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionRouteLambda implements Function1 {
    public final int switchId;
    public final Function2 handler;
    public final FormField2 route;

    public ActionRouteLambda(Function2 function2, FormField2 formField2, int i) {
        this.switchId = i;
        this.handler = function2;
        this.route = formField2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.switchId;
        Function2 function2 = this.handler;
        FormField2 formField2 = this.route;
        // Each case casts both the argument and the route, so a mismatch throws
        // ClassCastException, e.g. a PasswordField with switchId 0.
        switch (i) {
            case 0:
                String str = (String) obj;
                function2.invoke(new FieldId2(((InputField) formField2).id), new InputValue(str));
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                function2.invoke(new FieldId2(((PasswordField) formField2).id), new PasswordValue(str2));
                return Unit.INSTANCE;
            case 2:
                FormOption formOption = (FormOption) obj;
                function2.invoke(new FieldId2(((FileField) formField2).id), formOption);
                return Unit.INSTANCE;
            // Every switchId outside 0 to 2 takes this date-picker path.
            default:
                DateFormatter dateFormatter = (DateFormatter) obj;
                function2.invoke(new FieldId2(((DatePickerField) formField2).id), dateFormatter);
                return Unit.INSTANCE;
        }
    }
}
