/*
 * Draws the top bar's back and close icon buttons as restartable Compose functions. Each one opens
 * a restart group and works out change flags. It then either renders a Medium iconButton with its
 * drawable and FilterComposables content or skips. Finally it closes the group and registers a
 * ButtonRenderer so Compose can call the same method again on recomposition.
 */
package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.litefinance.cabinet.R;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.Magnitude;

import app.filter.FilterComposables;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

public final class TopBarButtons {

    public static final TopBarButtons INSTANCE = new TopBarButtons();

    public final void renderBackButton(int changed, Composer composer, Function0 onClick, Modifier modifier) {
        composer.startRestartGroup(-1643498619);
        // The onClick bit is 4 when changedInstance reports a new instance and 2 otherwise, then
        // merged with the caller's flags.
        int flags = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            Magnitude size = Magnitude.Medium;
            FilterComposables content = new FilterComposables(3);
            ButtonKt.iconButton(R.drawable.ic_arrow_backward_24, onClick, modifier, false, size, null, null, content, composer, (flags << 3 & 112) | 196992, 216);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup must follow startRestartGroup on both branches; a null scope leaves no
        // renderer registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonRenderer(this, onClick, modifier, changed, 0));
        }
    }

    public final void renderCloseButton(int changed, Composer composer, Function0 onClick, Modifier modifier) {
        composer.startRestartGroup(-288621745);
        // Besides onClick, this variant also folds in whether modifier changed, as 32 or 16.
        int flags = changed | (composer.changedInstance(onClick) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            Magnitude size = Magnitude.Medium;
            FilterComposables content = new FilterComposables(4);
            ButtonKt.iconButton(R.drawable.ic_close_24, onClick, modifier, false, size, null, null, content, composer, (flags << 3 & 112) | 196608 | (flags << 3 & 896), 216);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonRenderer(this, onClick, modifier, changed, 1));
        }
    }
}
