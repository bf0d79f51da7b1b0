/*
 * Lets anything that injects the domain RegistrationRepository receive RegistrationDataRepository,
 * which implements it.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.registration.data.RegistrationDataRepository
import com.garmetor.common.feature.registration.domain.RegistrationRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(RegistrationDataRepository::class)
interface ComGarmetorCommonFeatureRegistrationDataRegistrationDataRepository {

    /**
     * A plain upcast with no scope, so whether instances are shared depends on how
     * RegistrationDataRepository is provided.
     */
    @Provides
    fun provideRegistrationDataRepositoryRegistrationRepository(registrationDataRepository: RegistrationDataRepository): RegistrationRepository =
        registrationDataRepository
}
