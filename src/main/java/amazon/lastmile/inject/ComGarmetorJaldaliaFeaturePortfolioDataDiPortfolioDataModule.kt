/*
 * Provides the PortfolioApi in AppScope from the Retrofit instance qualified as Authorized,
 * delegating the construction to the super implementation in PortfolioDataModule.
 */
package amazon.lastmile.inject

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.portfolio.data.PortfolioApi
import com.garmetor.jaldalia.feature.portfolio.data.di.PortfolioDataModule
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Component contribution originating from [PortfolioDataModule].
 */
@Origin(value = PortfolioDataModule::class)
interface ComGarmetorJaldaliaFeaturePortfolioDataDiPortfolioDataModule : PortfolioDataModule {
  @SingleIn(AppScope::class)
  @Provides
  public override
      /**
       * Only a Retrofit bound with the Authorized qualifier matches this parameter, and an
       * unqualified Retrofit binding is not used.
       */
      fun bindPortfolioApi(@Authorized retrofit: Retrofit): PortfolioApi = super.bindPortfolioApi(retrofit)
}
