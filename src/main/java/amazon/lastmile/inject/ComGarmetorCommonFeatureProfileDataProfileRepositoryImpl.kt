/*
 * Binds the domain ProfileRepository interface to ProfileRepositoryImpl, so consumers asking for
 * the interface receive the data-layer class.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.profile.data.ProfileRepositoryImpl
import com.garmetor.common.feature.profile.domain.ProfileRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(ProfileRepositoryImpl::class)
interface ComGarmetorCommonFeatureProfileDataProfileRepositoryImpl {

    /**
     * Carries no scope, so how long an instance lives follows however ProfileRepositoryImpl itself
     * is provided.
     */
    @Provides
    fun provideProfileRepositoryImplProfileRepository(profileRepositoryImpl: ProfileRepositoryImpl): ProfileRepository =
        profileRepositoryImpl
}
