/*
 * Lets a kotlin-inject component implementing MoreInAuthorized.Factory bind itself as that
 * factory. That binding feeds the MoreFlowComponent provider, so both types resolve inside this
 * component.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.authorized.routing.di.MoreInAuthorized
import com.garmetor.jaldalia.feature.more.routing.di.MoreFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(value = MoreInAuthorized.Factory::class)
@Subcomponent
public abstract interface ComGarmetorJaldaliaFeatureAuthorizedRoutingDiMoreInAuthorizedFactory : MoreInAuthorized.Factory {
  /**
   * Returns the component itself. It is injected as the factory parameter of
   * provideMoreFlowComponent.
   */
  @Provides
  public fun provideMoreInAuthorizedFactory(): MoreInAuthorized.Factory = this

  @Provides
  public override fun provideMoreFlowComponent(factory: MoreInAuthorized.Factory): MoreFlowComponent = super.provideMoreFlowComponent(factory)
}
