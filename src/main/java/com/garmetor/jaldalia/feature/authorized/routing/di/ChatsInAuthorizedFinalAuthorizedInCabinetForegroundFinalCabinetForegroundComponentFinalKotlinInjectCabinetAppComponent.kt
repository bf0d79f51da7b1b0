/*
 * Supplies the concrete kotlin-inject component behind ChatsInAuthorized, merging the ChatsScope
 * contributions. It keeps the authorized parent component as a constructor dependency so chats
 * bindings can draw on it.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Component
@MergeComponent(ChatsScope::class)
@SingleIn(ChatsScope::class)
@Origin(ChatsInAuthorized::class)
abstract class ChatsInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInAuthorized,
    ChatsInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
    interface Factory : ChatsInAuthorized.Factory {
        /**
         * The cast assumes this Factory is only implemented by the authorized parent component; on
         * any other implementer it throws ClassCastException before the child component is
         * created.
         */
        override fun createChatsInAuthorized(): ChatsInAuthorized =
            ChatsInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            )
    }
}
