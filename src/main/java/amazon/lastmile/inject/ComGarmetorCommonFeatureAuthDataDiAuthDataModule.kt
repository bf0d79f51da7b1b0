/*
 * Registers the auth data layer with kotlin-inject: three Retrofit-backed APIs and one form
 * serializer, with Origin naming AuthDataModule as their source. The Retrofit qualifiers split the
 * APIs. AuthApi gets the Unauthorized instance. AuthVerificationApi and LogoutApi get the
 * Authorized one.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.data.AuthApi
import com.garmetor.common.feature.auth.data.AuthVerificationApi
import com.garmetor.common.feature.auth.data.LogoutApi
import com.garmetor.common.feature.auth.data.di.AuthDataModule
import com.garmetor.common.feature.form.data.di.FormSerializer
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.data.network.di.Unauthorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.serialization.KSerializer
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Each binding runs AuthDataModule's own body, with the injected Retrofit where one is needed.
 */
@Origin(value = AuthDataModule::class)
interface ComGarmetorCommonFeatureAuthDataDiAuthDataModule : AuthDataModule {
  /**
   * The Unauthorized qualifier is the only thing keeping this API on a different Retrofit from the
   * two below. Dropping it would turn this into a request for a plain Retrofit.
   */
  @Provides
  @SingleIn(AppScope::class)
  override fun bindAuthApi(@Unauthorized
  unauthorizedRetrofit: Retrofit): AuthApi = super.bindAuthApi(unauthorizedRetrofit)
  
  /**
   * IntoSet adds this serializer as one element of the FormSerializer-qualified
   * Set<KSerializer<*>>. Other modules can then add theirs without a duplicate-binding clash.
   */
  @FormSerializer
  @IntoSet
  @Provides
  override fun bindAuthFormResponseSerializer(): KSerializer<*> = super.bindAuthFormResponseSerializer()
  
  @Provides
  @SingleIn(AppScope::class)
  override fun bindAuthVerificationApi(@Authorized
  authorizedRetrofit: Retrofit): AuthVerificationApi = super.bindAuthVerificationApi(authorizedRetrofit)
  
  @Provides
  @SingleIn(AppScope::class)
  override fun bindLogoutApi(@Authorized
  authorizedRetrofit: Retrofit): LogoutApi = super.bindLogoutApi(authorizedRetrofit)
}
