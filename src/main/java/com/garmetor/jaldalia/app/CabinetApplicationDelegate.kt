package com.garmetor.jaldalia.app

import android.app.Application
import com.garmetor.common.app.component.AppComponentHolder
import com.garmetor.common.app.component.appsflyer.initializeAppsflyer
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.filepicker.FileProviderAuthorityHolder
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.toggle.debug.DebugFeatureConfiguration
import com.garmetor.jaldalia.app.di.KotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.app.di.create
import kotlinx.coroutines.MainScope

/**
 * The cabinet app's Application: builds the app-wide component once, before any activity, and
 * hands it out through AppComponentHolder.
 */
class CabinetApplicationDelegate : Application(), AppComponentHolder, FileProviderAuthorityHolder {

    override lateinit var appComponent: KotlinInjectCabinetAppComponent

    override val fileAuthority: String
        get() = "$packageName.fileprovider"

    private val applicationScope = MainScope()

    override fun onCreate() {
        super.onCreate()
        val debugConfiguration = DebugFeatureConfiguration(InMemoryDebugConfigRepository())
        appComponent = KotlinInjectCabinetAppComponent.create(
            this,
            TargetApp.Cabinet,
            debugConfiguration,
            DefaultsRemoteConfig(),
            applicationScope,
            FeatureConfigurationManager(listOf(DefaultFeatureConfiguration, debugConfiguration)),
        )
        initializeAppsflyer(applicationScope, this, appComponent)
    }
}
