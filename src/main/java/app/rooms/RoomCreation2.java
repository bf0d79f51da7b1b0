/*
 * Route key for creating a room of one ChatScope; two keys are equal exactly when they hold the
 * same roomType reference, and the hash is that roomType's hash.
 */
package app.rooms;

import app.chat3.ChatScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomCreation2 implements RoomKey {

    @NotNull
    public final ChatScope roomType;

    public RoomCreation2(@NotNull ChatScope roomType) {
        this.roomType = roomType;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RoomCreation2)) {
            return false;
        }
        // Compared by reference, not with equals.
        if(this.roomType != ((RoomCreation2)other).roomType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.roomType.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        // The text says RoomCreation, not the class name.
        return "RoomCreation(roomType=" + this.roomType + ")";
    }
}
