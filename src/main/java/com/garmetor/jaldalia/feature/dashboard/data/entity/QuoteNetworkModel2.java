/*
 * Immutable bid and ask pair of doubles with value-based equality, hashing and a readable string
 * form.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity;

public final class QuoteNetworkModel2 {
   public final double bid;
   public final double ask;

   public QuoteNetworkModel2(double bid, double ask) {
      this.bid = bid;
      this.ask = ask;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuoteNetworkModel2)) {
         return false;
      } else {
         QuoteNetworkModel2 that = (QuoteNetworkModel2)other;
         // Double.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, in step with
         // Double.hashCode, so equal quotes always hash alike.
         if (Double.compare(this.bid, that.bid) != 0) {
            return false;
         } else {
            return Double.compare(this.ask, that.ask) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, bid 1.0 and ask 2.0 give hash(1.0)*31 + hash(2.0); the int arithmetic wraps
      // on overflow without error.
      return Double.hashCode(this.bid) * 31 + Double.hashCode(this.ask);
   }

   @Override
   public final String toString() {
      return "QuoteNetworkModel(bid=" + this.bid + ", ask=" + this.ask + ")";
   }
}
