/*
 * Gives the concrete kotlin-inject component for ChatsInAuth, merged over the chats scope and
 * built on the full app, cabinet and auth component as its parent. Its Factory's createChatsInAuth
 * casts the implementing object to that parent type and builds a new child from it. The Factory
 * must therefore be implemented only by that parent component; any other implementer throws
 * ClassCastException at the cast.
 */
package com.garmetor.common.feature.auth.routing.di

import com.garmetor.common.app.routing.di.AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(ChatsScope::class)
@Origin(value = ChatsInAuth::class)
@MergeComponent(scope = ChatsScope::class)
@Component
abstract class ChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  val parentComponent: AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged,
    ChatsInAuth {
  /**
   * Each createChatsInAuth call builds a new component, so chats-scoped singletons live only as
   * long as that instance.
   */
  interface Factory :
    com.garmetor.common.feature.auth.routing.di.ChatsInAuth.Factory {
    // The factory is implemented by the parent auth component, which becomes the parent of the chats component.
    override fun createChatsInAuth(): ChatsInAuth =
      ChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
        this as AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
      )
  }
}
