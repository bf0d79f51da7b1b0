/*
 * Composable entry that draws ContentBody and then the navigator's content with the shared theme,
 * skipping the work when recomposition finds nothing changed.
 */
package app.compose3;

import app.account.flow.FlowController;
import app.content.ContentBody;
import app.events2.ScreenLambda;
import app.ui2.GetWithdrawalRequestResponseCompanion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.lambda.b_2;

public abstract class ThemeHost {
    public static final b_2 theme = new b_2(new ScreenLambda(5), false, 1337413529);

    public static final void Content(final FlowController navigator, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-94163357);
        // Recomposition flags: 4 when the navigator changed, 2 when it is unchanged.
        dirty = (composer.changed(navigator) ? 4 : 2) | changed;
        // The body runs unless the low two flag bits read exactly 2, the unchanged-navigator case;
        // skipping jumps straight to the group end.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ContentBody.ContentBody(6, composer, false);
            // (dirty & 14) forwards the navigator's change bits to the callee.
            GetWithdrawalRequestResponseCompanion.Content(navigator, theme, composer, (dirty & 14) | 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope reruns Content through CardStatus with the same navigator and the
            // caller's original flags, not the dirty ones.
            endRestartGroup.updateScope(new CardStatus(navigator, changed));
        }
    }
}
