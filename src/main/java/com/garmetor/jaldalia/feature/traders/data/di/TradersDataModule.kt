/*
 * Makes the traders API available for injection: the Retrofit instance marked Authorized generates
 * a TradersApi implementation, and one instance is shared per app scope.
 */
package com.garmetor.jaldalia.feature.traders.data.di

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.traders.data.TradersApi
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * Contributed to the AppScope component, so this provider is merged into it without being listed
 * by hand.
 */
@ContributesTo(AppScope::class)
interface TradersDataModule {

  /**
   * SingleIn keeps one generated implementation for the whole scope instead of creating a new one
   * on each injection.
   */
  @SingleIn(AppScope::class)
  @Provides
  fun bindTradersApi(
    @Authorized retrofit: Retrofit,
  ): TradersApi =
    retrofit.create(TradersApi::class.java)
}
