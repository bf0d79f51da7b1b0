/*
 * Provides a single ProfileApi per AppScope, created by the Retrofit instance marked Authorized,
 * so every profile call goes through that client.
 */
package com.garmetor.common.feature.profile.data.di

import com.garmetor.common.feature.profile.data.ProfileApi
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface ProfileDataModule {

  @SingleIn(AppScope::class)
  @Provides
  fun bindProfileApi(
    @Authorized
    retrofit: Retrofit
  ): ProfileApi {
    return retrofit.create(ProfileApi::class.java)
  }

}
