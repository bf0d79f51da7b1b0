/*
 * Supplies MyFriendsApi to the AppScope graph, merged in through ContributesTo, by turning the
 * Authorized Retrofit instance into the service implementation.
 */
package com.garmetor.common.feature.myfriends.data.di

import com.garmetor.common.feature.myfriends.data.MyFriendsApi
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import retrofit2.create
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface MyFriendsDataModule {

    /**
     * SingleIn caches the result, so each AppScope component creates the service only once.
     */
    @SingleIn(AppScope::class)
    @Provides
    fun bindMyFriendsApi(@Authorized retrofit: Retrofit): MyFriendsApi = retrofit.create()

}
