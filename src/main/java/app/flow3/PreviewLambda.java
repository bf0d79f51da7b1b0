/*
 * Wraps FlowKt.flowLambda behind the Compose skip check. With changed = 2 the composer may skip to
 * the group end; otherwise flowLambda runs with this composer and 0.
 */
package app.flow3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object _this, Object state) {
        Composer composer = (Composer) _this;
        int changed = ((Number) state).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            FlowKt.flowLambda.invoke(composer, Integer.valueOf(0));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
