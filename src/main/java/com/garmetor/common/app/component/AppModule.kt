/*
 * Supplies app-scoped bindings that kotlin-inject-anvil merges into the AppScope component. Every
 * provider is marked SingleIn(AppScope), so within one component each object is built once and
 * reused. The AppsFlyer engine is bound under its own qualifier and kept apart from the engine
 * list handed to AppAnalytics. Build configuration comes from the generated BuildConfig, and image
 * loading gets SVG support.
 */
package com.garmetor.common.app.component

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import com.garmetor.common.app.analytics.AppAnalytics
import com.garmetor.common.app.analytics.engine.AmplitudeAnalyticsEngine
import com.garmetor.common.app.analytics.engine.AppsFlyerAnalyticsEngine
import com.garmetor.common.app.analytics.engine.FirebaseAnalyticsEngine
import com.garmetor.common.app.domain.configuration.SystemConfigurationRepository
import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.domain.analytics.AppsFlyerEngine
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.lib.multilanguage.LocaleSynchronizer
import me.tatarka.inject.annotations.Provides
import ru.evlarex.analytics.Analytics
import ru.evlarex.analytics.AnalyticsEngine
import ru.evlarex.lib.applifecycle.AppLifecycle
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
public interface AppModule {

  /**
   * Maps BuildConfig's build type and version name to a BuildConfiguration variant, taking the
   * file provider authority from the context.
   */
  @SingleIn(AppScope::class)
  @Provides
  public fun providesBuildConfiguration(@ApplicationContext context: Context): BuildConfiguration =
    createBuildConfiguration(
      buildType = BuildConfig.BUILD_TYPE,
      versionName = BuildConfig.VERSION_NAME,
      fileProviderAuthority = context.fileProviderAuthority
    )

  /**
   * The qualifier separates this binding from an unqualified AnalyticsEngine, and
   * AppComponent.appsFlyerAnalyticsEngine returns it.
   */
  @AppsFlyerEngine
  @SingleIn(AppScope::class)
  @Provides
  public fun provideAppsFlyerEngine(@ApplicationContext context: Context): AnalyticsEngine =
    AppsFlyerAnalyticsEngine(context)

  @SingleIn(AppScope::class)
  @Provides
  public fun provideAnalytics(
    @ApplicationContext context: Context,
    appPreferences: AppPreferences
  ): Analytics =
    AppAnalytics(
      engines = listOf(AmplitudeAnalyticsEngine(context), FirebaseAnalyticsEngine(context)),
      appPreferences = appPreferences,
    )

  @SingleIn(AppScope::class)
  @Provides
  public fun provideAppLifecycle(): AppLifecycle = AppLifecycle.build()

  @SingleIn(AppScope::class)
  @Provides
  public fun provideLocaleModel(
    appLocaleRepository: AppLocaleRepository,
    localeSynchronizer: LocaleSynchronizer,
    systemConfigurationRepository: SystemConfigurationRepository,
  ): AppLocaleModel {
    return AppLocaleModel(
      appLocaleRepository = appLocaleRepository,
      configurationRepository = systemConfigurationRepository,
      localeSynchronizer = localeSynchronizer
    )
  }

  @SingleIn(AppScope::class)
  @Provides
  public fun provideLocaleSynchronizer(): LocaleSynchronizer =
    LocaleSynchronizer()

  @SingleIn(AppScope::class)
  @Provides
  public fun provideImageLoaderFactory(
    @ApplicationContext context: Context
  ): ImageLoaderFactory = ImageLoaderFactory {
    ImageLoader.Builder(context)
      .components {
        add(SvgDecoder.Factory())
      }
      .build()
  }
}
