/*
 * Resume hook for AccessibilityCompat.emit: invokeSuspend records the incoming value in result,
 * marks label with its top bit, and hands itself back to emit with null.
 */
package trading;

public final class EmitContinuationOwnerD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccessibilityCompat owner;

    public EmitContinuationOwnerD(AccessibilityCompat cls, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
