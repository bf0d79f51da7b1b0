/*
 * Lets a kotlin-inject component that extends this interface bind FinancesInTraders.Factory to
 * itself, because the provider method returns the implementing instance.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.traders.routing.di.FinancesInTraders
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

/**
 * Origin points back to FinancesInTraders.Factory, the type this subcomponent contract is built
 * around.
 */
@Origin(value = FinancesInTraders.Factory::class)
@Subcomponent
interface `ComGarmetorJaldaliaFeatureTradersRoutingDiFinancesInTradersFactory` : FinancesInTraders.Factory {
  // Redeclared only to mark the inherited factory accessor as a provider.
  @Provides
  fun provideFinancesInTradersFactory(): FinancesInTraders.Factory = this
}
