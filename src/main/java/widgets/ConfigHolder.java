/*
 * Wraps one ConfigStore in a public final field that only the constructor sets.
 */
package widgets;

import config.ConfigStore;

public final class ConfigHolder {

    public final ConfigStore store;

    public ConfigHolder(ConfigStore store) {
        this.store = store;
    }
}
