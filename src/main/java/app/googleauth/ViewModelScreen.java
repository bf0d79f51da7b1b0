/*
 * Renders the shared content lambda through ContentHost inside a Compose restart group and skips
 * the work when the flags allow it. It then registers a ViewModelLambda so that recomposition can
 * rerun it with the same scope.
 */
package app.googleauth;

import app.account.flow.FlowController;
import app.attachment.ComposeLambda;
import app.ui2.ContentHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class ViewModelScreen {

    /**
     * Created once when the class loads, so every render passes the same content object to
     * ContentHost.
     */
    public static final k2.b_2 content = new k2.b_2(
        new ComposeLambda(13),
        false,
        -1374578974
    );

    public static final void render(FlowController scope, Composer composer, int changed) {
        composer.startRestartGroup(-126738984);
        // The caller's flags are OR-ed with 4 when the scope changed and with 2 when it did not.
        int dirty = changed | ((composer.changed(scope)) ? 4 : 2);
        if (composer.shouldExecute((3 & dirty) != 2, (dirty & 1))) {
            // (dirty & 14) keeps the three bits that describe the scope, and 48 is added for the
            // content argument.
            ContentHost.show(scope, content, composer, (dirty & 14) | 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ViewModelLambda(scope, changed));
        }
    }
}
