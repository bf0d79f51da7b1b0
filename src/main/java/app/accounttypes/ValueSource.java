/*
 * Exposes a single string value, as returned by SettingsGroup's value source.
 */
package app.accounttypes;

public interface ValueSource {
    String getValue();
}
