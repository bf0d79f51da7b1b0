/*
 * Marker interface without members, implemented by AuthorProfile, Calendar2, PostDetail, QuateVel
 * and Traders2.
 */
package app.navigation3;

public interface Destination {
}
