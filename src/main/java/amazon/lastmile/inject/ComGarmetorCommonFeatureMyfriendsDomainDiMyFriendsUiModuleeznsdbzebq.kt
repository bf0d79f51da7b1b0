package amazon.lastmile.inject

import com.garmetor.common.feature.myfriends.domain.di.MyFriendsUiModuleeznsdbzebq
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = MyFriendsUiModuleeznsdbzebq::class)
internal interface ComGarmetorCommonFeatureMyfriendsDomainDiMyFriendsUiModuleeznsdbzebq :
    MyFriendsUiModuleeznsdbzebq
