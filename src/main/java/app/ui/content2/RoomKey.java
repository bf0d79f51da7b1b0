/*
 * Transfer option keyed by a room id. Equality and hashing go through RoomId helpers rather than
 * comparing the long directly, and toString wraps RoomId.describe in "Room(id=" and ")".
 */
package app.ui.content2;

import app.animation.SpecialEffectsUtil;

import cache.model.RoomId;

public final class RoomKey implements InternalTransferOption {
   public final long roomId;

   public RoomKey(long roomId) {
      this.roomId = roomId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomKey)) {
         return false;
      } else if (!RoomId.isSame(this.roomId, ((RoomKey)other).roomId)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Must agree with RoomId.isSame in equals, so that equal keys hash alike.
      return RoomId.hash(this.roomId);
   }

   @Override
   public final String toString() {
      return SpecialEffectsUtil.concat3Builder("Room(id=", RoomId.describe(this.roomId), ")");
   }
}
