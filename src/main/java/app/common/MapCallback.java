/*
 * Adapts a FlowStepResult to a Function1 that takes a HashMap: variant 0 passes the map to
 * updateFrom, any other variant passes it to restoreFrom, and both return Unit.
 */
package app.common;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapCallback implements Function1 {
    public final FlowStepResult result;
    public final int variant;

    public MapCallback(FlowStepResult flowStepResult, int variant) {
        this.variant = variant;
        this.result = flowStepResult;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                this.result.updateFrom((HashMap) obj);
                return Unit.INSTANCE;
            default:
                this.result.restoreFrom((HashMap) obj);
                return Unit.INSTANCE;
        }
    }
}
