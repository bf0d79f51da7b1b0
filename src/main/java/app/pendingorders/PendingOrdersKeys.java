/*
 * Preferences keys for stored widget settings: a symbols string and the account's server and
 * login. Each is typed as String, so reads and writes through them always use string values.
 */
package app.pendingorders;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PendingOrdersKeys {
    public static final Preferences.Key<String> SYMBOLS_KEY = PreferencesKeys.stringKey("symbols");
    public static final Preferences.Key<String> ACCOUNT_SERVER_KEY = PreferencesKeys.stringKey("account_server");
    public static final Preferences.Key<String> ACCOUNT_LOGIN_KEY = PreferencesKeys.stringKey("account_login");
}
