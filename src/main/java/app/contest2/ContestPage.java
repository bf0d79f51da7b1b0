/*
 * The pages that contest state can be on; ContestDetails is the starting page.
 */
package app.contest2;

public enum ContestPage {

   ContestDetails,
   CurrentRating,

   PreviousRating;

   private ContestPage() {
   }
}
