/*
 * Builds the OTP flow component used for withdrawals from an OtpFlowComponent factory and a
 * WithdrawalModel, reusing the inherited WithdrawalOtpModule logic.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel
import com.garmetor.common.feature.finances.routing.di.WithdrawalOtpModule
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.routing.di.WithdrawalOtp
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(WithdrawalOtpModule::class)
public interface ComGarmetorCommonFeatureFinancesRoutingDiWithdrawalOtpModule :
    WithdrawalOtpModule {
  @Provides
  @WithdrawalOtp
  @SingleIn(FinancesScope::class)
  public override fun bindOtpFlowComponent(factory: OtpFlowComponent.Factory, arguments: WithdrawalModel):
      OtpFlowComponent = super.bindOtpFlowComponent(factory, arguments)
}
