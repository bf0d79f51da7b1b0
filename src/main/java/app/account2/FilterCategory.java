/*
 * Four stages; their ordinals 0 to 3 index the FilterCategory table in EnumSwitchMaps.
 */
package app.account2;

public enum FilterCategory {
    Availability,
    Category,
    Form,
    Result;

    FilterCategory() {
    }
}
