/*
 * Re-exposes MyFriendsUiModule under a flat name here, so any component extending this empty
 * interface inherits that module's declarations.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.myfriends.domain.di.MyFriendsUiModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = MyFriendsUiModule::class)
public interface ComGarmetorCommonFeatureMyfriendsDomainDiMyFriendsUiModuleeznsdbzebq :
    MyFriendsUiModule
