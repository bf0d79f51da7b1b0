/*
 * Registers each registration screen's view model with the dependency graph so that a shared
 * lookup can create them on demand. Every provider method wraps a kotlin-inject function factory
 * in a ViewModelProvider. Through @IntoSet, each one adds it to a single multibound
 * Set<ViewModelProvider>. No view model is built until its factory is invoked.
 */
package com.garmetor.common.feature.registration.domain

import com.garmetor.common.feature.registration.ui.screen.basic.BasicRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.email.ChangeEmailViewModel
import com.garmetor.common.feature.registration.ui.screen.form.RegistrationFormViewModel
import com.garmetor.common.feature.registration.ui.screen.phone.ChangePhoneViewModel
import com.garmetor.common.feature.registration.ui.screen.signup.SignupViewModel
import com.garmetor.common.feature.registration.ui.screen.skip.SkipRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.submit.SubmitRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.sumsub.SumSubViewModel
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * Because this interface is contributed to RegistrationScope, the eight bindings below are merged
 * only into the component generated for that scope; a graph without it gets none of these set
 * entries.
 */
@ContributesTo(scope = RegistrationScope::class)
public interface RegistrationUiModule {

    /**
     * The lambda parameter uses kotlin-inject's function injection: each call builds a new view
     * model with its dependencies resolved then, so registering it here costs nothing until a
     * screen asks.
     */
    @Provides
    @IntoSet
    public fun bindBasicRegistrationViewModel(
        factory: () -> BasicRegistrationViewModel,
    ): ViewModelProvider = ViewModelProvider(factory)

    @Provides
    @IntoSet
    public fun bindChangeEmailViewModel(
        factory: () -> ChangeEmailViewModel,
    ): ViewModelProvider = ViewModelProvider(factory)

    @Provides
    @IntoSet
    public fun bindChangePhoneViewModel(
        factory: () -> ChangePhoneViewModel,
    ): ViewModelProvider = ViewModelProvider(factory)

    @Provides
    @IntoSet
    public fun bindRegistrationFormViewModel(
        factory: () -> RegistrationFormViewModel,
    ): ViewModelProvider = ViewModelProvider(factory)

    @Provides
    @IntoSet
    public fun bindSignupViewModel(
        factory: () -> SignupViewModel,
    ): ViewModelProvider = ViewModelProvider(factory)

    @Provides
    @IntoSet
    public fun bindSubmitRegistrationViewModel(
        factory: () -> SubmitRegistrationViewModel,
    ): ViewModelProvider = ViewModelProvider(factory)

    @Provides
    @IntoSet
    public fun bindSkipRegistrationViewModel(
        factory: () -> SkipRegistrationViewModel,
    ): ViewModelProvider = ViewModelProvider(factory)

    @Provides
    @IntoSet
    public fun bindSumSubViewModel(
        factory: () -> SumSubViewModel,
    ): ViewModelProvider = ViewModelProvider(factory)
}
