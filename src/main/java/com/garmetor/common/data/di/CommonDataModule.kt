/*
 * Supplies the three Retrofit API interfaces to the app-scoped kotlin-inject graph. Each one is
 * generated from the @Authorized Retrofit instance and kept as one shared instance per AppScope.
 */
package com.garmetor.common.data.di

import com.garmetor.common.data.NotificationsApi
import com.garmetor.common.data.UserApi
import com.garmetor.common.data.VerificationApi
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import retrofit2.create
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface CommonDataModule {
    @Provides
    @SingleIn(AppScope::class)
    fun bindNotificationsApi(@Authorized retrofit: Retrofit): NotificationsApi {
        // The reified create() extension picks the interface from the declared return type.
        return retrofit.create()
    }

    @Provides
    @SingleIn(AppScope::class)
    fun bindUserApi(@Authorized retrofit: Retrofit): UserApi {
        return retrofit.create()
    }

    @Provides
    @SingleIn(AppScope::class)
    fun bindVerificationApi(@Authorized retrofit: Retrofit): VerificationApi {
        return retrofit.create()
    }
}
