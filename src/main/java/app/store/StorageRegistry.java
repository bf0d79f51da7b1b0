/*
 * Hands out one preferences DataStore per name, creating each lazily and keeping it in a
 * ConcurrentHashMap keyed by that name.
 */
package app.store;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class StorageRegistry {
    public final CabinetApplicationDelegate application;
    public final ConcurrentHashMap storages;

    public StorageRegistry(CabinetApplicationDelegate application) {
        super();
        this.application = application;
        this.storages = new ConcurrentHashMap<>();
    }

    public final DataStore<Preferences> getStorage(String name) {
        Object storage = this.storages.get(name);
        if (storage == null) {
            // For name "a", the file is datastore/widget_a.preferences_pb inside the application's
            // files directory.
            storage = PreferenceDataStoreFactory.INSTANCE.create(() -> new File(application.getFilesDir(), "datastore/widget_" + name + ".preferences_pb"));
            // If two threads miss at once, both may create a store, but putIfAbsent keeps only the
            // first. The second thread returns the kept one, so every caller for a name gets the
            // same instance.
            Object existing = this.storages.putIfAbsent(name, storage);
            if (existing != null) {
                storage = existing;
            }
        }
        return (DataStore<Preferences>) storage;
    }
}
