/*
 * Adds the Google Authenticator view model to the scope's set of ViewModelProvider entries, so it
 * can be created from a GoogleAuthenticatorCredentials value.
 */
package com.garmetor.common.feature.googleauthenticator.domain.di

import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.GoogleAuthenticatorViewModel
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(GoogleAuthenticatorScope::class)
interface GoogleAuthenticatorUiModule {

    /**
     * kotlin-inject supplies the lambda from the view model's constructor. IntoSet lets other
     * modules add their providers beside this one.
     */
    @IntoSet
    @Provides
    fun bindGoogleAuthenticatorViewModel(
        factory: (GoogleAuthenticatorCredentials) -> GoogleAuthenticatorViewModel,
    ): ViewModelProvider = ViewModelProvider(factory)
}
