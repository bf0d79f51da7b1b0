/*
 * Six widget states; the header renders data only for Content and shows a prompt card for the
 * other states.
 */
package app.profitloss;

public enum ProfitLossContentState {
    Content,
    Loading,
    LoggedOut,
    Empty,
    NoConnection,
    LoadError
}
