/*
 * Draws the payment flow screen for a PaymentFlowViewModel inside a restart group, hosting it with
 * a style lambda built once when the class loads. When the composer hands back a restart scope, a
 * ViewModelLookup is stored there. Its classId 0 branch calls renderContent again with the same
 * view model.
 */
package otp;

import app.state.ChatsSection;

import app.ui.lambda.ComposableLambdaImpl;

import app.cabinet.ui.PaymentFlowViewModel;

import runtime.Composer;
import runtime.RecomposeScope;

import screens.ScreenLambdas;

import debug.tokens.ScreenHost;

public abstract class ScreenContent {
    public static final ComposableLambdaImpl style;

    static {
        ScreenLambdas screenLambdas = new ScreenLambdas(3);
        // Created once and shared by every renderContent call, with false and a fixed key as the
        // other arguments.
        style = new ComposableLambdaImpl(screenLambdas, false, -1233041113);
    }

    public static final void renderContent(PaymentFlowViewModel paymentFlowViewModel, Composer composer, int i) {
        composer.startRestartGroup(-1881870095);
        // The change check runs only when the caller's flags carry no result for the view model. Its
        // result is ORed with those flags.
        int dirty = (i & 6) == 0 ? ((composer.changed(paymentFlowViewModel) ? 4 : 2) | i) : i;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ChatsSection.ChatsContent(6, composer, false);
            // dirty & 14 keeps only the view model's change bits before 48 is ORed in for the host
            // call.
            ScreenHost.Host(paymentFlowViewModel, style, composer, dirty & 14 | 48);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // A null scope needs no restart callback. Otherwise the stored block redraws this screen
        // with fresh flags.
        if (scope != null) {
            scope.block = new ViewModelLookup(paymentFlowViewModel, i);
        }
    }
}
