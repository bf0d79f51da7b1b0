/*
 * Resume hook for AccessibilityCompat.emit: invokeSuspend stores the resumed value in result, sets
 * label's top bit, and calls emit again with null and this continuation.
 */
package trading;

public final class EmitContinuationOwnerA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccessibilityCompat owner;

    public EmitContinuationOwnerA(AccessibilityCompat cls, kotlin.coroutines.Continuation continuation) {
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
