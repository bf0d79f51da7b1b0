/*
 * Contributes app-scoped providers for three API interfaces and the trade database to the
 * dependency graph. Each API is created from the Retrofit instance qualified as @Authorized.
 * @SingleIn(AppScope) keeps one instance of each within that scope.
 */
package com.garmetor.jaldalia.feature.trade.data.di

import android.content.Context

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.trade.data.HistoryApi
import com.garmetor.jaldalia.feature.trade.data.SignalsApi
import com.garmetor.jaldalia.feature.trade.data.TradeApi
import com.garmetor.jaldalia.feature.trade.data.TradeDatabase

import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import me.tatarka.inject.annotations.Provides

import retrofit2.Retrofit
import retrofit2.create

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface TradeDataModule {

  @SingleIn(AppScope::class)
  @Provides
  fun bindHistoryApi(@Authorized retrofit: Retrofit): HistoryApi =
      retrofit.create()

  @SingleIn(AppScope::class)
  @Provides
  fun bindTradeApi(@Authorized retrofit: Retrofit): TradeApi =
      retrofit.create()

  @SingleIn(AppScope::class)
  @Provides
  fun bindSignalsApi(@Authorized retrofit: Retrofit): SignalsApi =
      retrofit.create()

  /**
   * The driver opens or creates the SQLite file named "trade". It uses the given schema to create
   * a new database or upgrade an older one.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun provideTradeDatabase(@ApplicationContext context: Context): TradeDatabase =
      TradeDatabase(AndroidSqliteDriver(TradeDatabase.Schema, context, "trade"))

}
