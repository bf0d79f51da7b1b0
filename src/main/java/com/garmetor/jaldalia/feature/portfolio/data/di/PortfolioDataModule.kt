/*
 * Adds to the AppScope graph one PortfolioApi, which Retrofit builds from the instance qualified
 * as @Authorized.
 */
package com.garmetor.jaldalia.feature.portfolio.data.di

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.portfolio.data.PortfolioApi
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(scope = AppScope::class)
interface PortfolioDataModule {

    /**
     * SingleIn keeps one instance per scope, so retrofit.create runs once.
     */
    @SingleIn(AppScope::class)
    @Provides
    fun bindPortfolioApi(@Authorized retrofit: Retrofit): PortfolioApi = retrofit.create(PortfolioApi::class.java)
}
