/*
 * Contributes the GoogleAuthReminderApi binding to AppScope as one instance, built from the
 * Retrofit qualified as Authorized.
 */
package com.garmetor.common.feature.googleauthenticator.data.di

import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthReminderApi
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn

import me.tatarka.inject.annotations.Provides

import retrofit2.Retrofit

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface GoogleAuthReminderDataModule {

    @SingleIn(AppScope::class)
    @Provides
    fun bindGoogleAuthReminderApi(@Authorized retrofit: Retrofit): GoogleAuthReminderApi {
        // create builds a runtime proxy whose calls use this Retrofit's base URL and converters.
        return retrofit.create(GoogleAuthReminderApi::class.java)
    }

}
