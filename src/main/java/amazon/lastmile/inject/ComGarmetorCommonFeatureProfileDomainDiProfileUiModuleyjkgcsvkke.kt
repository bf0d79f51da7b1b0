/*
 * Adds the profile and time-zone settings view models to the Set<ViewModelProvider> multibinding.
 * It does so by re-declaring ProfileUiModule's defaults with @Provides and @IntoSet and delegating
 * to them.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.profile.domain.di.ProfileUiModule
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(ProfileUiModule::class)
interface ComGarmetorCommonFeatureProfileDomainDiProfileUiModuleyjkgcsvkke : ProfileUiModule {

    /**
     * No-argument lambda, so every invocation constructs a new ProfileViewModel before super wraps
     * it.
     */
    @IntoSet
    @Provides
    override fun bindProfileViewModel(
        factory: () -> ProfileViewModel
    ): ViewModelProvider = super.bindProfileViewModel(factory)

    /**
     * Same no-argument pattern, applied to TimeZoneSettingsViewModel.
     */
    @IntoSet
    @Provides
    override fun bindTimeZoneSettingsViewModel(
        factory: () -> TimeZoneSettingsViewModel
    ): ViewModelProvider = super.bindTimeZoneSettingsViewModel(factory)
}
