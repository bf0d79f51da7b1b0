/*
 * Registers the account feature's view-model providers with kotlin-inject by overriding each
 * binding of AuthorizedUiModulewdccfxudaz with @Provides and @IntoSet and delegating to the
 * parent's default body. Factories that need input (an Account, an AccountSettings, or an Account
 * plus a ToActivationNavigateFrom) become AssistedViewModelProvider set entries. The two
 * argument-free factories become ViewModelProvider entries. A new binding here has to pick the
 * return type that matches whether its factory takes inputs.
 */
package amazon.lastmile.inject

import com.garmetor.core.domain.di.AuthorizedUiModulewdccfxudaz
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

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(AuthorizedUiModulewdccfxudaz::class)
public interface ComGarmetorCoreDomainDiAuthorizedUiModulewdccfxudaz :
    AuthorizedUiModulewdccfxudaz {
    /**
     * The Account handed to the factory comes from whoever invokes it, not from the injector; only
     * the lambda itself is injected.
     */
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindAccountDetailsViewModel(factory: (Account) -> AccountDetailsViewModel): AssistedViewModelProvider =
        super.bindAccountDetailsViewModel(
            factory,
        )

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindAccountSettingsViewModel(factory: (AccountSettings) -> AccountSettingsViewModel): AssistedViewModelProvider =
        super.bindAccountSettingsViewModel(
            factory,
        )

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindAccountsViewModel(factory: () -> AccountsViewModel): ViewModelProvider = super.bindAccountsViewModel(
        factory,
    )

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindCreateAccountViewModel(factory: () -> CreateAccountViewModel): ViewModelProvider = super.bindCreateAccountViewModel(
        factory,
    )

    /**
     * Two-argument factory: both the Account and the ToActivationNavigateFrom come from the
     * caller, in that order.
     */
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindTradingActivationViewModel(factory: (Account, ToActivationNavigateFrom) -> TradingActivationViewModel): AssistedViewModelProvider =
        super.bindTradingActivationViewModel(
            factory,
        )
}
