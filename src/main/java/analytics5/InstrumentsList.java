/*
 * Keys an animated node by an analytics tab plus an exchange: two instances are equal exactly when
 * both fields are the same references, and the hash mixes both fields.
 */
package analytics5;

import markets.AnalyticsTab;
import markets.Exchange;

public final class InstrumentsList implements AnimatedValueNode {
   public final AnalyticsTab tab;
   public final Exchange stock;

   public InstrumentsList(AnalyticsTab tab, Exchange stock) {
      this.tab = tab;
      this.stock = stock;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InstrumentsList)) {
         return false;
      } else {
         InstrumentsList that = (InstrumentsList)other;
         if (this.tab != that.tab) {
            return false;
         } else {
            return this.stock == that.stock;
         }
      }
   }

   @Override
   public int hashCode() {
      // For example, tab hash 2 and stock hash 5 give 5 + 2 * 31 = 67; a null tab or stock throws
      // NullPointerException here.
      return this.stock.hashCode() + this.tab.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "InstrumentsList(tab=" + this.tab + ", stock=" + this.stock + ")";
   }
}
