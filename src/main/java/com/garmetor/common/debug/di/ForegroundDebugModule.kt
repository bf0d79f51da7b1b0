/*
 * Supplies debug-scope objects: a Coil ImageLoaderFactory tied to the application context and a
 * ViewModelStore.
 */
package com.garmetor.common.debug.di

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.core.ui.viewmodel.ViewModelStore
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(scope = com.garmetor.common.debug.di.DebugScope::class)
interface ForegroundDebugModule {
  /**
   * The lambda captures the application context, not an activity's. Each newImageLoader call
   * builds a fresh ImageLoader from it.
   */
  @SingleIn(com.garmetor.common.debug.di.DebugScope::class)
  @Provides
  fun provideImageLoaderFactory(@ApplicationContext context: Context): ImageLoaderFactory = ImageLoaderFactory { ImageLoader(context) }

  @SingleIn(com.garmetor.common.debug.di.DebugScope::class)
  @Provides
  fun provideViewModelStore(): ViewModelStore = ViewModelStore()
}
