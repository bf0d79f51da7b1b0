/*
 * Builds the chats dependency container that sits under the auth-in-profile parent on the path
 * that ends at the app component. Code holding that parent calls createChatsInAuth on its Factory,
 * which wraps the parent in a new instance of this class. That instance then serves ChatsInAuth
 * and the ChatsScope bindings merged into its Merged supertype, and takes any other type it needs
 * from the parent.
 */
package com.garmetor.common.feature.auth.routing.di

import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Objects scoped with SingleIn(ChatsScope) are kept once per instance of this component, so each
 * createChatsInAuth call starts a fresh set rather than sharing an earlier one. The parent stays
 * marked as a Component so that the types it provides can be injected here.
 */
@SingleIn(ChatsScope::class)
@MergeComponent(scope = ChatsScope::class)
@Component
@Origin(ChatsInAuth::class)
abstract class ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component
    val parentComponent: AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInAuth,
    ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * The cast throws ClassCastException when the receiver is not the expected parent type, so
     * only that parent component can implement this interface.
     */
    interface Factory : ChatsInAuth.Factory {
        // The factory is implemented by the parent component, which is passed on to the generated creator.
        override fun createChatsInAuth(): ChatsInAuth =
            ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            )
    }
}
