/*
 * Three calendar load states: loading, no connection, or an empty calendar.
 */
package app.widget.state;

public enum CalendarLoadState {
    Loading,
    NoConnection,
    EmptyCalendar
}
