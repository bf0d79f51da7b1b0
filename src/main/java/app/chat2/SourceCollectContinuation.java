/*
 * Keeps a ChatMessageRepository, a resumed value and a step label; invokeSuspend saves the value
 * and re-enters the repository's uploadImage with three nulls and itself.
 */
package app.chat2;

import app.document.KycField;

import java.io.FileNotFoundException;

public final class SourceCollectContinuation extends suspending.Continuation {
    public KycField flow;
    public Object result;
    public int label;
    public final ChatMessageRepository owner;

    public SourceCollectContinuation(ChatMessageRepository repository, suspending.Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws FileNotFoundException {
        this.result = obj;
        // Marks the call as a resumption of uploadImage.
        this.label |= Integer.MIN_VALUE;
        // A FileNotFoundException from uploadImage propagates out of invokeSuspend, as its throws
        // clause declares.
        return owner.uploadImage(null, null, null, this);
    }
}
