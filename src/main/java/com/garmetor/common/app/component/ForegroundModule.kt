/*
 * Supplies the objects shared across the foreground scope through kotlin-inject, and the interface
 * is contributed to ForegroundScope. Every provider carries @SingleIn(ForegroundScope::class), so
 * each type is built once per foreground component and then reused. Most providers take no
 * arguments, while the launcher and the money formatter get their dependencies from the graph.
 */
package com.garmetor.common.app.component

import android.content.Context
import com.garmetor.common.app.component.launcher.AndroidAppLauncher
import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.app.ui.formatter.AppMoneyFormatter
import com.garmetor.common.feature.bottombar.BottomBarController
import com.garmetor.common.feature.tutorial.TutorialEngine
import com.garmetor.common.ui.entity.formatter.MoneyFormatter
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.core.ui.flow.LinearFlowEngineStore
import com.garmetor.core.ui.viewmodel.ViewModelStore
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(scope = ForegroundScope::class)
interface ForegroundModule {

  @Provides
  @SingleIn(ForegroundScope::class)
  fun provideViewModelStore(): ViewModelStore = ViewModelStore()

  /**
   * Built from the application context and the build configuration's file provider authority,
   * which shareFile hands to FileProvider.
   */
  @Provides
  @SingleIn(ForegroundScope::class)
  fun provideLauncher(@ApplicationContext context: Context, buildConfig: BuildConfiguration): AppLauncher =
    AndroidAppLauncher(context, buildConfig.fileProviderAuthority)

  @Provides
  @SingleIn(ForegroundScope::class)
  fun provideMoneyFormatter(localeModel: AppLocaleModel): MoneyFormatter = AppMoneyFormatter(localeModel)

  /**
   * The steps come from cabinetTutorialSteps, the five-entry list in LiteFinanceActivity.kt.
   */
  @Provides
  @SingleIn(ForegroundScope::class)
  fun provideTutorialEngine(): TutorialEngine = TutorialEngine(
    steps = cabinetTutorialSteps,
  )

  @Provides
  @SingleIn(ForegroundScope::class)
  fun provideBottomBarController(): BottomBarController = BottomBarController()

  @Provides
  @SingleIn(ForegroundScope::class)
  fun provideLinearFlowEngineStore(): LinearFlowEngineStore = LinearFlowEngineStore()
}
