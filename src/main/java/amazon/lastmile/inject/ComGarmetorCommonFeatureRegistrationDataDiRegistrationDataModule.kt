/*
 * Provides the two registration APIs. RegistrationDataModule's default methods build each one from
 * a differently qualified Retrofit. Both are held once per AppScope component, so repeated
 * injections share one instance.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.registration.data.AuthorizedRegistrationApi
import com.garmetor.common.feature.registration.data.UnauthorizedRegistrationApi
import com.garmetor.common.feature.registration.data.di.RegistrationDataModule
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.data.network.di.Unauthorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(RegistrationDataModule::class)
interface ComGarmetorCommonFeatureRegistrationDataDiRegistrationDataModule : RegistrationDataModule {

    @Provides
    @SingleIn(AppScope::class)
    override fun bindAuthorizedRegistrationApi(
        @Authorized retrofit: Retrofit
    ): AuthorizedRegistrationApi = super.bindAuthorizedRegistrationApi(retrofit)

    @Provides
    @SingleIn(AppScope::class)
    override fun bindUnauthorizedRegistrationApi(
        @Unauthorized retrofit: Retrofit
    ): UnauthorizedRegistrationApi = super.bindUnauthorizedRegistrationApi(retrofit)
}
