/*
 * Holds the state of a suspended SwitchingCollector.emit call. On resume, invokeSuspend saves the
 * result, sets the sign bit of label to mark the call as a resume, and re-enters emit with this
 * object.
 */
package app.widget.profitloss;

import app.profile.settings.SwitchingCollector;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class ConfigEmitContinuation extends ContinuationImpl {
    public final SwitchingCollector collector;
    public int label;
    public Object result;

    public ConfigEmitContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
