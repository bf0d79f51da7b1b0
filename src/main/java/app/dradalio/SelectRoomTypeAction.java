/*
 * Zero-argument callback that dispatches a ChatType, chosen by its fixed index, through the
 * owner's toggleExpandSearchRoomBlock intent, returning Unit as Function0 requires.
 */
package app.dradalio;

import app.chat7.ChatType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectRoomTypeAction implements Function0 {

    // 0 toggles channels, 1 groups, anything else personal chats
    public final int index;
    public final SearchRoomsIntents owner;

    /**
     * The index is fixed at construction, so one instance dispatches the same ChatType on every
     * call.
     */
    public SelectRoomTypeAction(SearchRoomsIntents owner, int rid) {
        this.index = rid;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                owner.toggleExpandSearchRoomBlock.dispatch(ChatType.Channels);
                return Unit.INSTANCE;
            case 1:
                owner.toggleExpandSearchRoomBlock.dispatch(ChatType.Groups);
                return Unit.INSTANCE;
            default:
                owner.toggleExpandSearchRoomBlock.dispatch(ChatType.PersonalChats);
                return Unit.INSTANCE;
        }
    }
}
