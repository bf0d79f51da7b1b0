/*
 * A no-argument function that creates a new ZoomableState on every call, passing null, the stored
 * flag and 1 to its constructor.
 */
package gesture;

import app.function.ArityLambda;

import kotlin.jvm.functions.Function0;

public final class StateFactory extends ArityLambda implements Function0 {
    public final boolean flag;

    public StateFactory(boolean enabled) {
        super(0);
        this.flag = enabled;
    }

    @Override
    public final Object invoke() {
        return new ZoomableState(null, this.flag, 1);
    }
}
