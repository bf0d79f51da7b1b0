/*
 * Holds the resume state for a suspended emit on a SwitchingCollector: each resumption stores the
 * incoming value in result, sets the sign bit of label, and re-enters emit with a null value and
 * this continuation.
 */
package features.config;

import app.profile.settings.SwitchingCollector;

public final class FeatureConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SwitchingCollector collector;
    public int label;

    public Object result;

    public FeatureConfigContinuation(SwitchingCollector switchingCollector,
                                     kotlin.coroutines.Continuation completion) {
        this.collector = switchingCollector;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
