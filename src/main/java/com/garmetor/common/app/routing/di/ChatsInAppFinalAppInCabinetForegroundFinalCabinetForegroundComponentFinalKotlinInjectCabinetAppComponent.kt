/*
 * Concrete merged chats-scope component, built on the cabinet-foreground app component passed in
 * as its parent, whose bindings it can read. Its Factory gives the parent createChatsInApp.
 */
package com.garmetor.common.app.routing.di

import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import me.tatarka.inject.annotations.Component

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(ChatsScope::class)
@Component
@MergeComponent(scope = ChatsScope::class)
@Origin(ChatsInApp::class)
public abstract class ChatsInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component public val parentComponent: AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInApp, ChatsInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
    interface Factory : ChatsInApp.Factory {
        override fun createChatsInApp(): ChatsInApp {
            // Only the parent component type may implement this factory, because the cast throws
            // ClassCastException for any other implementer.
            return ChatsInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
        }
    }
}
