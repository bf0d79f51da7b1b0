/*
 * Composable entry for the author profile screen. It calls ProfileContent.Content with the shared
 * screenContent when composer.T returns true, and calls composer.W otherwise. It then registers a
 * restarter holding the same router and flags.
 */
package app.dispatch3;

import app.account.flow.FlowController;
import app.calendar2.ComposableContentLambda;
import app.ui2.ProfileContent;

public abstract class AuthorProfileScreen {
    public static final k2.b_2 screenContent = new k2.b_2(new ComposableContentLambda(14), false, 1836236144);

    public static final void Content(FlowController router, c2.n_2 composer, int i) {
        int i2;
        composer.f0(-2024983706);
        // The flag is 4 when composer.g returns true for router and 2 otherwise, ORed with the
        // caller's flags i.
        i2 = (composer.g(router) ? 4 : 2) | i;
        if (composer.T(i2 & 1, (i2 & 3) != 2)) {
            // Only the bits under mask 0xe are forwarded, with 0x30 added.
            ProfileContent.Content(router, screenContent, composer, i2 & 0xe | 0x30);
        } else {
            composer.W();
        }
        c2.q1_2 scopeUpdateEndRestartGroup = composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            // Re-runs Content when the group is recomposed
            scopeUpdateEndRestartGroup.d = new AuthorProfileContentRestarter(router, i);
        }
    }
}
