/*
 * Period lengths Week, Month and Year; EmptyPeriod stores one as its type.
 */
package app.competition;

public enum Period2 {
    Week(),
    Month(),
    Year();

    Period2() {
    }
}
