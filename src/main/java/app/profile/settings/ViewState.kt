/*
 * Immutable state of the profile settings screen, covering the tab, user, language, theme, load
 * markers, banners and refresh flag.
 */
package app.profile.settings

import account.model.User
import app.menu.MenuMarker
import app.onboarding2.PersonalDataConfirmation
import app.onboarding2.ProfileState
import resource2.UiText

/**
 * Every field is a val, so a new state is made by copying.
 */
data class ViewState(
    val currentTab: ProfileState,
    val user: User?,
    val currentLanguage: UiText?,
    val currentTheme: UiText?,
    val headerLoadState: MenuMarker,
    val verificationLoadState: MenuMarker,
    val personalDataConfirmation: PersonalDataConfirmation?,
    val bannerArguments: String = "",
    val showAvatarSettingsBottomSheet: Boolean,
    val verificationBanners: List<BannerArgument>,
    val isRefreshing: Boolean,
)
