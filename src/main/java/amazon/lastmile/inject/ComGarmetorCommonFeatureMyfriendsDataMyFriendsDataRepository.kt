/*
 * Binds MyFriendsDataRepository as the MyFriendsRepository implementation, so consumers that ask
 * for the domain interface receive the data-layer class supplied by the enclosing component.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.myfriends.data.MyFriendsDataRepository
import com.garmetor.common.feature.myfriends.domain.MyFriendsRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = MyFriendsDataRepository::class)
public interface ComGarmetorCommonFeatureMyfriendsDataMyFriendsDataRepository {
  @Provides
  public
      /**
       * Returns its argument unchanged, so each MyFriendsRepository request gets the very
       * MyFriendsDataRepository instance the component supplies, with no wrapping.
       */
      fun provideMyFriendsDataRepositoryMyFriendsRepository(myFriendsDataRepository: MyFriendsDataRepository):
      MyFriendsRepository = myFriendsDataRepository
}
