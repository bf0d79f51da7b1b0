/*
 * Declares an empty marker interface with no members.
 */
package app.calendar2;

public interface PromoAction {
}
