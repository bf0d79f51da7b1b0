/*
 * Text callback that forwards each new string to the view model as an InputValue for the event's
 * field id. Both mode branches do the same thing. The event must be an InputField or the cast
 * throws ClassCastException.
 */
package app.questionnaire2;

import app.form3.FormField2;
import app.form3.InputField;
import app.form3.InputValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeHandler implements Function1 {
    public final FormField2 event;
    public final int mode;
    public final QuestionnaireViewModel viewModel;

    public TextChangeHandler(QuestionnaireViewModel viewModel, FormField2 event, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        String text = (String) obj;
        switch (i) {
            case 0:
                // The field id is read from the event on every call, not captured at construction.
                this.viewModel.dispatchRequest(((InputField) this.event).id, new InputValue(text));
                return Unit.INSTANCE;
            default:
                this.viewModel.dispatchRequest(((InputField) this.event).id, new InputValue(text));
                return Unit.INSTANCE;
        }
    }
}
