/*
 * Adds the profile and time zone settings view models to the profile scope's multibound set of
 * ViewModelProvider entries. Each entry is keyed by its class and holds a kotlin-inject lambda
 * that builds the view model when invoked. The lambda takes no caller-supplied arguments, so every
 * dependency comes from the graph.
 */
package com.garmetor.common.feature.profile.domain.di

import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(ProfileScope::class)
public interface ProfileUiModuleApp {

    @Provides
    @IntoSet
    public fun bindProfileViewModel(factory: () -> ProfileViewModel): ViewModelProvider =
        ViewModelProvider(ProfileViewModel::class, factory)

    @Provides
    @IntoSet
    public fun bindTimeZoneSettingsViewModel(
        factory: () -> TimeZoneSettingsViewModel,
    ): ViewModelProvider =
        ViewModelProvider(TimeZoneSettingsViewModel::class, factory)
}
