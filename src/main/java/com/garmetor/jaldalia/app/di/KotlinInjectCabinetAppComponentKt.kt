/*
 * Lets code create the app graph through the CabinetAppComponent class token, while the result is
 * built by KotlinInjectCabinetAppComponent's own create.
 */
package com.garmetor.jaldalia.app.di

import android.content.Context
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.toggle.debug.DebugFeatureConfiguration
import com.garmetor.core.domain.remoteconfig.RemoteConfig
import com.garmetor.core.domain.scope.ApplicationContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

internal fun KClass<CabinetAppComponent>.create(@ApplicationContext contextDelegate: Context, targetAppDelegate: TargetApp, debugConfigDelegate: DebugFeatureConfiguration, remoteConfigDelegate: RemoteConfig, scopeDelegate: CoroutineScope, configManagerDelegate: FeatureConfigurationManager): CabinetAppComponent =
KotlinInjectCabinetAppComponent::class.create(contextDelegate, targetAppDelegate, debugConfigDelegate, remoteConfigDelegate, scopeDelegate, configManagerDelegate)
