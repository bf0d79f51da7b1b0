/*
 * Contributes the MarketApi binding to the app-wide scope: the Retrofit instance qualified as
 * Authorized creates the interface's implementation, and SingleIn(AppScope) keeps one instance for
 * the component's lifetime.
 */
package com.garmetor.jaldalia.feature.market.data.di

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.market.data.MarketApi
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface MarketDataModule {

    @Provides
    @SingleIn(AppScope::class)
    fun bindMarketApi(@Authorized retrofit: Retrofit): MarketApi =
        retrofit.create(MarketApi::class.java)
}
