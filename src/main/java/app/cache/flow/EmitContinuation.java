/*
 * Resumes CollectorSwitch.emit after a suspension: invokeSuspend records the result, flags the
 * label and calls emit again with this continuation, whose public fields are there to carry emit's
 * state between suspensions.
 */
package app.cache.flow;

import app.accounttypes.SettingsGroup;
import app.actions.CollectorSwitch;

import java.util.Collection;
import java.util.Iterator;

// Continuation for CollectorSwitch.emit.
public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int total;
    public jb0.j_2 collector;
    public c6.b_2 scope;
    public SettingsGroup currentSource;
    public Collection items;
    public Collection values;
    public Iterator iterator;
    public int outerIndex;
    public int innerIndex;
    public int counter;
    public Object result;
    public int label;
    public final CollectorSwitch emitter;

    public EmitContinuation(CollectorSwitch emitter, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks, under the Kotlin coroutine convention, that emit is
        // being re-entered on resumption rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
