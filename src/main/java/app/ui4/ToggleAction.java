/*
 * Function0 with two actions picked by constructor: variant 0 updates an ActionRegistry, variant 1
 * calls f(Unit) on a session's i() result.
 */
package app.ui4;

import network.o_2;

import f80.r_2;

import jb0.f1_2;
import jb0.n1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction extends r_2 implements Function0<Object> {
    public final int variant;
    public final Object _this;
    public final boolean enabled;

    public ToggleAction(ActionRegistry actionRegistry, boolean enabled) {
        super(0);
        this.variant = 0;
        this._this = actionRegistry;
        this.enabled = enabled;
    }

    public ToggleAction(boolean enabled, t1.c_2 session) {
        super(0);
        this.variant = 1;
        this.enabled = enabled;
        this._this = session;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any variant other than 0 takes the default branch, which is how variant 1 is handled.
        switch (this.variant) {
            case 0:
                o_2 callback = (ActionRegistry) this._this;
                // Sets field a first, then runs field c as a Function0 only if it is non-null.
                callback.a = this.enabled;
                f80.o_2 listener = callback.c;
                if (listener != null) {
                    ((Function0) listener).invoke();
                }
                return Unit.INSTANCE;
            default:
                // When disabled, or when i() returns null, nothing is passed on; a non-null result
                // must be an n1_2 or the cast throws.
                if (this.enabled) {
                    f1_2 inputFlow = ((t1.c_2) this._this).i();
                    if (inputFlow != null) {
                        Unit unit = Unit.INSTANCE;
                        n1_2 flow = (n1_2) inputFlow;
                        flow.f(unit);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
