/*
 * Display states of the quotes widget, chosen by QuotesFormatter.resolveState.
 */
package app.widget.quotes2;

public enum QuotesState {
    Content,
    Loading,
    LoggedOut,
    NoConnection,
    Empty;

    QuotesState() {
    }
}
