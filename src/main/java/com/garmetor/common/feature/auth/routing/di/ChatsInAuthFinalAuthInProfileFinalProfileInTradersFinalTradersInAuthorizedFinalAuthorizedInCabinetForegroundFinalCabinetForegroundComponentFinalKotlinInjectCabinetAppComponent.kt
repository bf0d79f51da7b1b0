package com.garmetor.common.feature.auth.routing.di

import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Child kotlin-inject component for ChatsScope, with bindings marked SingleIn(ChatsScope) kept
 * once per instance of it. Bindings the chats code needs from outside come from the parent passed
 * to the constructor, which the Component annotation exposes here. The Merged supertype brings in
 * everything contributed to ChatsScope.
 */
@Origin(ChatsInAuth::class)
@SingleIn(ChatsScope::class)
@MergeComponent(scope = ChatsScope::class)
@Component
abstract class ChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : 
    ChatsInAuth,
    ChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

  /**
   * Whatever implements this interface gains createChatsInAuth.
   */
  interface Factory : ChatsInAuth.Factory {
    /**
     * The cast means only the parent component type may implement Factory: any other implementer
     * compiles but throws ClassCastException when this is called. Each call builds a child
     * component around that parent.
     */
    override fun createChatsInAuth(): ChatsInAuth = ChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
  }
}
