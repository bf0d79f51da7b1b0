/*
 * Provides the seven finances API services, each one built from the Retrofit instance qualified
 * with @Authorized. Every method delegates to FinancesDataModule's default body through super.
 * Each is annotated @SingleIn(AppScope::class), so each API object is created at most once per
 * AppScope instance and then shared. The methods are independent of one another: none of them
 * consumes another's result, so their order does not matter.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.data.AffiliateTransferApi
import com.garmetor.common.feature.finances.data.DepositApi
import com.garmetor.common.feature.finances.data.FinancesApi
import com.garmetor.common.feature.finances.data.InternalTransferApi
import com.garmetor.common.feature.finances.data.TransactionHistoryApi
import com.garmetor.common.feature.finances.data.WalletsApi
import com.garmetor.common.feature.finances.data.WithdrawalApi
import com.garmetor.common.feature.finances.data.di.FinancesDataModule
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = FinancesDataModule::class)
public interface ComGarmetorCommonFeatureFinancesDataDiFinancesDataModule : FinancesDataModule {
  @SingleIn(AppScope::class)
  @Provides
  public override
      fun bindAffiliateTransferApi(@Authorized retrofit: Retrofit): AffiliateTransferApi = super.bindAffiliateTransferApi(retrofit)

  @SingleIn(AppScope::class)
  @Provides
  public override fun bindDepositApi(@Authorized retrofit: Retrofit): DepositApi =
      super.bindDepositApi(retrofit)

  @SingleIn(AppScope::class)
  @Provides
  public override fun bindFinancesApi(@Authorized retrofit: Retrofit): FinancesApi =
      super.bindFinancesApi(retrofit)

  @SingleIn(AppScope::class)
  @Provides
  public override fun bindInternalTransferApi(@Authorized retrofit: Retrofit): InternalTransferApi =
      super.bindInternalTransferApi(retrofit)

  @SingleIn(AppScope::class)
  @Provides
  public override fun bindTransactionHistoryApi(@Authorized retrofit: Retrofit): TransactionHistoryApi =
      super.bindTransactionHistoryApi(retrofit)

  @SingleIn(AppScope::class)
  @Provides
  public override fun bindWalletsApi(@Authorized retrofit: Retrofit): WalletsApi =
      super.bindWalletsApi(retrofit)

  @SingleIn(AppScope::class)
  @Provides
  public override fun bindWithdrawalApi(@Authorized retrofit: Retrofit): WithdrawalApi =
      super.bindWithdrawalApi(retrofit)
}
