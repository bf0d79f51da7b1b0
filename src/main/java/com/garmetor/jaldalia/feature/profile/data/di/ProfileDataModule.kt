/*
 * Tells the dependency graph, within AppScope, how to build ProfileApi: Retrofit generates it from
 * the @Authorized Retrofit instance.
 */
package com.garmetor.jaldalia.feature.profile.data.di

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.common.feature.profile.data.ProfileApi
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import retrofit2.create
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
internal interface ProfileDataModule {

    /**
     * SingleIn keeps one instance per AppScope, shared by every consumer.
     */
    @Provides
    @SingleIn(AppScope::class)
    fun bindProfileApi(@Authorized retrofit: Retrofit): ProfileApi = retrofit.create()
}
