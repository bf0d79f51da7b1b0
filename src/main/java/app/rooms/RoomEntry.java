/*
 * Route key for opening one room, identified by its id, how it is opened and whether the profile
 * button is enabled; equality and hashing use all three values.
 */
package app.rooms;

import app.chat3.ChatTargetType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomEntry implements RoomKey {

    @NotNull
    public final ChatTargetType openType;
    public final boolean profileButtonEnabled;
    public final long roomId;

    public RoomEntry(long roomId, @NotNull ChatTargetType openType, boolean profileButtonEnabled) {
        this.roomId = roomId;
        this.openType = openType;
        this.profileButtonEnabled = profileButtonEnabled;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RoomEntry) || this.roomId != ((RoomEntry)other).roomId || this.openType != ((RoomEntry)other).openType || this.profileButtonEnabled != ((RoomEntry)other).profileButtonEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.roomId;
        // Folds the 64-bit id into an int by XOR with its upper half, then mixes with factor 31
        // and 1231 or 1237 for the flag; e.g. roomId 5 with the flag true gives
        // (openType.hashCode() + 155) * 31 + 1231.
        return ((this.openType.hashCode() + ((int)(id ^ id >>> 0x20)) * 0x1F) * 0x1F + (this.profileButtonEnabled ? 0x4CF : 0x4D5));
    }

    @Override
    @NotNull
    public final String toString() {
        return "Room(id=" + this.roomId + ", openType=" + this.openType + ", quateVelButtonEnabled=" + this.profileButtonEnabled + ")";
    }
}
