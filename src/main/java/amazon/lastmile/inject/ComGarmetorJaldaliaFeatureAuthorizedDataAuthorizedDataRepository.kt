/*
 * Binds the domain AuthorizedRepository type to AuthorizedDataRepository by returning the injected
 * instance unchanged, the same pattern as the accounts repository binding.
 */
package amazon.lastmile.inject


import com.garmetor.jaldalia.feature.authorized.data.AuthorizedDataRepository
import com.garmetor.jaldalia.feature.authorized.domain.AuthorizedRepository

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(AuthorizedDataRepository::class)
public interface ComGarmetorJaldaliaFeatureAuthorizedDataAuthorizedDataRepository {
  @Provides
  fun provideAuthorizedDataRepositoryAuthorizedRepository(authorizedDataRepository:
      AuthorizedDataRepository): AuthorizedRepository =
      authorizedDataRepository
}
