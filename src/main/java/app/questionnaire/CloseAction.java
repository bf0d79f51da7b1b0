/*
 * Callback that first puts the host form into its loading state and then closes the questionnaire
 * screen; CloseSuspendAction hands it to the exit dialog.
 */
package app.questionnaire;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction implements Function0 {
    public final int kind;
    public final QuestionnaireViewModel viewModel;

    @Override
    public final Object invoke() {
        // Both branches run the same two steps in the same order, so kind does not change the
        // behaviour.
        switch (kind) {
            case 0:
                this.viewModel.host.setLoading();
                this.viewModel.closeScreen();
                return Unit.INSTANCE;
            default:
                this.viewModel.host.setLoading();
                this.viewModel.closeScreen();
                return Unit.INSTANCE;
        }
    }

    public CloseAction(QuestionnaireViewModel questionnaireViewModel, int kind) {
        this.kind = kind;
        this.viewModel = questionnaireViewModel;
    }
}
