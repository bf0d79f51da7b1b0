package trading;

/**
 * Continuation for AccessibilityCompat.emit, built the same way as the other owner-based emit
 * continuations.
 */
public final class EmitContinuationOwnerB extends x70.c_2 {
    public Object result;
    public int label;
    public final AccessibilityCompat owner;

    public EmitContinuationOwnerB(AccessibilityCompat cls, v70.a_2 continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit without touching its low bits, then hands this object back to
        // emit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
