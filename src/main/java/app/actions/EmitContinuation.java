/*
 * Continuation frame that stores the resumed result and re-enters CollectorSwitch.emit with
 * itself, setting the sign bit of label so emit can tell a resumption from a first call.
 */
package app.actions;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorSwitch collector;

    public EmitContinuation(CollectorSwitch collector,
                            kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }

}
