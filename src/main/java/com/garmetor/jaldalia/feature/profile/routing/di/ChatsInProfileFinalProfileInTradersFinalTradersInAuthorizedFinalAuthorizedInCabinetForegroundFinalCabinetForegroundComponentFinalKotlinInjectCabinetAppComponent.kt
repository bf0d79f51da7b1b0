/*
 * Builds the same ChatsScope graph as the profile-in-more variant, but under the traders parent
 * component. The parent is taken through the constructor so its bindings stay visible to chats
 * code. Each call to createChatsInProfile builds a new child, so scoped instances are shared only
 * within one returned object.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.traders.routing.di.ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Merging and scoping match the sibling component: ChatsScope contributions land in the Merged
 * supertype, with one instance per scoped binding per component.
 */
@MergeComponent(ChatsScope::class)
@SingleIn(ChatsScope::class)
@Component
@Origin(value = ChatsInProfile::class)
abstract class ChatsInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInProfile, ChatsInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  interface Factory : ChatsInProfile.Factory {
    /**
     * This works only when Factory is mixed into the traders parent component, and any other
     * implementor fails the cast at runtime.
     */
    override fun createChatsInProfile(): ChatsInProfile = ChatsInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
  }
}
