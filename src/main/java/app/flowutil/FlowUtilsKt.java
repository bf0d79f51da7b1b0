/*
 * Static helpers that wrap an app flow in app.flowcore operators: two map-style variants followed
 * by distinctUntilChanged, a wrapper built around a start value, and conversion to a
 * SharedProducer.
 */
package app.flowutil;

import app.cabinet3.ScreenFlowLambda;
import app.flowcore.Flow;
import app.flowcore.FlowUtils;
import app.flowcore.FlowWrapper;
import app.flowcore.ProducerBlock;
import app.flowcore.SharedProducer;
import app.profile.settings.FlowOperator;

import kotlin.jvm.functions.Function2;

public abstract class FlowUtilsKt {
    public static final Flow mapDistinct(Flow flow, Function2 function2) {
        // distinctUntilChanged is applied after the mapping, so it drops equal consecutive mapped
        // results, not equal inputs.
        return FlowUtils.distinctUntilChanged(new FlowOperator(26, flow, function2));
    }

    public static final Flow transformDistinct(Flow flow, Function2 function2) {
        return FlowUtils.distinctUntilChanged(new FlowWrapper(flow, function2));
    }

    public static final FlowWrapper startWith(Flow flow, Object value) {
        ScreenFlowLambda start = new ScreenFlowLambda(value, null, 22);
        return new FlowWrapper(start, flow);
    }

    public static final SharedProducer asShared(Flow flow) {
        ProducerBlock block = new ProducerBlock(flow, null, 2);
        return new SharedProducer(block);
    }
}
