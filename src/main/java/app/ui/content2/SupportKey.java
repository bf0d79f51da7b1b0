/*
 * Singleton transfer option: every SupportKey equals every other, all share one fixed hash code,
 * and toString gives "Support".
 */
package app.ui.content2;

public final class SupportKey implements InternalTransferOption {
   public static final SupportKey INSTANCE = new SupportKey();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SupportKey) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -989011991;
   }

   @Override
   public final String toString() {
      return "Support";
   }
}
