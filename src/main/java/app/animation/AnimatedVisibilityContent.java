/*
 * Re-invokes androidx.compose.animation.b_2.a with the seven values captured at construction, the
 * composer given at call time, and adjusted flags. It is a two-argument function whose second
 * argument is read but ignored, and each call returns Unit.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnimatedVisibilityContent extends f80.r_2 implements Function2 {
    public final b1.o1_2 state;
    public final Function1 onStateChange;
    public final androidx.compose.ui.Modifier modifier;
    public final TransitionSpec enter;
    public final TransitionTarget exit;
    public final Function2 content;
    public final k2.b_2 transitionStore;
    public final int flags;

    public AnimatedVisibilityContent(b1.o1_2 state, Function1 onStateChange, androidx.compose.ui.Modifier modifier, TransitionSpec enter, TransitionTarget exit, Function2 content, k2.b_2 transitionStore, int flags) {
        super(2);
        this.state = state;
        this.onStateChange = onStateChange;
        this.modifier = modifier;
        this.enter = enter;
        this.exit = exit;
        this.content = content;
        this.transitionStore = transitionStore;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer = (c2.n_2) obj;
        ((Number) obj2).intValue();
        // Sets bit 0 of the captured flags, then lets the Compose runtime helper adjust them
        // before forwarding; the stored flags field itself is never changed.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        androidx.compose.animation.b_2.a(this.state, this.onStateChange, this.modifier, this.enter, this.exit, this.content, this.transitionStore, composer, updatedFlags);

        return Unit.INSTANCE;
    }
}
