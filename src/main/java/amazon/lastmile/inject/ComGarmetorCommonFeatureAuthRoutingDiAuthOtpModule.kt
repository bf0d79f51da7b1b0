/*
 * Provides the OTP flow component used during authentication, built from OtpFlowComponent.Factory
 * and the LoginModel in the graph.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.routing.di.AuthOtpModule
import com.garmetor.common.feature.otp.routing.di.AuthOtp
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AuthOtpModule::class)
interface ComGarmetorCommonFeatureAuthRoutingDiAuthOtpModule : AuthOtpModule {
  @Provides
  @SingleIn(AuthScope::class)
  @AuthOtp
  override fun bindOtpFlowComponent(factory: OtpFlowComponent.Factory,
  model: LoginModel): OtpFlowComponent = super.bindOtpFlowComponent(factory, model)
}
