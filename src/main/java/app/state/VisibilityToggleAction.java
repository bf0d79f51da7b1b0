/*
 * Single-argument callback with two behaviours chosen by kind. Kind 0, built by ChatsContent,
 * records the visible flag in a ChatListStore under a newly generated id. It then returns an
 * object carrying the store and that id. Kind 1 dispatches a room filter built from an OpenUser's
 * id and the visible flag.
 */
package app.state;

import app.chat3.ChatTargetType;
import app.effect.GetInternalTransferRequestResponseCompanion;
import app.list.filter.NoOpListPairAction;
import app.nav.stack.ActionDispatcher;
import app.rooms.RoomEntry;
import app.rooms.RoomFilter;
import app.task.ComposeScope;
import app.ui2.ActionRunner;
import app.chat5.OpenUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityToggleAction implements Function1 {
    public final int kind;
    public final Object store;
    public final boolean visible;

    @Override
    public final Object invoke(Object obj) {
        String a;
        switch (this.kind) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                ChatListStore chatListStore = (ChatListStore) this.store;
                // Both branches generate a fresh id, so each run writes under a new key instead of
                // reusing an earlier one. The ComposeScope argument is cast but not otherwise
                // used.
                if (this.visible) {
                    a = ActionRunner.newId();
                    chatListStore.setVisibility(a, Visibility.Visible);
                } else {
                    a = ActionRunner.newId();
                    chatListStore.setVisibility(a, Visibility.Hidden);
                }
                return new GetInternalTransferRequestResponseCompanion(4, chatListStore, a);
            default:
                ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
                OpenUser openUser = (OpenUser) this.store;
                // The user's id and the visible flag go into a RoomEntry of type User, which
                // reaches the dispatcher wrapped in a RoomFilter.
                RoomFilter roomFilter = new RoomFilter(new RoomEntry(openUser.userId, ChatTargetType.User, this.visible), 2);
                NoOpListPairAction noOpListPairAction = new NoOpListPairAction(19);
                actionDispatcher.dispatch(roomFilter, noOpListPairAction);
                return Unit.INSTANCE;
        }
    }

    public VisibilityToggleAction(boolean z, ChatListStore chatListStore) {
        this.kind = 0;
        this.visible = z;
        this.store = chatListStore;
    }

    public VisibilityToggleAction(OpenUser user, boolean z) {
        this.kind = 1;
        this.store = user;
        this.visible = z;
    }
}
