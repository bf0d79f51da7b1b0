/*
 * Resume hook for AccessibilityCompat.emit: invokeSuspend saves the resumed value in result, sets
 * label's sign bit, and passes itself back to emit together with a null value.
 */
package trading;

public final class EmitContinuationOwnerJ extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccessibilityCompat owner;

    public EmitContinuationOwnerJ(AccessibilityCompat cls, kotlin.coroutines.Continuation continuation) {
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
