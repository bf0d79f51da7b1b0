/*
 * Two constants, MyFriends and Terms, with no fields or methods.
 */
package app.filter2;

public enum FilterSection {
    MyFriends,
    Terms;
}
