/*
 * Exposes the component itself as a FinancesInMore.Factory binding and then uses that binding to
 * provide a FinancesFlowComponent by delegating to super.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.jaldalia.feature.more.routing.di.FinancesInMore
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

/**
 * Subcomponent factory contribution originating from [FinancesInMore.Factory].
 */
@Subcomponent
@Origin(value = FinancesInMore.Factory::class)
interface ComGarmetorJaldaliaFeatureMoreRoutingDiFinancesInMoreFactory :
  FinancesInMore.Factory {
  /**
   * Returning this makes the component the very factory instance that provideFinancesFlowComponent
   * receives.
   */
  @Provides
  public fun provideFinancesInMoreFactory(): FinancesInMore.Factory =
      this

  /**
   * Carries no SingleIn annotation, unlike the scoped bindings in the flow components.
   */
  @Provides
  public override
      fun provideFinancesFlowComponent(factory: FinancesInMore.Factory): FinancesFlowComponent =
      super.provideFinancesFlowComponent(factory)
}
