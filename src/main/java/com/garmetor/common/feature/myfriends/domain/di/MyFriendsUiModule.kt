/*
 * Registers the MyFriends screens' view models in the MyFriendsScope set of ViewModelProvider
 * entries. Each entry pairs a view model class with a factory lambda, so an instance is built only
 * when that lambda is called.
 */
package com.garmetor.common.feature.myfriends.domain.di

import com.garmetor.common.feature.myfriends.ui.screen.myfriends.MyFriendsViewModel
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.partnership.PartnershipAgreementViewModel
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(MyFriendsScope::class)
interface MyFriendsUiModule {
    /**
     * IntoSet adds each provider to the multibound set instead of replacing it.
     */
    @IntoSet
    @Provides
    fun bindMyFriendsViewModel(
        factory: () -> MyFriendsViewModel,
    ): ViewModelProvider = ViewModelProvider(MyFriendsViewModel::class, factory)
    @IntoSet
    @Provides
    fun bindPartnershipAgreementViewModel(
        factory: () -> PartnershipAgreementViewModel,
    ): ViewModelProvider = ViewModelProvider(PartnershipAgreementViewModel::class, factory)
}
