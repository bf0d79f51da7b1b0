/*
 * Provides the banners and calendar services in the authorized scope. Each is created once per
 * scope from the Retrofit instance qualified as authorized.
 */
package com.garmetor.jaldalia.feature.dashboard.data.di

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.dashboard.data.BannersApi
import com.garmetor.jaldalia.feature.dashboard.data.CalendarApi

import me.tatarka.inject.annotations.Provides

import retrofit2.Retrofit
import retrofit2.create

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AuthorizedScope::class)
interface DashboardDataModule {

    @SingleIn(AuthorizedScope::class)
    @Provides
    fun bindBannersApi(@Authorized retrofit: Retrofit): BannersApi {
        // The reified create extension takes the service type from the declared return type.
        return retrofit.create()
    }

    @SingleIn(AuthorizedScope::class)
    @Provides
    fun bindCalendarApi(@Authorized retrofit: Retrofit): CalendarApi {
        return retrofit.create()
    }
}
