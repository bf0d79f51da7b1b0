/*
 * Trades intent holding the ids of traders to stop copying. TradesSideEffect fills it with UserId
 * objects.
 */
package app.trades;

import java.util.ArrayList;

public final class StopCopyingAll implements TradesIntent {
   /**
    * Equality and hash follow ArrayList's element-wise rules, so the same ids in a different order
    * do not compare equal.
    */
   public final ArrayList ids;

   public StopCopyingAll(ArrayList ids) {
      this.ids = ids;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof StopCopyingAll) {
            StopCopyingAll intent = (StopCopyingAll)other;
            if(this.ids.equals(intent.ids)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.ids.hashCode();
   }

   @Override
   public final String toString() {
      return "StopCopyingAll(ids=" + this.ids + ")";
   }
}
