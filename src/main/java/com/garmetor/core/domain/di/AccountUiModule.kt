/*
 * Adds the account screens' view-model providers to the ViewModelProvider set of the authorized
 * scope. Each binding pairs a view-model class, which acts as the lookup key, with an injected
 * factory lambda. The factory's parameter types are the runtime arguments a screen must supply,
 * such as an Account or AccountSettings, and the no-argument factories need nothing extra. Every
 * provider is marked IntoSet, so adding a screen means adding one more method of the same shape.
 */
package com.garmetor.core.domain.di

import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountSettings
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsViewModel
import com.garmetor.jaldalia.feature.account.ui.activation.TradingActivationViewModel
import com.garmetor.jaldalia.feature.account.ui.create.CreateAccountViewModel
import com.garmetor.jaldalia.feature.account.ui.details.AccountDetailsViewModel
import com.garmetor.jaldalia.feature.account.ui.navigation.ToActivationNavigateFrom
import com.garmetor.jaldalia.feature.account.ui.settings.AccountSettingsViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AuthorizedScope::class)
interface AccountUiModule {
    @Provides
    @IntoSet
    fun bindAccountDetailsViewModel(
        factory: (Account) -> AccountDetailsViewModel,
    ): ViewModelProvider = ViewModelProvider(AccountDetailsViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindAccountSettingsViewModel(
        factory: (AccountSettings) -> AccountSettingsViewModel,
    ): ViewModelProvider = ViewModelProvider(AccountSettingsViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindAccountsViewModel(factory: () -> AccountsViewModel): ViewModelProvider =
        ViewModelProvider(AccountsViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindCreateAccountViewModel(factory: () -> CreateAccountViewModel): ViewModelProvider =
        ViewModelProvider(CreateAccountViewModel::class, factory)

    /**
     * This factory takes two arguments, the account and the origin the activation screen was
     * opened from, and both must be passed when the view model is created.
     */
    @Provides
    @IntoSet
    fun bindTradingActivationViewModel(
        factory: (Account, ToActivationNavigateFrom) -> TradingActivationViewModel,
    ): ViewModelProvider = ViewModelProvider(TradingActivationViewModel::class, factory)
}
