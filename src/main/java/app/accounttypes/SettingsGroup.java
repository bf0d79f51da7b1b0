/*
 * Abstract base giving a settings item its section and value source.
 */
package app.accounttypes;

public abstract class SettingsGroup {
    public abstract RalvoVoSection getSection();

    public abstract ValueSource getValueSource();
}
