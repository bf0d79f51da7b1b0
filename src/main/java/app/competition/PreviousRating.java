/*
 * Supertype of PeriodFailure and PeriodNumbered that exposes only a period number.
 */
package app.competition;

public interface PreviousRating {
    int getPeriodNumber();
}
