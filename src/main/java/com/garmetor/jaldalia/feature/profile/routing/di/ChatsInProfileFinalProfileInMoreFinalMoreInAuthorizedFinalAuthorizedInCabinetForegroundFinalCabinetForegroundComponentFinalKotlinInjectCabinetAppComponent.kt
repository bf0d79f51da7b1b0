/*
 * Builds a ChatsScope dependency graph as a child of the profile-in-more parent component, so
 * chats bindings can reach everything the parent exposes. The parent implements the nested
 * Factory, and its method passes the parent to the component's create function and returns the new
 * graph as ChatsInProfile.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.routing.di.ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * MergeComponent pulls every binding contributed to ChatsScope into the Merged supertype, and
 * SingleIn keeps each scoped binding to one instance per component object.
 */
@MergeComponent(ChatsScope::class)
@SingleIn(ChatsScope::class)
@Component
@Origin(value = ChatsInProfile::class)
abstract class ChatsInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInProfile, ChatsInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  interface Factory : ChatsInProfile.Factory {
    /**
     * The cast throws ClassCastException unless whatever implements Factory is the parent
     * component itself.
     */
    override fun createChatsInProfile(): ChatsInProfile = ChatsInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
  }
}
