/*
 * Declares a kotlin-inject child component that is built on top of the cabinet foreground
 * component, which it keeps as parentComponent. Bindings scoped with SingleIn(AuthorizedScope) are
 * held by this child. A nested Factory gives the parent a default way to create the child, so
 * callers only need a Factory to reach the authorized graph.
 */
package com.garmetor.jaldalia.app.di

import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.lib.annotation.SingleIn

import me.tatarka.inject.annotations.Component

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// Final component of the authorized scope; its bindings come from the merged interfaces.
@SingleIn(AuthorizedScope::class)
@Component
@MergeComponent(AuthorizedScope::class)
@Origin(AuthorizedInCabinetForeground::class)
abstract class AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent (
	@Component val parentComponent: CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : AuthorizedInCabinetForeground, AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

	/**
	 * The default method casts the factory itself to the parent component type, so any implementer
	 * that is not that component fails with a ClassCastException when the method is called.
	 */
	interface Factory : AuthorizedInCabinetForeground.Factory {
		// Implemented by the parent component, which becomes the child's parentComponent.
		override fun createAuthorizedInCabinetForeground(): AuthorizedInCabinetForeground =
			AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
				this as CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
			)
	}
}
