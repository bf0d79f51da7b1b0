/*
 * Renders a controller-driven screen inside a restartable composable group. preview starts the
 * group and uses the change mask to decide whether to run or skip. When it runs, it draws the
 * chats content and then the view-model content with the shared style lambda. Finally it registers
 * a restart block that replays the call with the same arguments.
 */
package app.account.flow;

import chats.ChatsScreen;
import app.ui.lambda.ComposableLambdaImpl;
import runtime.ComposerImpl;
import runtime.RecomposeScopeImpl;
import screens.ViewModelContent;

public abstract class PreviewHelper {
    public static final ComposableLambdaImpl style;

    static {
        ActionContentLambda actionContentLambda = new ActionContentLambda(0);
        style = new ComposableLambdaImpl(actionContentLambda, false, -1052482816);
    }

    public static final void preview(FlowController flowController, ComposerImpl composerImpl, int i) {
        composerImpl.startRestartGroup(-597234186);
        // A mask value of 4 marks the controller as changed and 2 as unchanged. An unchanged
        // controller with i 0 gives 2, whose low two bits equal 2, so the body may be skipped. A
        // changed controller gives 4, whose low bits are 0, so the body runs.
        int i2 = (composerImpl.changedInstance(flowController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            ChatsScreen.ChatsContent(6, composerImpl, false);
            // Only bits 1 to 3 of the mask, the controller's slot, are forwarded, with 48 added
            // for the style slot.
            ViewModelContent.render(flowController, style, composerImpl, (i2 & 14) | 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original i rather than the computed mask, so a replay
            // recomputes the change bits from scratch.
            endRestartGroup.block = new PreviewRestartBlock(flowController, i);
        }
    }
}
