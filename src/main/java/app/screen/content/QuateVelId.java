/*
 * Wraps a raw long profile id as a TraderIdentity value, with equality, hashing and text all
 * computed through UserId helpers.
 */
package app.screen.content;

import cache.model.UserId;

public final class QuateVelId implements TraderIdentity {
   public final long profileId;

   public QuateVelId(long profileId) {
      this.profileId = profileId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuateVelId)) {
         return false;
      } else {
         QuateVelId that = (QuateVelId) other;
         // Two ids match when UserId.isSame says so, not by comparing the longs with ==.
         return !UserId.isSame(this.profileId, that.profileId) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return UserId.hash(this.profileId);
   }

   @Override
   public final String toString() {
      return "QuateVel(id=" + UserId.asString(this.profileId) + ")";
   }
}
