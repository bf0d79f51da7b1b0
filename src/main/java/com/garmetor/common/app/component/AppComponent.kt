/*
 * Lists the app-wide objects that the dependency graph exposes to the rest of the app, such as
 * analytics, lifecycle, locale, session, storage and feature toggles. Its
 * foregroundComponentFactory is how callers build the Activity-bound graph.
 */
package com.garmetor.common.app.component

import coil.ImageLoaderFactory
import com.garmetor.common.app.domain.configuration.SystemConfigurationModel
import com.garmetor.common.app.domain.deeplink.DeeplinkModel
import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.domain.push.PushMessageRepository
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.analytics.AppsFlyerEngine
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.lib.multilanguage.LocaleSynchronizer
import ru.evlarex.analytics.Analytics
import ru.evlarex.analytics.AnalyticsEngine
import ru.evlarex.lib.applifecycle.AppLifecycle

public interface AppComponent {

  /**
   * Returns the AppAnalytics built in AppModule.provideAnalytics, whose engine list holds the
   * Amplitude and Firebase engines only.
   */
  public fun analytics(): Analytics

  public fun appLifecycle(): AppLifecycle

  /**
   * The qualifier selects the AppsFlyer engine. That engine is not among those AppAnalytics is
   * given in provideAnalytics, so it is reached separately through this accessor.
   */
  @AppsFlyerEngine
  public fun appsFlyerAnalyticsEngine(): AnalyticsEngine

  /**
   * Comes from createBuildConfiguration, so an unknown build type throws when this binding is
   * first created.
   */
  public fun buildConfiguration(): BuildConfiguration

  public fun appLocaleModel(): AppLocaleModel

  /**
   * App-scoped, and the same scoped binding that provideLocaleModel passes into AppLocaleModel.
   */
  public fun localeSynchronizer(): LocaleSynchronizer

  public fun authSessionRepository(): AuthSessionRepository

  public fun sessionStore(): SessionStore

  public fun appPreferences(): AppPreferences

  public fun pushMessageRepository(): PushMessageRepository

  public fun targetApp(): TargetApp

  public fun systemConfigurationModel(): SystemConfigurationModel

  public fun userModelModel(): UserModeModel

  /**
   * The factory's loaders decode SVG in addition to Coil's built-in formats.
   */
  public fun imageLoaderFactory(): ImageLoaderFactory

  public fun deepLinkModel(): DeeplinkModel

  /**
   * Builds a CommonForegroundComponent from an Activity and a view-events mediator.
   */
  public fun foregroundComponentFactory(): CommonForegroundComponent.Factory

  public fun settingsModel(): SettingsModel

  public fun featureManager(): FeatureManager
}
