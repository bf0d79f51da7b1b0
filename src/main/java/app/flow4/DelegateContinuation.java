/*
 * Continuation record for a suspended FlagSource.fetchState call. It stores the label and the
 * value it was resumed with, then calls fetchState again with this record.
 */
package app.flow4;

public final class DelegateContinuation extends coroutineimpl.Continuation {
    public int label;
    public Object result;
    public final FlagSource source;

    public DelegateContinuation(FlagSource source, coroutineimpl.Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resumed call.
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed on re-entry because the saved label and result travel in
        // this record.
        return this.source.fetchState(null, this);
    }
}
