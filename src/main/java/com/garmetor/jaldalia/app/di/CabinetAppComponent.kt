package com.garmetor.jaldalia.app.di

import android.content.Context
import com.garmetor.common.app.component.CommonAppComponent
import com.garmetor.common.debug.di.DebugComponent
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.toggle.debug.DebugFeatureConfiguration
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.remoteconfig.RemoteConfig
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent

/**
 * The app-wide graph of the cabinet app. The six constructor values are bound as they are; every
 * other binding comes from what is contributed to AppScope.
 */
@SingleIn(AppScope::class)
@MergeComponent(AppScope::class)
abstract class CabinetAppComponent internal constructor(
    @get:Provides @get:ApplicationContext val context: Context,
    @get:Provides val targetApp: TargetApp,
    @get:Provides internal val debugConfig: DebugFeatureConfiguration,
    @get:Provides val remoteConfig: RemoteConfig,
    @get:Provides val scope: CoroutineScope,
    @get:Provides val configManager: FeatureConfigurationManager,
) : CommonAppComponent {

    abstract override fun foregroundComponentFactory(): CabinetForegroundComponent.Factory

    abstract fun debugComponentFactory(): DebugComponent.Factory
}
