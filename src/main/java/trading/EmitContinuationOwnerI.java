/*
 * Resume hook for AccessibilityCompat.emit: each resume writes the value to result, ORs
 * Integer.MIN_VALUE into label, and calls emit again with null and this continuation.
 */
package trading;

public final class EmitContinuationOwnerI extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccessibilityCompat owner;

    public EmitContinuationOwnerI(AccessibilityCompat cls, kotlin.coroutines.Continuation continuation) {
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
