/*
 * Declares a Preferences DataStore named pending_orders_widget_user_config and exposes it per
 * Context through getPendingOrdersWidgetUserConfigStore. The static block builds the delegate
 * once. The accessor then asks that delegate for the store, using the single property reference
 * held in delegatedProperties.
 */
package app.pendingorders;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import java.util.Collections;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class PendingOrdersConfigStoreKt {
    public static final KProperty[] delegatedProperties;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> userConfigStore;

    static {
        delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(PendingOrdersConfigStoreKt.class, "pendingOrdersWidgetUserConfigStore", "getPendingOrdersWidgetUserConfigStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
        // No migrations are supplied, because the producer always returns an empty list. The
        // store's work runs in a scope on the IO dispatcher with a SupervisorJob, so a failing
        // child job does not cancel the whole scope.
        userConfigStore = PreferenceDataStoreDelegateKt.preferencesDataStore("pending_orders_widget_user_config", null,
                context -> Collections.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    public static DataStore<Preferences> getPendingOrdersWidgetUserConfigStore(Context context) {
        return userConfigStore.getValue(context, delegatedProperties[0]);
    }
}
