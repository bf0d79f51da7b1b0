// Stand-in for the Android part of androidx.datastore:datastore-preferences (an AAR that no registry
// here serves): the preferencesDataStore property delegate and preferencesDataStoreFile, over the
// served datastore-preferences-core. One DataStore per name per process, kept in the app's files
// directory under datastore/<name>.preferences_pb.
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun Context.preferencesDataStoreFile(name: String): File =
    File(applicationContext.filesDir, "datastore/$name.preferences_pb")

fun preferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
): ReadOnlyProperty<Context, DataStore<Preferences>> =
    PreferenceDataStoreSingletonDelegate(name, corruptionHandler, produceMigrations, scope)

internal class PreferenceDataStoreSingletonDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    @Volatile
    private var instance: DataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        instance ?: synchronized(this) {
            instance ?: run {
                val app = thisRef.applicationContext
                val file = app.preferencesDataStoreFile(name)
                // Delegates of the same name share the file's one store.
                synchronized(stores) {
                    stores.getOrPut(file.absolutePath) {
                        PreferenceDataStoreFactory.create(
                            corruptionHandler = corruptionHandler,
                            migrations = produceMigrations(app),
                            scope = scope,
                        ) { file }
                    }
                }.also { instance = it }
            }
        }

    private companion object {
        val stores = mutableMapOf<String, DataStore<Preferences>>()
    }
}
