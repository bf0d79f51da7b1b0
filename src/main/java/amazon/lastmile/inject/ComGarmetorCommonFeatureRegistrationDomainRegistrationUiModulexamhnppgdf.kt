/*
 * Contributes one ViewModelProvider per registration screen to the set that kotlin-inject gathers
 * from every @IntoSet provider of that type. Each override receives a no-argument lambda that
 * builds its view model and passes it unchanged to the matching default in RegistrationUiModule,
 * which produces the provider. No method here adds logic of its own, so any change in how a
 * provider behaves belongs in RegistrationUiModule rather than in these overrides.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.registration.domain.RegistrationUiModule
import com.garmetor.common.feature.registration.ui.screen.basic.BasicRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.email.ChangeEmailViewModel
import com.garmetor.common.feature.registration.ui.screen.form.RegistrationFormViewModel
import com.garmetor.common.feature.registration.ui.screen.phone.ChangePhoneViewModel
import com.garmetor.common.feature.registration.ui.screen.signup.SignupViewModel
import com.garmetor.common.feature.registration.ui.screen.skip.SkipRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.submit.SubmitRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.sumsub.SumSubViewModel
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = RegistrationUiModule::class)
public interface ComGarmetorCommonFeatureRegistrationDomainRegistrationUiModulexamhnppgdf :
    RegistrationUiModule {
  /**
   * The view model is not created here. kotlin-inject hands over a lambda, and an instance exists
   * only once something invokes it. Entries are merged by set membership, so two providers that
   * compare equal end up as a single entry.
   */
  @IntoSet
  @Provides
  public
      override fun bindBasicRegistrationViewModel(input: () -> BasicRegistrationViewModel):
      ViewModelProvider = super.bindBasicRegistrationViewModel(input)

  @IntoSet
  @Provides
  public
      override fun bindChangeEmailViewModel(input: () -> ChangeEmailViewModel):
      ViewModelProvider = super.bindChangeEmailViewModel(input)

  @IntoSet
  @Provides
  public
      override fun bindChangePhoneViewModel(input: () -> ChangePhoneViewModel):
      ViewModelProvider = super.bindChangePhoneViewModel(input)

  @IntoSet
  @Provides
  public
      override fun bindRegistrationFormViewModel(input: () -> RegistrationFormViewModel):
      ViewModelProvider = super.bindRegistrationFormViewModel(input)

  @IntoSet
  @Provides
  public
      /**
       * SignupViewModel, like every other builder in this module, takes no runtime arguments, so
       * its provider needs no screen-specific input from the caller.
       */
      override fun bindSignupViewModel(input: () -> SignupViewModel): ViewModelProvider
      = super.bindSignupViewModel(input)

  @IntoSet
  @Provides
  public
      override fun bindSkipRegistrationViewModel(input: () -> SkipRegistrationViewModel):
      ViewModelProvider = super.bindSkipRegistrationViewModel(input)

  @IntoSet
  @Provides
  public
      override fun bindSubmitRegistrationViewModel(input: () -> SubmitRegistrationViewModel):
      ViewModelProvider = super.bindSubmitRegistrationViewModel(input)

  @IntoSet
  @Provides
  public
      override fun bindSumSubViewModel(input: () -> SumSubViewModel): ViewModelProvider
      = super.bindSumSubViewModel(input)
}
