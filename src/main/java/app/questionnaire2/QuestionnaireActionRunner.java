/*
 * Zero-argument callback whose action is chosen by index. Index 0 dispatches AccountsIntent and 1
 * dispatches InternalTransferOption.SectionHeader. Any other index stores an updated copy of the
 * store's category state and then resets the view model. It always returns Unit, so it fits
 * anywhere a Kotlin Function0 is expected.
 */
package app.questionnaire2;

import app.traders.AccountState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuestionnaireActionRunner implements Function0 {
    public final int index;
    public final QuestionnaireViewModel viewModel;

    public QuestionnaireActionRunner(QuestionnaireViewModel questionnaireViewModel, int i) {
        this.index = i;
        this.viewModel = questionnaireViewModel;
    }

    @Override
    public final Object invoke() {
        // Index 2 and the default branch run identical code, so any value other than 0 or 1
        // behaves like 2.
        int i = this.index;
        QuestionnaireViewModel questionnaireViewModel = this.viewModel;
        switch (i) {
            case 0:
                questionnaireViewModel.dispatch(AccountsIntent.instance);
                break;
            case 1:
                questionnaireViewModel.dispatch(InternalTransferOption.SectionHeader);
                break;
            case 2: {
                // Each retry re-reads the current value and builds the copy from it, so a
                // concurrent writer's changes are not overwritten with a stale copy.
                jb0.z1_2 categoryState = questionnaireViewModel.store.categoryState;
                Object value;
                // Retry until the state update is applied atomically
                while (!categoryState.n(value = categoryState.getValue(), AccountState.copy$default((AccountState) value, null, null, false, 1, null, 23))) {
                }
                // reset is called only after the new category state has been stored.
                questionnaireViewModel.reset();
                break;
            }
            default: {
                jb0.z1_2 categoryState = questionnaireViewModel.store.categoryState;
                Object value;
                while (!categoryState.n(value = categoryState.getValue(), AccountState.copy$default((AccountState) value, null, null, false, 1, null, 23))) {
                }
                questionnaireViewModel.reset();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
