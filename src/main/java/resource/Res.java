/*
 * Wraps a single int res value as a FormState with value equality.
 */
package resource;

import util.StringConcat;

public final class Res implements FormState {
   public final int res;

   public Res(int res) {
      this.res = res;
   }

   /**
    * Two Res are equal exactly when their res values match; null and other types never are.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Res)) {
         return false;
      } else {
         Res that = (Res)other;
         if (this.res != that.res) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // The res value itself serves as the hash, consistent with equals comparing only res.
      return this.res;
   }

   public final String toString() {
      return StringConcat.concat(this.res, "Res(res=", ")");
   }
}
