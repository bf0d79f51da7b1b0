/*
 * Trades intent wrapping one Account2. Two intents are equal when Account2.equals holds for their
 * accounts.
 */
package app.trades;

import account.model.Account2;

public final class ProfitabilityIntent implements TradesIntent {
   public final Account2 account;

   public ProfitabilityIntent(Account2 account) {
      this.account = account;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ProfitabilityIntent) {
            ProfitabilityIntent intent = (ProfitabilityIntent)other;
            // The account must be non-null, because equals and hashCode both dereference it.
            if(this.account.equals(intent.account)) {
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
      // The hash uses only the account id. Accounts that Account2.equals treats as equal must
      // therefore share an id, or hashed collections will miss matches.
      return this.account.id.hashCode();
   }

   @Override
   public final String toString() {
      return "Profitability(account=" + this.account + ")";
   }
}
