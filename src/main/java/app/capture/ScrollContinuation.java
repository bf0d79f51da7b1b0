/*
 * Continuation for ContentLambdaTwo.scrollBy that keeps the resumed value and a state index across
 * suspension. Resuming sets the index's high bit and calls scrollBy again with 0 and this
 * continuation.
 */
package app.capture;

import suspending.Continuation;

public final class ScrollContinuation extends Continuation {
    public int index;
    public ContentLambdaTwo owner;
    public Object savedState;
    public final ContentLambdaTwo receiver;

    public ScrollContinuation(ContentLambdaTwo receiver, Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        savedState = obj;
        index |= Integer.MIN_VALUE;
        return receiver.scrollBy(0.0f, this);
    }
}
