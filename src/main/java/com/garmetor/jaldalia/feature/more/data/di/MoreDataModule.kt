/*
 * Puts one shared MoreApi into the app-scoped graph. Retrofit builds it from the instance marked
 * Authorized, so its calls go through that client's setup.
 */
package com.garmetor.jaldalia.feature.more.data.di

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.data.MoreApi
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import retrofit2.create
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface MoreDataModule {
    /**
     * SingleIn(AppScope) makes all users share one generated client.
     */
    @Provides
    @SingleIn(AppScope::class)
    fun bindMoreApi(
        @Authorized retrofit: Retrofit,
    ): MoreApi = retrofit.create()
}
