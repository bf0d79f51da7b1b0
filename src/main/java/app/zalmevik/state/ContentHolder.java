/*
 * Renders a FlowController's screen by passing it and the shared contentLambda to
 * GetWithdrawalRequestResponseCompanion.render. It also hands the scope a mode-0 ViewModelFactory,
 * so the same call can run again for the same controller.
 */
package app.zalmevik.state;

import androidx.compose.runtime.ScopeUpdateScope;

import app.chart.ui.ContentLambda;

import app.account.flow.FlowController;

import scaffold.GetWithdrawalRequestResponseCompanion;

public abstract class ContentHolder {
    public static final k2.b_2 contentLambda = new k2.b_2(new ContentLambda(11), false, -170132360);

    public static final void flowScreen(FlowController flowController, c2.n_2 composer, int i) {
        composer.f0(285116270);
        // Example: with i = 1 and the check on the controller true, i2 = 5. Since 5 & 3 = 1, which
        // is not 2, render runs with the flags (5 & 14) | 48 = 52.
        int i2 = (composer.g(flowController) ? 4 : 2) | i;
        if (composer.T(i2 & 1, (i2 & 3) != 2)) {
            GetWithdrawalRequestResponseCompanion.render(flowController, contentLambda, composer, (i2 & 14) | 48);
        } else {
            composer.W();
        }
        ScopeUpdateScope u = composer.u();
        if (u != null) {
            u.updateScope(new ViewModelFactory(flowController, i));
        }
    }
}
