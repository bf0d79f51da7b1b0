package app.store;

import app.config3.ConfigFactory;
import app.result.ApiResult;
import app.task2.ScreenContentLambda;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import java.util.concurrent.ConcurrentHashMap;

public final class StorageRegistry {
    public final CabinetApplicationDelegate application;
    public final ConcurrentHashMap storages;

    public StorageRegistry(CabinetApplicationDelegate cabinetApplicationDelegate) {
        super();
        this.application = cabinetApplicationDelegate;
        this.storages = new ConcurrentHashMap<>();
    }

    /**
     * Lazily creates one storage per name and reuses it on every later call.
     */
    public final ApiResult getStorage(String name) {
        ConcurrentHashMap storages = this.storages;
        Object storage = storages.get(name);
        if (storage == null) {
            storage = ConfigFactory.create(new ScreenContentLambda(2, this, name));
            // Two threads may both create one. putIfAbsent keeps the first stored, and the loser's
            // instance is discarded, so every caller for a name gets the same storage.
            Object existing = storages.putIfAbsent(name, storage);
            if (existing != null) {
                storage = existing;
            }
        }
        return (ApiResult) storage;
    }
}
