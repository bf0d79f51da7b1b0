/*
 * Concrete ChangeLocaleInProfile component, built on the profile component passed to its
 * constructor. Marking parentComponent with @Component exposes the parent's bindings to this
 * child. The Merged interface brings in contributions made to ChangeLocaleScope. Origin links the
 * class back to the ChangeLocaleInProfile declaration.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.locale.change.domain.di.ChangeLocaleScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import me.tatarka.inject.annotations.Component

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Scoped and merged for the same scope as ChangeLocaleInProfile, so its SingleIn bindings live as
 * long as this component.
 */
@SingleIn(ChangeLocaleScope::class)
@Component
@MergeComponent(scope = ChangeLocaleScope::class)
@Origin(value = ChangeLocaleInProfile::class)
public abstract class ChangeLocaleInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component
    public val parentComponent: ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChangeLocaleInProfile,
    ChangeLocaleInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * The cast below requires the implementing object to be that profile component, or the call
     * throws ClassCastException. Each call builds a new component, so scoped instances are never
     * shared between calls.
     */
    public interface Factory : ChangeLocaleInProfile.Factory {
        // Implemented by the parent component, which is passed on to the child component.
        public override fun createChangeLocaleInProfile(): ChangeLocaleInProfile =
            ChangeLocaleInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            )
    }
}
