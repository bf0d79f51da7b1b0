/*
 * Binds the my-friends component to the concrete more-in-authorized parent, whose bindings it
 * reaches through the public parentComponent property. It implements MyFriendsInMore together with
 * its merged counterpart interface and is singled in MyFriendsScope. Its nested Factory supplies
 * createMyFriendsInMore, so the parent can create the child by casting itself to the parent type.
 * It then passes itself to the class's create function.
 */
package com.garmetor.jaldalia.feature.more.routing.di

import com.garmetor.common.feature.myfriends.domain.di.MyFriendsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(MyFriendsScope::class)
@Component
@MergeComponent(MyFriendsScope::class)
@Origin(value = MyFriendsInMore::class)
public abstract class MyFriendsInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  public val parentComponent: MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : MyFriendsInMore,
    MyFriendsInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  /**
   * Because of the cast below, only a MoreInAuthorized component may implement this Factory; any
   * other implementer would fail with a ClassCastException when createMyFriendsInMore is called.
   */
  public interface Factory : MyFriendsInMore.Factory {
    // The parent component implements this factory and is passed on as the parent.
    public override fun createMyFriendsInMore(): MyFriendsInMore =
        MyFriendsInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
  }
}
