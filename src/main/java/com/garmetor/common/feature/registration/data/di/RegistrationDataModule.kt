/*
 * Builds both registration API interfaces, once each per app scope, from the Retrofit instances
 * distinguished by the Authorized and Unauthorized qualifiers.
 */
package com.garmetor.common.feature.registration.data.di

import com.garmetor.common.feature.registration.data.AuthorizedRegistrationApi
import com.garmetor.common.feature.registration.data.UnauthorizedRegistrationApi
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.data.network.di.Unauthorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import retrofit2.create
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface RegistrationDataModule {

    @Provides
    @SingleIn(AppScope::class)
    fun bindUnauthorizedRegistrationApi(@Unauthorized retrofit: Retrofit): UnauthorizedRegistrationApi = retrofit.create()

    @Provides
    @SingleIn(AppScope::class)
    fun bindAuthorizedRegistrationApi(@Authorized retrofit: Retrofit): AuthorizedRegistrationApi = retrofit.create()
}
