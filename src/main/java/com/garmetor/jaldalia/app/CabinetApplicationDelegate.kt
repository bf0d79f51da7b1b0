package com.garmetor.jaldalia.app

import android.app.Application
import app.favorite.FavoriteRepository
import app.store.StorageRegistryHolder
import app.ui.widgets.WidgetRefreshDeps
import app.ui.widgets.WidgetRefreshRoutine
import com.garmetor.common.app.component.AppComponentHolder
import com.garmetor.common.app.component.appsflyer.initializeAppsflyer
import com.garmetor.common.app.domain.configuration.toSystemConfiguration
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.filepicker.FileProviderAuthorityHolder
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.toggle.debug.DebugFeatureConfiguration
import com.garmetor.common.feature.toggle.debug.PreferencesDebugConfigRepository
import com.garmetor.jaldalia.app.di.KotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.app.di.create
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The cabinet app's Application: builds the app-wide component once, before any activity, and
 * hands it out through AppComponentHolder.
 */
class CabinetApplicationDelegate : Application(), AppComponentHolder, FileProviderAuthorityHolder {

    private lateinit var component: KotlinInjectCabinetAppComponent

    override val appComponent: KotlinInjectCabinetAppComponent
        get() = component

    override val fileAuthority: String
        get() = "$packageName.fileprovider"

    private val applicationScope = MainScope()

    override fun onCreate() {
        super.onCreate()
        val debugConfiguration = DebugFeatureConfiguration(PreferencesDebugConfigRepository(FavoriteRepository(this)))
        component = KotlinInjectCabinetAppComponent.create(
            this,
            TargetApp.Cabinet,
            debugConfiguration,
            DefaultsRemoteConfig(),
            applicationScope,
            FeatureConfigurationManager(listOf(DefaultFeatureConfiguration, debugConfiguration)),
        )
        component.analytics().initialize()
        component.localeSynchronizer().attach(this)
        // The locale and dark mode flows start from the configuration the app starts with; the
        // activity passes on later changes.
        component.systemConfigurationModel().processConfigurationChange(resources.configuration.toSystemConfiguration())
        // Activities pick up a new locale through their configuration, so none is recreated.
        component.appLocaleModel().init(recreateActivityOnSync = false)
        initializeAppsflyer(applicationScope, this, component)
        // The widgets' starter: a placed kind of widget has its runtime observe its data, and a
        // log-out resets the widgets. The observers load over the network and wait on timers, off
        // the main thread.
        val widgetScope = CoroutineScope(applicationScope.coroutineContext + Dispatchers.Default)
        component.cabinetWidgets.run {
            WidgetRefreshRoutine.start(
                WidgetRefreshDeps(
                    this@CabinetApplicationDelegate, catalog, presence, component.featureManager(), StorageRegistryHolder(dataStores),
                    refresher, component.authSessionRepository(), widgetScope,
                ),
            )
        }
    }

    /** Called only in an emulated process (the tests' one): the app's work ends with it. */
    override fun onTerminate() {
        applicationScope.cancel()
        super.onTerminate()
    }
}
