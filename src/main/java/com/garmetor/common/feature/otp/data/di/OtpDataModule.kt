/*
 * Contributes the two OTP service interfaces to the app-scoped component, each built by Retrofit's
 * reified create from the declared return type. The @Unauthorized or @Authorized qualifier picks
 * which Retrofit instance backs each API. @SingleIn keeps one instance per AppScope component.
 */
package com.garmetor.common.feature.otp.data.di

import com.garmetor.common.feature.otp.data.AuthorizedOtpApi
import com.garmetor.common.feature.otp.data.UnauthorizedOtpApi
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.data.network.di.Unauthorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn

import me.tatarka.inject.annotations.Provides

import retrofit2.Retrofit
import retrofit2.create

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo


@ContributesTo(AppScope::class)
interface OtpDataModule {

    @Provides
    @SingleIn(AppScope::class)
    fun bindUnauthorizedOtpApi(@Unauthorized retrofit: Retrofit): UnauthorizedOtpApi {
        return retrofit.create()
    }

    @Provides
    @SingleIn(AppScope::class)
    fun bindAuthorizedOtpApi(@Authorized retrofit: Retrofit): AuthorizedOtpApi {
        return retrofit.create()
    }
}
