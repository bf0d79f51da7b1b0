/*
 * Binds the OtpFlowComponent used during registration under the @RegistrationOtp qualifier, so it
 * stays distinct from any other OtpFlowComponent binding. The provider takes the OTP component
 * factory and the current RegistrationModel and forwards both to RegistrationOtpModule's default.
 * It is marked SingleIn for RegistrationScope.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.routing.di.RegistrationOtp
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.routing.di.RegistrationOtpModule
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = RegistrationOtpModule::class)
public interface ComGarmetorCommonFeatureRegistrationRoutingDiRegistrationOtpModule :
    RegistrationOtpModule {
  @Provides
  @RegistrationOtp
  @SingleIn(RegistrationScope::class)
  public
      override fun bindOtpFlowComponent(otpFlowComponentFactory: OtpFlowComponent.Factory,
      registrationModel: RegistrationModel): OtpFlowComponent =
      super.bindOtpFlowComponent(otpFlowComponentFactory, registrationModel)
}
