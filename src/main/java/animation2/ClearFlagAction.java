/*
 * No-argument callback that sets the target module's active flag to false and returns Unit. The
 * kind-0 branch and the default branch do the same thing, so kind does not change the effect.
 */
package animation2;

import runtime.ArityLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction extends ArityLambda implements Function0 {
    public final int kind;
    public final ApplicationModule target;

    @Override
    public final Object invoke() { switch(this.kind) { case 0: this.target.active = false; return Unit.INSTANCE; default: this.target.active = false; return Unit.INSTANCE; } }

    public ClearFlagAction(int kind, ApplicationModule target) { super(0); this.kind = kind; this.target = target; }
}
