/*
 * Compose entry for the registration screen: Content draws ChatsContent and then the withdrawal
 * Content with the view model and the shared lambda, or skips them.
 */
package app.registration2;

import app.state.ChatsSection;
import compose.Composer;
import compose.RecomposeScope;
import app.ui8.ScreenContent;
import app.ui.lambda.ComposableLambdaImpl;
import withdrawal.GetWithdrawalRequestResponseCompanion;

public abstract class RegistrationScreen {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(new ScreenContent(21), false, 51242123);

    public static final void Content(RegistrationViewModel viewModel, Composer composer, int i) {
        composer.startRestartGroup(-666901419);
        int changed = (composer.changed(viewModel) ? 4 : 2) | i;
        // With i = 0 and an unchanged viewModel, changed is 2, so (changed & 3) != 2 is false and
        // the body may be skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ChatsSection.ChatsContent(6, composer, false);
            GetWithdrawalRequestResponseCompanion.Content(viewModel, lambda, composer, (changed & 14) | 48);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope reruns Content through a kind 0 RegistrationViewModelProvider.
            scope.block = new RegistrationViewModelProvider(viewModel, i);
        }
    }
}
