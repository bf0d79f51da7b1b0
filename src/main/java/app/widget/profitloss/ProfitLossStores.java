/*
 * Declares the preferences DataStore behind the profit-loss widget config, stored under the name
 * profit_loss_widget_user_config. It has no corruption handler and no migrations. Its work runs in
 * a scope on the IO dispatcher with a SupervisorJob, so one failed child does not cancel the
 * scope.
 */
package app.widget.profitloss;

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

public abstract class ProfitLossStores {
    public static final KProperty[] storeProperties;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> userConfigStore;

    static {
        // The property metadata the delegate's getValue expects as its second argument.
        storeProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ProfitLossStores.class, "profitLossConfigStore", "getProfitLossConfigStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
        userConfigStore = PreferenceDataStoreDelegateKt.preferencesDataStore("profit_loss_widget_user_config", null,
                context -> Collections.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    public static DataStore<Preferences> getProfitLossConfigStore(Context context) {
        // The preferencesDataStore delegate keeps one instance per process, so every call returns
        // the same store.
        return userConfigStore.getValue(context, storeProperties[0]);
    }
}
