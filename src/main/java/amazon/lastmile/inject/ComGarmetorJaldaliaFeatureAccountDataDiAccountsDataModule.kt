/*
 * Provides the AccountsApi for the authorized part of the graph, built by the inherited default
 * from the Retrofit instance qualified @Authorized.
 */
package amazon.lastmile.inject

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.account.data.AccountsApi
import com.garmetor.jaldalia.feature.account.data.di.AccountsDataModule


import me.tatarka.inject.annotations.Provides

import retrofit2.Retrofit

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(AccountsDataModule::class)
public interface ComGarmetorJaldaliaFeatureAccountDataDiAccountsDataModule : AccountsDataModule {
  @SingleIn(AuthorizedScope::class)
  @Provides
  override fun bindAccountsApi(@Authorized retrofit: Retrofit): AccountsApi =
      super.bindAccountsApi(retrofit)
}
