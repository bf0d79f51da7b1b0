/*
 * Acts as a single shared result value: any two instances of the class compare equal, with a fixed
 * hash code and fixed text.
 */
package app.screen.content;

public final class TradersFlowResultObject {
   public static final TradersFlowResultObject INSTANCE = new TradersFlowResultObject();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TradersFlowResultObject)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 1331932913;
   }

   @Override
   public final String toString() {
      return "TradersFlowResult";
   }
}
