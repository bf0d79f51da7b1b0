/*
 * Modifier element of type l3.u0_2 holding a c_2 callback as its only state. a passes the
 * accumulator and this element to the given function. j joins this element with another modifier
 * through MapUtils.combine. k returns the element itself, and l returns the predicate's answer for
 * it.
 */
package app.feature.screen;

import app.coroutine2.MapUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionModifier implements l3.u0_2 {
    public final androidx.camera.core.streamsharing.c_2 action;

    @Override
    public final Object a(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final androidx.compose.ui.Modifier j(androidx.compose.ui.Modifier modifier) {
        return MapUtils.combine(this, modifier);
    }

    @Override
    public final Object k() {
        return this;
    }

    @Override
    public final boolean l(Function1 function1) {
        // Unboxes the predicate's result, so a null answer throws NullPointerException.
        return (Boolean) function1.invoke(this);
    }

    public ActionModifier(androidx.camera.core.streamsharing.c_2 dispatchingCallback) {
        this.action = dispatchingCallback;
    }
}
