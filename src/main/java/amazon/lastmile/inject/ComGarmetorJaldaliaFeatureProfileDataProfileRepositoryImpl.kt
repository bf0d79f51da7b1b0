/*
 * Binds ProfileRepositoryImpl as ProfileRepository, so code injecting the interface receives the
 * implementation kotlin-inject constructs.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.profile.data.ProfileRepositoryImpl
import com.garmetor.jaldalia.feature.profile.domain.ProfileRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(
    value = ProfileRepositoryImpl::class,
)
public interface ComGarmetorJaldaliaFeatureProfileDataProfileRepositoryImpl {
  @Provides
  public
      /**
       * Returns its argument unchanged; only the declared return type matters, widening the
       * instance to ProfileRepository.
       */
      fun provideProfileRepositoryImplProfileRepository(profileRepositoryImpl: ProfileRepositoryImpl):
      ProfileRepository = profileRepositoryImpl
}
