/*
 * FilterRenderer forwards this value from state.datePickerField into FriendsScreens.filter.
 */
package app.filter2;

public enum DatePickerField {
    DateFrom,
    DateTo;
}
