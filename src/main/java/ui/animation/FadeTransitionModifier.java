/*
 * A composable modifier factory that turns transition.c() into a target of 1 or 0 and hands it to
 * g_2.b with the composer. It passes the resulting State's current float, with padding and
 * duration, to qf_2.b on the incoming modifier. The two keyed d0 calls are closed by the two
 * q(false) calls before it returns.
 */
package ui.animation;

import app.ui2.qf_2;

import animation2.g_2;

import app.task.n_2;

import app.dispatch2.t1_2;

import kotlin.jvm.functions.Function3;

import o2.p_2;

public final class FadeTransitionModifier implements l {
    public final float padding;
    public final long duration;
    public final t1_2 transition;

    public FadeTransitionModifier(t1_2 transition, float f, long duration) {
        this.transition = transition;
        this.padding = f;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        p_2 composed = (p_2) obj;
        n_2 composer = (n_2) obj2;
        ((Number) obj3).intValue();
        composer.d0(1107991391);
        composer.d0(1347918950);
        t1_2 transition = this.transition;
        float f = 1.0f;
        if (!transition.c()) {
            f = 0.0f;
        }
        float floatValue = ((Number) g_2.b(f, null, null, composer, 0, 30).getValue()).floatValue();
        p_2 border = qf_2.b(composed, this.padding, this.duration, floatValue, 0.0f, 8);
        composer.q(false);
        composer.q(false);
        return border;
    }
}
