/*
 * Makes a component that implements OtpFlowComponent.Factory also provide that factory, so
 * dependents asking for the factory receive the component itself.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(value = OtpFlowComponent.Factory::class)
@Subcomponent
public interface ComGarmetorCommonFeatureOtpRoutingDiOtpFlowComponentFactory :
    OtpFlowComponent.Factory {
  @Provides
  public fun provideOtpFlowComponentFactory(): OtpFlowComponent.Factory = this
}
