/*
 * Holds one immutable snapshot of the profile screen's state, whose defaults describe the screen
 * before anything has loaded: the Profile tab, no user, both load states NotStarted, no banners
 * and no refresh running.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.User
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.common.feature.profile.ui.screen.profile.entity.PersonalDataConfirmation
import com.garmetor.common.feature.profile.ui.screen.profile.entity.ProfileTab
import ru.evlarex.resources.TextRef

/**
 * Compose treats instances as unchanging and may skip recomposition when an equal state arrives,
 * so the state should change only through new instances, for example via copy, and never by
 * mutating the banner list.
 */
@Immutable
data class ViewState(
    val currentTab: ProfileTab = ProfileTab.Profile,
    val user: User? = null,
    val currentLanguage: TextRef? = null,
    val currentTheme: TextRef? = null,
    val headerLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val verificationLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val personalDataConfirmation: PersonalDataConfirmation? = null,
    val bannerArguments: String = "",
    val showAvatarSettingsBottomSheet: Boolean = false,
    val verificationBanners: List<VerificationBanner> = emptyList(),
    val isRefreshing: Boolean = false,
)
