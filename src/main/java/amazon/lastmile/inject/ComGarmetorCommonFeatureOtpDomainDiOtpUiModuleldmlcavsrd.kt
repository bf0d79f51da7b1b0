/*
 * Extends OtpUiModuleldmlcavsrd to contribute an assisted OTP view model binding and a
 * ViewModelProvider entry. OtpViewModelProviders builds both from this module.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.otp.domain.di.OtpUiModuleldmlcavsrd
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.ui.OtpViewModel
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import otpui.OtpViewModelProviders
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(OtpUiModuleldmlcavsrd::class)
public interface ComGarmetorCommonFeatureOtpDomainDiOtpUiModuleldmlcavsrd : OtpUiModuleldmlcavsrd {
  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun bindOtpViewModel(provider: (scheme: OtpScheme) ->
      OtpViewModel): AssistedViewModelProvider = OtpViewModelProviders.bindViewModel(this, provider)

  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun emptyViewModelProviderstqsgpqsbcj(): ViewModelProvider =
      OtpViewModelProviders.emptyViewModelProvider(this)
}
