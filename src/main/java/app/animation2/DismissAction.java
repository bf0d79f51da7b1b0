/*
 * A no-argument callback that calls goBack(1) on the navigator, then onDismiss on the presenter,
 * and returns Unit.
 */
package app.animation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.flow.BackstackNavigator;

import app.flow.transform.AccountModePresenter;

public final class DismissAction implements Function0 {
    /**
     * Selects a case in invoke. Every case, including the default for values above 2, makes the
     * same two calls, so the number does not alter what runs.
     */
    public final int variant;
    public final AccountModePresenter $callback;
    public final BackstackNavigator $sheet;

    public DismissAction(BackstackNavigator backstackNavigator, AccountModePresenter accountModePresenter, int i) {
        this.variant = i;
        this.$sheet = backstackNavigator;
        this.$callback = accountModePresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Navigation comes first, so onDismiss runs after the back step. If goBack throws,
                // onDismiss is not reached.
                this.$sheet.goBack(1);
                this.$callback.onDismiss();
                return Unit.INSTANCE;
            case 1:
                this.$sheet.goBack(1);
                this.$callback.onDismiss();
                return Unit.INSTANCE;
            case 2:
                this.$sheet.goBack(1);
                this.$callback.onDismiss();
                return Unit.INSTANCE;
            default:
                this.$sheet.goBack(1);
                this.$callback.onDismiss();
                return Unit.INSTANCE;
        }
    }
}
