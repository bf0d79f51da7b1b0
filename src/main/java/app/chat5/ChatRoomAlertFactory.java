/*
 * Builds the two-button alert model for one message, choosing its texts and confirm action from
 * type. Type 0 gives the delete-confirmation alert and every other type gives the report alert. In
 * both, the confirm action is a CallbackAction that fires the matching intent for messageId.
 */
package app.chat5;

import app.ui2.cb_2;

import com.litefinance.cabinet.R;

public final class ChatRoomAlertFactory implements kd0.i_2 {
    public final int type;
    public final long messageId;

    public ChatRoomAlertFactory(int type, long messageId) {
        this.type = type;
        this.messageId = messageId;
    }

    @Override
    public final kd0.n_2 a(de.l intentHolder) {
        int type = this.type;
        // The holder is cast to ChatRoomIntents, so any other de.l subclass throws
        // ClassCastException here.
        ChatRoomIntents intents = (ChatRoomIntents) intentHolder;
        switch (type) {
            case 0:
                // Delete alert: its CallbackAction has kind 1, which fires confirmMessageDeletion
                // when the user confirms.
                return new g60.d_2(
                        cb_2.d(R.string.chatRoom_deleteMessageAlert_title),
                        cb_2.d(R.string.chatRoom_deleteMessageAlert_description),
                        cb_2.d(R.string.cancel),
                        cb_2.d(R.string.delete),
                        new CallbackAction(intents, messageId, 1),
                        136
                );
            default:
                // Report alert: kind 0 makes the CallbackAction fire confirmComplainMessage
                // instead.
                return new g60.d_2(
                        cb_2.d(R.string.attention),
                        cb_2.d(R.string.chatRoom_reportAlert_description),
                        cb_2.d(R.string.cancel),
                        cb_2.d(R.string.chatRoom_reportAlert_report),
                        new CallbackAction(intents, messageId, 0),
                        136
                );
        }
    }
}
