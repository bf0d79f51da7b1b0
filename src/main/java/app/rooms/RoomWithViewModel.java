/*
 * Screen state for an open room: the route's id, open type and profile-button flag together with
 * the ChatRoomViewModel created for it, which getRootComponent exposes as the screen's root.
 * Equality and hashing cover all four values, so two states for the same room compare equal only
 * if their view models are also equal.
 */
package app.rooms;

import app.chat3.ChatTargetType;
import app.chat5.ChatRoomViewModel;
import app.coroutine.ViewModel;
import app.navigation9.ScreenComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomWithViewModel implements RoomState, ScreenComponent {

    @NotNull
    public final ChatTargetType openType;
    public final long roomId;

    @NotNull
    public final ChatRoomViewModel viewModel;
    public final boolean profileButtonEnabled;

    public RoomWithViewModel(long roomId, @NotNull ChatTargetType openType, boolean profileButtonEnabled, @NotNull ChatRoomViewModel viewModel) {
        this.roomId = roomId;
        this.openType = openType;
        this.profileButtonEnabled = profileButtonEnabled;
        this.viewModel = viewModel;
    }

    @Override
    @NotNull
    public final ViewModel getRootComponent() {
        return this.viewModel;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        }
        // openType is compared by reference, viewModel with equals.
        if(!(other instanceof RoomWithViewModel) || this.roomId != ((RoomWithViewModel)other).roomId || this.openType != ((RoomWithViewModel)other).openType || this.profileButtonEnabled != ((RoomWithViewModel)other).profileButtonEnabled || !this.viewModel.equals(((RoomWithViewModel)other).viewModel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.roomId;
        // The RoomEntry-style hash of id, type and flag, times 31, plus the view model's hash;
        // e.g. if that RoomEntry hash is h, the result is viewModel.hashCode() + 31h.
        return this.viewModel.hashCode() + ((((this.openType.hashCode() + ((int)(id ^ id >>> 0x20)) * 0x1F) * 0x1F + (this.profileButtonEnabled ? 0x4CF : 0x4D5)) * 0x1F));
    }

    @Override
    @NotNull
    public final String toString() {
        return "Room(id=" + this.roomId + ", openType=" + this.openType + ", quateVelButtonEnabled=" + this.profileButtonEnabled + ", viewModel=" + this.viewModel + ")";
    }
}
