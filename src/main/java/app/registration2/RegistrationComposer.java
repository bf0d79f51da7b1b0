/*
 * Marker interface that extends Event without adding any members.
 */
package app.registration2;

import app.navigation9.Event;

public interface RegistrationComposer extends Event {
}
