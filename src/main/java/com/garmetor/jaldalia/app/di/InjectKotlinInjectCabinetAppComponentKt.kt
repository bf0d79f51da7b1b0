/*
 * Gives the root component two equal entry points, one on its class token and one on its
 * companion. Each builds a new root from a context, the target app, the feature configuration
 * sources and a coroutine scope.
 */
package com.garmetor.jaldalia.app.di

import android.content.Context
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.toggle.debug.DebugFeatureConfiguration
import com.garmetor.core.domain.remoteconfig.RemoteConfig
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

/**
 * Every call builds a separate root with its own cache, so nothing cached in one root is shared
 * with another, and the six arguments reach the constructor in the same order.
 */
internal fun KClass<KotlinInjectCabinetAppComponent>.create(contextDelegate: Context, targetAppDelegate: TargetApp, debugConfigDelegate: DebugFeatureConfiguration, remoteConfigDelegate: RemoteConfig, scopeDelegate: CoroutineScope, configManagerDelegate: FeatureConfigurationManager): KotlinInjectCabinetAppComponent =
InjectKotlinInjectCabinetAppComponent(contextDelegate, targetAppDelegate, debugConfigDelegate, remoteConfigDelegate, scopeDelegate, configManagerDelegate)

/**
 * The same as the KClass form, reached through the component's empty companion object.
 */
internal fun KotlinInjectCabinetAppComponent.Companion.create(contextDelegate: Context, targetAppDelegate: TargetApp, debugConfigDelegate: DebugFeatureConfiguration, remoteConfigDelegate: RemoteConfig, scopeDelegate: CoroutineScope, configManagerDelegate: FeatureConfigurationManager): KotlinInjectCabinetAppComponent =
InjectKotlinInjectCabinetAppComponent(contextDelegate, targetAppDelegate, debugConfigDelegate, remoteConfigDelegate, scopeDelegate, configManagerDelegate)
