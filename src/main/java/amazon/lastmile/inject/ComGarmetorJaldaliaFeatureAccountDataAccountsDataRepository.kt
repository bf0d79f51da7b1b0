/*
 * Binds AccountsRepository to AccountsDataRepository, so code asking for the domain interface gets
 * the injected data-layer instance, returned as is without a cast.
 */
package amazon.lastmile.inject


import com.garmetor.jaldalia.feature.account.data.AccountsDataRepository
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(AccountsDataRepository::class)
public interface ComGarmetorJaldaliaFeatureAccountDataAccountsDataRepository {
  @Provides
  fun provideAccountsDataRepositoryAccountsRepository(accountsDataRepository:
      AccountsDataRepository): AccountsRepository =
      accountsDataRepository
}
