/*
 * Supplies the finance feature's Retrofit service interfaces to the app-wide dependency graph.
 * Each provider takes the Retrofit instance qualified as @Authorized and asks it to generate an
 * implementation of one API interface. All seven services therefore share that instance's base
 * URL, converters and client setup. Every provider is scoped to AppScope, so each interface is
 * created once per scope and then reused.
 */
package com.garmetor.common.feature.finances.data.di

import com.garmetor.common.feature.finances.data.AffiliateTransferApi
import com.garmetor.common.feature.finances.data.DepositApi
import com.garmetor.common.feature.finances.data.FinancesApi
import com.garmetor.common.feature.finances.data.InternalTransferApi
import com.garmetor.common.feature.finances.data.TransactionHistoryApi
import com.garmetor.common.feature.finances.data.WalletsApi
import com.garmetor.common.feature.finances.data.WithdrawalApi
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import retrofit2.create
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * Contributed to AppScope, so these providers are merged into that component without being listed
 * by hand.
 */
@ContributesTo(AppScope::class)
interface FinancesDataModule {

    @SingleIn(AppScope::class)
    @Provides
    fun bindWalletsApi(@Authorized retrofit: Retrofit): WalletsApi = retrofit.create()

    @SingleIn(AppScope::class)
    @Provides
    fun bindDepositApi(@Authorized retrofit: Retrofit): DepositApi = retrofit.create()

    @SingleIn(AppScope::class)
    @Provides
    fun bindWithdrawalApi(@Authorized retrofit: Retrofit): WithdrawalApi = retrofit.create()

    @SingleIn(AppScope::class)
    @Provides
    fun bindFinancesApi(@Authorized retrofit: Retrofit): FinancesApi = retrofit.create()

    @SingleIn(AppScope::class)
    @Provides
    fun bindTransactionHistoryApi(@Authorized retrofit: Retrofit): TransactionHistoryApi =
        retrofit.create()

    @SingleIn(AppScope::class)
    @Provides
    fun bindInternalTransferApi(@Authorized retrofit: Retrofit): InternalTransferApi =
        retrofit.create()

    @SingleIn(AppScope::class)
    @Provides
    fun bindAffiliateTransferApi(@Authorized retrofit: Retrofit): AffiliateTransferApi =
        retrofit.create()
}
