/*
 * Binds PushMessageDataRepository as the PushMessageRepository implementation, so code that asks
 * for the domain interface receives the data-layer class.
 */
package amazon.lastmile.inject

import com.garmetor.common.data.push.PushMessageDataRepository
import com.garmetor.common.domain.push.PushMessageRepository
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = PushMessageDataRepository::class)
public interface ComGarmetorCommonDataPushPushMessageDataRepository {
  /**
   * Returns its argument as it is, so only the declared type changes to the interface.
   */
  @me.tatarka.inject.annotations.Provides
  public fun providePushMessageDataRepositoryPushMessageRepository(pushMessageDataRepository: PushMessageDataRepository):
      PushMessageRepository =
      pushMessageDataRepository
}
