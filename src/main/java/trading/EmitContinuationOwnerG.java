/*
 * Resume hook for AccessibilityCompat.emit: invokeSuspend keeps the incoming value in result, sets
 * the top bit of label, then calls emit with a null value and itself.
 */
package trading;

public final class EmitContinuationOwnerG extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccessibilityCompat owner;

    public EmitContinuationOwnerG(AccessibilityCompat cls, kotlin.coroutines.Continuation continuation) {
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
