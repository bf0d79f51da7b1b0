/*
 * Registers the profile feature's view-model factories in the profile scope's kotlin-inject graph.
 * Each of the first two providers adds one ViewModelProvider to a multibound set, pairing a
 * view-model class with a factory lambda that kotlin-inject supplies. The last provider adds
 * emptyViewModelProvider to a separate AssistedViewModelProvider set.
 */
package com.garmetor.common.feature.profile.domain.di

import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.core.ui.viewmodel.emptyViewModelProvider
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(ProfileScope::class)
interface ProfileUiModule {

  /**
   * The class key is stored next to the factory so the set entry identifies which view model it
   * builds.
   */
  @Provides
  @IntoSet
  fun bindProfileViewModel(factory: () -> ProfileViewModel): ViewModelProvider =
    ViewModelProvider(ProfileViewModel::class, factory)

  @Provides
  @IntoSet
  fun bindTimeZoneSettingsViewModel(factory: () -> TimeZoneSettingsViewModel): ViewModelProvider =
    ViewModelProvider(TimeZoneSettingsViewModel::class, factory)

  /**
   * This adds an entry to the assisted set even though this module declares no assisted view
   * model.
   */
  @IntoSet
  @Provides
  fun emptyAssistedViewModelProvider(): AssistedViewModelProvider = emptyViewModelProvider
}
