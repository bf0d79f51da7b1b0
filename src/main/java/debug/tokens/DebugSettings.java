/*
 * Static holder for the debug token storage. It keeps a property reference for the Context-taking
 * "debugTokensDataStore" getter and the session holder created for "debug_saved_tokens". It also
 * holds the "tokens" key, whose string value is parsed as a JSON list of SavedToken.
 */
package debug.tokens;

import app.config3.SettingKey;
import app.ui2.ModelMappers;

import storage.ResourceHolder;
import internal.PropertyReference;
import internal.Reflection;
import reflect.PropertyRef;

public abstract class DebugSettings {
    public static final PropertyRef[] delegates;
    public static final ResourceHolder debugTokensStore;
    public static final SettingKey tokensKey;

    static {
        PropertyReference property = new PropertyReference(DebugSettings.class, "debugTokensDataStore", "getDebugTokensDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        delegates = new PropertyRef[]{Reflection.factory.property1(property)};
        debugTokensStore = ModelMappers.newSession("debug_saved_tokens", null, 14);
        tokensKey = new SettingKey("tokens");
    }
}
