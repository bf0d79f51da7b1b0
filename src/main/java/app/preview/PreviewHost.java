/*
 * Composable that shows a FlowController through FlowHost with the static cachedLambda as content;
 * it skips the body when nothing changed and registers a restart holding a ViewModelLookup.
 */
package app.preview;

import app.account.flow.FlowController;

import app.ui2.FlowHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.screens.ScreenLambda;

public abstract class PreviewHost {
    public final static k2.b_2 cachedLambda = new k2.b_2(new ScreenLambda(9), false, 1663881581);

    public static final void PreviewScreen(final FlowController flowController, Composer $composer, int $changed) {
        int $dirty;
        $composer.startRestartGroup(876268259);
        // Example: an unchanged controller with $changed 0 gives $dirty 2, so ($dirty & 3) != 2 is
        // false and the body may be skipped; a changed controller sets bit 4 instead.
        $dirty = ($composer.changed(flowController) ? 4 : 2) | $changed;
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            FlowHost.show(flowController, cachedLambda, $composer, ($dirty & 14) | 48);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope u = $composer.endRestartGroup();
        if (u != null) {
            u.updateScope(new ViewModelLookup(flowController, $changed));
        }
    }
}
