package com.garmetor.jaldalia.feature.account.data.di

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.account.data.AccountsApi
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AuthorizedScope::class)
interface AccountsDataModule {

    @Provides
    @SingleIn(AuthorizedScope::class)
    fun bindAccountsApi(@Authorized retrofit: Retrofit): AccountsApi =
        retrofit.create(AccountsApi::class.java)
}
