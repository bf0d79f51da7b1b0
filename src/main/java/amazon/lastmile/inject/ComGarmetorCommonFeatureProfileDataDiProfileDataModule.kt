/*
 * Exposes ProfileApi to the dependency graph by re-declaring ProfileDataModule's binding with
 * injection annotations and delegating to its default body.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.profile.data.ProfileApi
import com.garmetor.common.feature.profile.data.di.ProfileDataModule
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(ProfileDataModule::class)
interface ComGarmetorCommonFeatureProfileDataDiProfileDataModule : ProfileDataModule {

    @Provides
    @SingleIn(AppScope::class)
    override fun bindProfileApi(
        @Authorized retrofit: Retrofit
    ): ProfileApi = super.bindProfileApi(retrofit)
}
