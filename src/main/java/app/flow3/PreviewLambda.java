package app.flow3;

import app.task.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object _this, Object state) {
        n_2 composer = (n_2) _this;
        int changed = ((Number) state).intValue();
        // For changed=2, (2 & 3) == 2, so W runs; for 1 or 3, flowLambda draws with 0.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            FlowKt.flowLambda.invoke(composer, Integer.valueOf(0));
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
