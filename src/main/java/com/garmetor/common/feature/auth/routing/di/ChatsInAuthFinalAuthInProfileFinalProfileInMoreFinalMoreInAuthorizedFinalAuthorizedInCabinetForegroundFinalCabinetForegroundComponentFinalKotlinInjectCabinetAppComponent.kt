/*
 * Builds the chats dependency container that sits under the auth-in-profile parent on the path
 * that passes through More before it reaches the app component. Code holding that parent calls
 * createChatsInAuth on its Factory, which wraps the parent in a new instance of this class. That
 * instance then serves ChatsInAuth and the ChatsScope bindings merged into its Merged supertype,
 * and takes any other type from the parent.
 */
package com.garmetor.common.feature.auth.routing.di

import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * SingleIn(ChatsScope) objects live as long as one instance of this component, so two
 * createChatsInAuth calls give two separate sets of them. The parent must keep its Component
 * marker, or the types it provides would not be available for injection here.
 */
@SingleIn(ChatsScope::class)
@MergeComponent(scope = ChatsScope::class)
@Component
@Origin(ChatsInAuth::class)
abstract class ChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component
    val parentComponent: AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInAuth,
    ChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * Only the More-path parent can implement this interface, because the cast throws
     * ClassCastException for any other receiver.
     */
    interface Factory : ChatsInAuth.Factory {
        // The factory is implemented by the parent component, which is passed on to the generated creator.
        override fun createChatsInAuth(): ChatsInAuth =
            ChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            )
    }
}
