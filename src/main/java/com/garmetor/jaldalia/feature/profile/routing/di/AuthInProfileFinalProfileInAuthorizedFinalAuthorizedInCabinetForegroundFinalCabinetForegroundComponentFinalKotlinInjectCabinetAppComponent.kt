/*
 * Concrete auth-scope component whose only constructor argument is the full profile parent chain.
 * Through that parent, its dependencies can be resolved from the enclosing graphs. Its bindings
 * come from AuthInProfile and from whatever the merged interface collects for AuthScope. The
 * parent creates it through the nested factory.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * AuthScope singletons live once per instance of this component, not once per app.
 */
@SingleIn(AuthScope::class)
@MergeComponent(
    scope = AuthScope::class,
)
@Component
@Origin(value = AuthInProfile::class)
public abstract class AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component
    public val parentComponent: ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : AuthInProfile,
    AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
    /**
     * Each call builds a fresh component, so AuthScope singletons are not shared between calls.
     * The cast throws ClassCastException if anything other than that parent component implements
     * this factory.
     */
    public interface Factory : AuthInProfile.Factory {
        // Implemented by the parent profile component, which hands itself to this component.
        override fun createAuthInProfile(): AuthInProfile =
            AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            )
    }
}
