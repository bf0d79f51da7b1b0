/*
 * Declares an empty interface with no methods, constants or type parameters.
 */
package app.profile.settings;

public interface SettingsAction {
}
