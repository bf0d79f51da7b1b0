/*
 * Gives the auth feature's Retrofit service interfaces as app-scoped singletons and adds the auth
 * response serializer to the form serializer set. AuthApi is built on the Unauthorized Retrofit,
 * while verification and logout use the Authorized one. So the qualifier on each parameter decides
 * which client setup those calls use.
 */
package com.garmetor.common.feature.auth.data.di

import com.garmetor.common.feature.auth.data.AuthApi
import com.garmetor.common.feature.auth.data.AuthVerificationApi
import com.garmetor.common.feature.auth.data.LogoutApi
import com.garmetor.common.feature.auth.data.entity.AuthResponse
import com.garmetor.common.feature.form.data.di.FormSerializer
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.data.network.di.Unauthorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn

import kotlinx.serialization.KSerializer

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import retrofit2.Retrofit
import retrofit2.create

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface AuthDataModule {

    @SingleIn(AppScope::class)
    @Provides
    fun bindAuthApi(
        @Unauthorized retrofit: Retrofit,
    ): AuthApi {
        // create() is Retrofit's reified extension, so it takes the service type from the declared
        // return type.
        return retrofit.create()
    }

    @SingleIn(AppScope::class)
    @Provides
    fun bindAuthVerificationApi(
        @Authorized retrofit: Retrofit,
    ): AuthVerificationApi {
        return retrofit.create()
    }

    @SingleIn(AppScope::class)
    @Provides
    fun bindLogoutApi(
        @Authorized retrofit: Retrofit,
    ): LogoutApi {
        return retrofit.create()
    }

    /**
     * IntoSet puts this serializer into the set of KSerializer<*> that carries the FormSerializer
     * qualifier.
     */
    @FormSerializer
    @IntoSet
    @Provides
    fun bindAuthFormResponseSerializer(): KSerializer<*> {
        return AuthResponse.serializer()
    }
}
