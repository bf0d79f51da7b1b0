/*
 * Adds the registration screens' view models to kotlin-inject's multibound sets. It re-declares
 * each default of RegistrationUiModulenwufmnqwng with @Provides @IntoSet and delegates to it.
 * Every screen here takes no creation input, so each lambda is `() -> X` and its entry joins the
 * ViewModelProvider set.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.registration.domain.RegistrationUiModulenwufmnqwng
import com.garmetor.common.feature.registration.ui.screen.basic.BasicRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.email.ChangeEmailViewModel
import com.garmetor.common.feature.registration.ui.screen.form.RegistrationFormViewModel
import com.garmetor.common.feature.registration.ui.screen.phone.ChangePhoneViewModel
import com.garmetor.common.feature.registration.ui.screen.signup.SignupViewModel
import com.garmetor.common.feature.registration.ui.screen.skip.SkipRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.submit.SubmitRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.sumsub.SumSubViewModel
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(RegistrationUiModulenwufmnqwng::class)
public interface ComGarmetorCommonFeatureRegistrationDomainRegistrationUiModulenwufmnqwng :
    RegistrationUiModulenwufmnqwng {
  /**
   * The injector hands over a lambda that builds BasicRegistrationViewModel, and the parent
   * default turns it into the set entry.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindBasicRegistrationViewModel(viewModel: () -> BasicRegistrationViewModel):
      ViewModelProvider = super.bindBasicRegistrationViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindChangeEmailViewModel(viewModel: () -> ChangeEmailViewModel):
      ViewModelProvider = super.bindChangeEmailViewModel(viewModel)

  /**
   * No-argument factory for ChangePhoneViewModel.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindChangePhoneViewModel(viewModel: () -> ChangePhoneViewModel):
      ViewModelProvider = super.bindChangePhoneViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindRegistrationFormViewModel(viewModel: () -> RegistrationFormViewModel):
      ViewModelProvider = super.bindRegistrationFormViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindSignupViewModel(viewModel: () -> SignupViewModel): ViewModelProvider =
      super.bindSignupViewModel(viewModel)

  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindSkipRegistrationViewModel(viewModel: () -> SkipRegistrationViewModel):
      ViewModelProvider = super.bindSkipRegistrationViewModel(viewModel)

  /**
   * No-argument factory for SubmitRegistrationViewModel.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindSubmitRegistrationViewModel(viewModel: () ->
      SubmitRegistrationViewModel): ViewModelProvider =
      super.bindSubmitRegistrationViewModel(viewModel)

  /**
   * Binds the registration package's SumSubViewModel, which is not the same class as the profile
   * one despite the shared method name.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindSumSubViewModel(viewModel: () -> SumSubViewModel): ViewModelProvider =
      super.bindSumSubViewModel(viewModel)

  /**
   * Takes no lambda and names no view model type. It adds one AssistedViewModelProvider, whatever
   * the parent default returns, and is the only entry of that type from this interface.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun emptyAssistedViewModelProviders(): AssistedViewModelProvider =
      super.emptyAssistedViewModelProviders()
}
