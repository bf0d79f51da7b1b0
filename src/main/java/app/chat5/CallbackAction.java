/*
 * Deferred confirmation callback that fires one of two message intents on the given
 * ChatRoomIntents, wrapping the stored raw id in a MessageId, and returns Unit.
 */
package app.chat5;

import app.chat3.MessageId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final ChatRoomIntents intents;
    public final long messageId;

    public CallbackAction(ChatRoomIntents intents, long messageId, int kind) {
        this.kind = kind;
        this.intents = intents;
        this.messageId = messageId;
    }

    @Override
    public final Object invoke() {
        // Kind 0 fires confirmComplainMessage and any other value fires confirmMessageDeletion, so
        // ChatRoomAlertFactory passes 1 for delete and 0 for report.
        switch (kind) {
            case 0:
                intents.confirmComplainMessage.b(new MessageId(messageId));
                return Unit.INSTANCE;
            default:
                intents.confirmMessageDeletion.b(new MessageId(messageId));
                return Unit.INSTANCE;
        }
    }
}
