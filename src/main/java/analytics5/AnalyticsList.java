/*
 * Wraps one analytics tab as an animated node value whose equality and hash depend only on that
 * tab, so two lists for the same tab compare equal.
 */
package analytics5;

import markets.AnalyticsTab;

public final class AnalyticsList implements AnimatedValueNode {
   public final AnalyticsTab tab;

   public AnalyticsList(AnalyticsTab tab) {
      this.tab = tab;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AnalyticsList)) {
         return false;
      } else {
         AnalyticsList that = (AnalyticsList)other;
         // Tabs are compared by reference identity, not through equals.
         return this.tab == that.tab;
      }
   }

   @Override
   public int hashCode() {
      return this.tab.hashCode();
   }

   @Override
   public String toString() {
      return "AnalyticsList(tab=" + this.tab + ")";
   }
}
