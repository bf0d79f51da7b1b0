/*
 * Base holder for application-level values: the application delegate, flag source, storage
 * reference, coroutine scope and cache store, each set once in the constructor and exposed as a
 * final field. ServiceProvider reads application, storage and scope through the AppContainer,
 * which is assignable to this type.
 */
package app.di7;

import app.cabinet3.AppConfig;
import app.common.CacheStore;
import app.environment.AppEnvironment;
import app.flow4.FlagSource;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import kotlinx.coroutines.CoroutineScope;

import text.input.DisposableRef;

public abstract class BaseComponent implements AppConfig {
    public final CabinetApplicationDelegate application;
    public final FlagSource config;
    public final DisposableRef storage;
    public final CoroutineScope scope;
    public final CacheStore cacheStore;

    public BaseComponent(CabinetApplicationDelegate application, FlagSource config, DisposableRef storage, CoroutineScope scope, CacheStore cacheStore) {
        AppEnvironment environment = AppEnvironment.Cabinet;
        this.application = application;
        this.config = config;
        this.storage = storage;
        this.scope = scope;
        this.cacheStore = cacheStore;
    }
}
