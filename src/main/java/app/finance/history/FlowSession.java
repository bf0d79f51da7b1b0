/*
 * Pairs an AffiliateApi config with a scope created in the constructor, plus a mutable job field
 * that starts out null.
 */
package app.finance.history;

import app.finance.HoldInformation;

public final class FlowSession {
   public final AffiliateApi config;
   public final pb0.c_2 coroutineScope;
   public HoldInformation job;

   public FlowSession(AffiliateApi config) {
      this.config = config;
      this.coroutineScope = pb0.d_2.a();
   }
}
