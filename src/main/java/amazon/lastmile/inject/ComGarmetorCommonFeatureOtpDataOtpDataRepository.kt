/*
 * Binds OtpDataRepository as the OtpRepository implementation, so code depending on the domain
 * interface receives the data-layer class from the component.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.otp.data.OtpDataRepository
import com.garmetor.common.feature.otp.domain.OtpRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = OtpDataRepository::class)
public interface ComGarmetorCommonFeatureOtpDataOtpDataRepository {
  @Provides
  public
      /**
       * Returns the argument as is; OtpRepository and OtpDataRepository then resolve to the same
       * instance.
       */
      fun provideOtpDataRepositoryOtpRepository(otpDataRepository: OtpDataRepository): OtpRepository =
      otpDataRepository
}
