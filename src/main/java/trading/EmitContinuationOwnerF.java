/*
 * Resume hook for AccessibilityCompat.emit: on resume it stores the value in result, sets label's
 * sign bit and re-enters emit, passing null and this continuation object.
 */
package trading;

public final class EmitContinuationOwnerF extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccessibilityCompat owner;

    public EmitContinuationOwnerF(AccessibilityCompat cls, kotlin.coroutines.Continuation continuation) {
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
