/*
 * Concrete kotlin-inject component for ChatsInProfile, merged for ChatsScope as a child of the
 * profile-in-authorized component chain. The parent component is passed to the constructor and
 * marked @Component, so its bindings resolve here, while the Merged supertype brings in ChatsScope
 * contributions. The nested Factory supplies createChatsInProfile for ChatsInProfile.Factory.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(ChatsScope::class)
@Component
@MergeComponent(ChatsScope::class)
@Origin(ChatsInProfile::class)
abstract class ChatsInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInProfile,
    ChatsInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    interface Factory : ChatsInProfile.Factory {
        override fun createChatsInProfile(): ChatsInProfile {
            // Casts this factory to the parent component type, so only that parent can implement
            // Factory; any other implementer throws ClassCastException here. Each call builds a
            // new component instance.
            return ChatsInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            )
        }
    }
}
