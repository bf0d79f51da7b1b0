/*
 * Renders the chats section and then the shared content lambda through ContentHost inside a
 * Compose restart group, skipping both when the flags allow it. It then registers a
 * ViewModelFactory with the same scope and caller flags for recomposition.
 */
package app.list.filter;

import app.account.flow.FlowController;
import app.state.ChatsSection;
import app.attachment.ComposeLambda;
import app.ui2.ContentHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class ScreenHost {

    /**
     * Created once when the class loads, so every render hands the same content object to
     * ContentHost.
     */
    public static final k2.b_2 content = new k2.b_2(
        new ComposeLambda(14),
        false,
        117012446
    );

    public static final void render(FlowController scope, Composer composer, int changed) {
        composer.startRestartGroup(-1794358316);
        // The caller's flags are OR-ed with 4 when the scope changed and with 2 when it did not.
        int dirty = changed | ((composer.changed(scope)) ? 4 : 2);
        if (composer.shouldExecute((3 & dirty) != 2, (dirty & 1))) {
            // ChatsContent is emitted before ContentHost inside the same group, so the two always
            // appear in this order.
            ChatsSection.ChatsContent(6, composer, false);
            ContentHost.show(scope, content, composer, (dirty & 14) | 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ViewModelFactory(scope, changed));
        }
    }
}
