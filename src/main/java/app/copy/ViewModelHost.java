/*
 * Renders a FlowController through HostRenderer with one shared cached composable lambda. It then
 * attaches a restart callback that calls render again for the same host.
 */
package app.copy;

import app.account.flow.FlowController;
import app.calendar2.ComposableContentLambda;
import androidx.compose.runtime.Composer;
import app.task.ScopeUpdate;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui2.HostRenderer;

public abstract class ViewModelHost {
    /**
     * Built once in the static initializer and passed to HostRenderer on every render, so all
     * calls share this one instance.
     */
    public final static ComposableLambdaImpl cache;

    static {
        ComposableContentLambda composableBlock = new ComposableContentLambda(16);
        cache = new ComposableLambdaImpl(composableBlock, false, -77579426);
    }

    public static final void render(FlowController host, Composer composer, int flags) {
        composer.startRestartGroup(840659028);
        // Bit 4 marks a changed host and bit 2 an unchanged one. With flags 0 and a changed host,
        // dirty is 4 and dirty & 3 is 0, so the body runs and HostRenderer gets (4 & 14) | 48 =
        // 52.
        int dirty = flags | ((composer.changed(host) ? 4 : 2));

        if (composer.shouldExecute(((dirty & 3) != 2), dirty & 1)) {
            HostRenderer.render(host, cache, composer, dirty & 14 | 48);
        } else {
            // On a skip, HostRenderer is not called and the composer moves past this group.
            composer.skipToGroupEnd();
        }

        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The callback is a caseIndex-0 ViewModelFactory, whose invoke calls render for this
            // host again.
            scope.block = new ViewModelFactory(host, flags);
        }
    }
}
