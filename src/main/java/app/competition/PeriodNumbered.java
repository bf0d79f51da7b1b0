/*
 * Marker subtype of PreviousRating adding no methods; EmptyPeriod implements it.
 */
package app.competition;

public interface PeriodNumbered extends PreviousRating {
}
