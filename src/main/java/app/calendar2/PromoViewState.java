/*
 * Declares an empty marker interface that ReadyState implements, with no members of its own.
 */
package app.calendar2;

public interface PromoViewState {
}
