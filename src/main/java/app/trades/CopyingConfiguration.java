/*
 * Trades intent carrying one trader id as a raw long. Equality, hashing and text all go through
 * UserId's helpers, so two instances with the same id behave as one value.
 */
package app.trades;

import app.text.TextConcat;
import cache.model.UserId;

public final class CopyingConfiguration implements TradesIntent {
   public final long traderId;

   public CopyingConfiguration(long traderId) {
      this.traderId = traderId;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CopyingConfiguration)) {
         return false;
      } else if(!UserId.equalsImpl(this.traderId, ((CopyingConfiguration)other).traderId)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash comes from UserId.hashCodeImpl on the same id that equalsImpl compares, so equal
      // instances hash alike.
      return UserId.hashCodeImpl(this.traderId);
   }

   @Override
   public final String toString() {
      return TextConcat.concat("CopyingConfiguration(traderId=", UserId.toStringImpl(this.traderId), ")");
   }
}
