/*
 * Lets a kotlin-inject component that extends this interface bind ProfileInTraders.Factory to
 * itself, because the provider method returns the implementing instance.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.traders.routing.di.ProfileInTraders
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

/**
 * Origin points back to ProfileInTraders.Factory, the type this subcomponent contract is built
 * around.
 */
@Origin(value = ProfileInTraders.Factory::class)
@Subcomponent
interface `ComGarmetorJaldaliaFeatureTradersRoutingDiProfileInTradersFactory` : ProfileInTraders.Factory {
  // Redeclared only to mark the inherited factory accessor as a provider.
  @Provides
  fun provideProfileInTradersFactory(): ProfileInTraders.Factory = this
}
