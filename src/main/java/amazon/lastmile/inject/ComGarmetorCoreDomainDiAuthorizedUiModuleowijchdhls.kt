/*
 * Adds ViewModelProviders for the account screens of the authorized area to the graph's
 * ViewModelProvider set. Each override forwards its builder lambda to AuthorizedAccountUiModule's
 * default. Some of these lambdas take runtime values, so a screen can be built for a particular
 * Account, AccountSettings or ToActivationNavigateFrom value, while the others take no arguments.
 */
package amazon.lastmile.inject

import com.garmetor.core.domain.di.AuthorizedAccountUiModule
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

@Origin(value = AuthorizedAccountUiModule::class)
public interface ComGarmetorCoreDomainDiAuthorizedUiModuleowijchdhls :
    AuthorizedAccountUiModule {
  @IntoSet
  @Provides
  public override
      /**
       * The Account is supplied when the lambda is invoked, not by the graph, so the same provider
       * can build details for any account.
       */
      fun bindAccountDetailsViewModel(input: (Account) -> AccountDetailsViewModel):
      ViewModelProvider = super.bindAccountDetailsViewModel(input)

  @IntoSet
  @Provides
  public override
      fun bindAccountSettingsViewModel(input: (AccountSettings) -> AccountSettingsViewModel):
      ViewModelProvider = super.bindAccountSettingsViewModel(input)

  @IntoSet
  @Provides
  public override fun bindAccountsViewModel(input: () -> AccountsViewModel): ViewModelProvider
      = super.bindAccountsViewModel(input)

  @IntoSet
  @Provides
  public override fun bindCreateAccountViewModel(input: () -> CreateAccountViewModel):
      ViewModelProvider = super.bindCreateAccountViewModel(input)

  @IntoSet
  @Provides
  public override
      /**
       * This builder takes two runtime arguments: the Account and a ToActivationNavigateFrom
       * value. Both come from the caller, in that order, rather than from the graph.
       */
      fun bindTradingActivationViewModel(input: (Account, ToActivationNavigateFrom) ->
      TradingActivationViewModel): ViewModelProvider = super.bindTradingActivationViewModel(input)
}
