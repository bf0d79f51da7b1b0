/*
 * Provides one Preferences DataStore per Context, backed by a file named
 * mini_chart_widget_user_config, plus the string key "symbol" used inside it. The static block
 * builds the store delegate and its property reference once. getBelvaRaWidgetUserConfigStore then
 * resolves the store by reading that delegate with the saved reference.
 */
package app.belvara;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import java.util.Collections;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class BelvaRaSettings {

    /**
     * The only entry, at index 0, is the property reference for getBelvaRaWidgetUserConfigStore
     * on Context, built once in the static initializer.
     */
    public static final KProperty[] delegates;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> userConfigStore;
    public static final Preferences.Key<String> symbolKey;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(BelvaRaSettings.class, "belvaRaWidgetUserConfigStore", "getBelvaRaWidgetUserConfigStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        delegates = new KProperty[]{Reflection.property1(propertyReference)};
        // The migration producer always returns an empty list, and the null argument leaves the
        // corruption handler unset. Work runs on the IO dispatcher under a SupervisorJob, so one
        // failing child does not cancel the scope.
        userConfigStore = PreferenceDataStoreDelegateKt.preferencesDataStore("mini_chart_widget_user_config", null,
                context -> Collections.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
        symbolKey = PreferencesKeys.stringKey("symbol");
    }

    public static DataStore<Preferences> getBelvaRaWidgetUserConfigStore(Context context) {
        // The delegate receives delegates[0] as the property it is read for.
        return userConfigStore.getValue(context, delegates[0]);
    }
}
