/*
 * Resume point for OverscrollEffect.expandOverscroll: it stores the resumed value, sets the sign
 * bit of flags to mark a resumed call, and re-enters expandOverscroll with itself.
 */
package app.ui.compose2;

import app.coroutines.BaseContinuation;

public final class SuspendContinuation extends BaseContinuation {

    public Object result;
    public int flags;
    public final OverscrollEffect owner;

    public SuspendContinuation(OverscrollEffect overscrollEffect, BaseContinuation continuation) {
        super(continuation);
        this.owner = overscrollEffect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        flags |= Integer.MIN_VALUE;
        return owner.expandOverscroll(this);
    }
}
