/*
 * Registers the account screens' view models in the component that kotlin-inject-anvil builds for
 * AuthorizedScope. Each provider wraps a factory lambda generated by kotlin-inject, together with
 * the view model's class, and adds the result to a set multibinding. Factories with no parameters
 * go into the Set of ViewModelProvider. Factories that need runtime data go into the Set of
 * AssistedViewModelProvider.
 */
package com.garmetor.core.domain.di

import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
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
interface AuthorizedAccountUiModule {

    /**
     * No arguments are needed, so this wrapper goes into the plain ViewModelProvider set rather
     * than the assisted one.
     */
    @Provides
    @IntoSet
    fun bindAccountsViewModel(factory: () -> AccountsViewModel): ViewModelProvider = ViewModelProvider(AccountsViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindCreateAccountViewModel(factory: () -> CreateAccountViewModel): ViewModelProvider = ViewModelProvider(CreateAccountViewModel::class, factory)

    /**
     * The Account comes from whoever calls the factory, not from the graph, which is why this
     * binding lands in the assisted set.
     */
    @Provides
    @IntoSet
    fun bindAccountDetailsViewModel(
        factory: (Account) -> AccountDetailsViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(AccountDetailsViewModel::class, factory)

    /**
     * Callers must pass the arguments in the declared order: the Account first, then the
     * ToActivationNavigateFrom value.
     */
    @Provides
    @IntoSet
    fun bindTradingActivationViewModel(
        factory: (Account, ToActivationNavigateFrom) -> TradingActivationViewModel
    ): AssistedViewModelProvider = ViewModelProvider(TradingActivationViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindAccountSettingsViewModel(
        factory: (AccountSettings) -> AccountSettingsViewModel
    ): AssistedViewModelProvider = ViewModelProvider(AccountSettingsViewModel::class, factory)
}
