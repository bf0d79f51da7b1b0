package trading;

/**
 * Continuation for ComponentHolder.loadAtIndex. An int index is kept beside the result and label.
 */
public final class IndexedContinuation extends x70.c_2 {
    public int index;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public IndexedContinuation(ComponentHolder cls, x70.c_2 continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit while keeping its low bits, then re-enters loadAtIndex with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAtIndex(null, 0, this);
    }
}
