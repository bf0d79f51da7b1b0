/*
 * Composable body for the setup screen's navigation area, chosen by mode. Mode 0 animates between
 * contents keyed by state.step, using a remembered ParamMapper(2) as the transition spec and
 * TwoFactorSetupContent as the content. Any other mode shows CopyCodeRow, animated in and out, and
 * only while the step is Key. Both modes read the same TwoFactorContent and NavIntents captured at
 * construction.
 */
package app.navigation7;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedVisibilityKt;

import app.pin.ParamMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavButtonContent implements Function2 {

    public final int mode;
    public final TwoFactorContent state;
    public final NavIntents intents;

    public NavButtonContent(TwoFactorContent state, NavIntents intents, int mode) {
        this.mode = mode;
        this.state = state;
        this.intents = intents;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        c2.n_2 composer = (c2.n_2) obj;
        // Compose's change bitmask; only its lowest two bits feed the check that chooses between
        // drawing and calling composer.W().
        int changed = (Integer) obj2;
        switch (mode) {
            case 0:
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    Object x = composer.O();
                    if (x == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // A new ParamMapper is built only when the stored slot holds the androidx.compose.runtime.Composer.Companion.getEmpty()
                        // marker. Otherwise the stored object is reused.
                        x = new ParamMapper(2);
                        composer.o0(x);
                    }
                    // Passing step as the target state means the content switches whenever next or
                    // navigateBack change the step; the label names the animation.
                    AnimatedContentKt.AnimatedContent(state.step, null, (Function1) x, null, "nav button transition", null, k2.c_2.e(280751765, true, new TwoFactorSetupContent(intents, 0), composer), composer, 1597824, 42);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Visibility is recomputed from the step on each composition, so the row
                    // appears on moving to Key and leaves on moving back to Application.
                    AnimatedVisibilityKt.AnimatedVisibility(state.step == NavTarget.Key, null, a1.y0_2.c(b1.f_2.s(220, 90, null, 4), 2), a1.y0_2.d(b1.f_2.s(90, 0, null, 6), 2), null, k2.c_2.e(1374478049, true, new CopyCodeRow(state, intents), composer), composer, 1600512, 18);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
        }
    }
}
