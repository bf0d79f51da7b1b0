/*
 * View that hosts Compose content; Content invokes the two-argument composable currently held in
 * the content state flow, which starts as ButtonKt.defaultContent.
 */
package app.ui.compose2;

import android.content.Context;
import app.cabinet.copying.LambdaDispatcher;
import app.platform.AbstractComposeBase;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.task.ScopeUpdate;
import kotlin.jvm.functions.Function2;

/**
 * Compose view that renders the composable held in its content state.
 */
public final class ButtonComposeView extends AbstractComposeBase {

    public boolean shouldCreateComposition;

    public final MutableStateFlow content;

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateComposition;
    }

    public ButtonComposeView(Context context) {

        super(context);

        MutableStateFlow state = ComposeUtils.createState(ButtonKt.defaultContent);

        content = state;
    }

    @Override
    public final void Content(int i, Composer composer) {
        composer.startRestartGroup(-271064967);
        // flags is i with 4 added when the composer reports this instance changed, else 2. With i
        // = 0, an unchanged view gives 2, so (flags & 3) == 2 and the body may be skipped; a
        // changed view gives 4 and the body runs.
        int flags = (composer.changedInstance(this) ? 4 : 2) | i;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            ((Function2) content.getValue()).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LambdaDispatcher(this, i, 14);
        }
    }
}
