/*
 * Zero-argument callback that reports a user action on a form field to the handler as a (FieldId2,
 * value) pair. With switchId 0 it resets a selector field to SelectorPlaceholder; with any other
 * value it toggles a checkbox field by sending the opposite of its checked state.
 */
package app.details;

import app.form3.CheckboxField;
import app.form3.CheckboxValue;
import app.form3.FieldId2;
import app.form3.FormField2;
import app.form3.SelectorField;
import app.form3.SelectorPlaceholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function0 {
    public final int switchId;
    public final Function2 handler;
    public final FormField2 route;

    public ActionLambda(Function2 function2, FormField2 formField2, int i) {
        this.switchId = i;
        this.handler = function2;
        this.route = formField2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switchId;
        Function2 function2 = this.handler;
        FormField2 formField2 = this.route;
        switch (i) {
            case 0:
                // The route must be a SelectorField here, or the cast throws ClassCastException.
                function2.invoke(new FieldId2(((SelectorField) formField2).id), SelectorPlaceholder.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                CheckboxField route = (CheckboxField) formField2;
                Function2 function22 = this.handler;
                FieldId2 fieldId2 = new FieldId2(route.id);
                // The value comes from the route captured at construction, e.g. checked true sends
                // CheckboxValue(false).
                function22.invoke(fieldId2, new CheckboxValue(!route.checked));
                return Unit.INSTANCE;
            // Runs the same toggle as case 1 for every switchId other than 0 and 1.
            default:
                CheckboxField route2 = (CheckboxField) formField2;
                Function2 function23 = this.handler;
                FieldId2 fieldId22 = new FieldId2(route2.id);
                function23.invoke(fieldId22, new CheckboxValue(!route2.checked));
                return Unit.INSTANCE;
        }
    }
}
