/*
 * Contributes an app-scoped kotlin-inject provider that builds the global search API from the
 * Retrofit instance qualified as Authorized.
 */
package com.garmetor.jaldalia.feature.globalsearch.data.di

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.globalsearch.data.GlobalSearchApi
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import retrofit2.create
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface GlobalSearchDataModule {

    /**
     * Scoped with SingleIn, so the API client is created once per AppScope component and shared by
     * every caller.
     */
    @SingleIn(AppScope::class)
    @Provides
    fun bindGlobalSearchApi(@Authorized retrofit: Retrofit): GlobalSearchApi {
        return retrofit.create()
    }
}
