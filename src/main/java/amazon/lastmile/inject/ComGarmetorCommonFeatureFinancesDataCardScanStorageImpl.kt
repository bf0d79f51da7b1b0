/*
 * Binds the CardScanStorage interface to CardScanStorageImpl, so consumers receive the
 * implementation through the domain type.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.data.CardScanStorageImpl
import com.garmetor.common.feature.finances.domain.cardscanner.CardScanStorage
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = CardScanStorageImpl::class)
public interface ComGarmetorCommonFeatureFinancesDataCardScanStorageImpl {
  @Provides
  public
      /**
       * The same injected CardScanStorageImpl object is returned, typed as CardScanStorage, and no
       * scope is added at this level.
       */
      fun provideCardScanStorageImplCardScanStorage(cardScanStorageImpl: CardScanStorageImpl):
      CardScanStorage = cardScanStorageImpl as CardScanStorage
}
