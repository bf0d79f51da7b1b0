package app.ui7;

import app.task.n_2;
import app.task.q1_2;

import com.litefinance.cabinet.R;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.Magnitude;

import app.filter.FilterComposables;

import kotlin.jvm.functions.Function0;

import o2.p_2;

/**
 * Stateless singleton drawing the top bar's back and close icon buttons, both at Medium size.
 */
public final class TopBarButtons {

    public static final TopBarButtons INSTANCE = new TopBarButtons();

    public final void renderBackButton(int changed, n_2 composer, Function0 onClick, p_2 modifier) {
        composer.f0(-1643498619);
        int flags = (composer.i(onClick) ? 4 : 2) | changed;
        if (composer.T(flags & 1, (flags & 19) != 18)) {
            Magnitude size = Magnitude.Medium;
            FilterComposables content = new FilterComposables(3);
            ButtonKt.iconButton(R.drawable.ic_arrow_backward_24, onClick, modifier, false, size, null, null, content, composer, (flags << 3 & 112) | 196992, 216);
        } else {
            composer.W();
        }
        // Stores a ButtonRenderer so the back button can be redrawn later with the same onClick
        // and modifier. Mode 0 routes it here.
        q1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ButtonRenderer(this, onClick, modifier, changed, 0);
        }
    }

    public final void renderCloseButton(int changed, n_2 composer, Function0 onClick, p_2 modifier) {
        composer.f0(-288621745);
        // Unlike the back button, this one folds modifier into the flags as well as onClick.
        int flags = changed | (composer.i(onClick) ? 4 : 2) | (composer.g(modifier) ? 32 : 16);
        if (composer.T(flags & 1, (flags & 19) != 18)) {
            Magnitude size = Magnitude.Medium;
            FilterComposables content = new FilterComposables(4);
            ButtonKt.iconButton(R.drawable.ic_close_24, onClick, modifier, false, size, null, null, content, composer, (flags << 3 & 112) | 196608 | (flags << 3 & 896), 216);
        } else {
            composer.W();
        }
        q1_2 scope = composer.u();
        if (scope != null) {
            // Mode 1 routes the stored redraw to renderCloseButton rather than the back button.
            scope.d = new ButtonRenderer(this, onClick, modifier, changed, 1);
        }
    }
}
