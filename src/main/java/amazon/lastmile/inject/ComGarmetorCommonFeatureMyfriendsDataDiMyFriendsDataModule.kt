/*
 * Re-exposes MyFriendsDataModule under a flat name, so any component extending this empty
 * interface inherits everything that module declares.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.myfriends.data.di.MyFriendsDataModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = MyFriendsDataModule::class)
public interface ComGarmetorCommonFeatureMyfriendsDataDiMyFriendsDataModule : MyFriendsDataModule
