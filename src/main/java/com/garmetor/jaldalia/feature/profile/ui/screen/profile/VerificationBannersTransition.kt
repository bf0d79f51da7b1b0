package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.garmetor.common.feature.profile.domain.entity.VerificationBanner

/**
 * Apply [ViewState.verificationBanners] transition.
 */
internal object VerificationBannersTransition {
    /**
     * Apply [ViewState.verificationBanners] transition.
     * @return new [ViewState] with appropriate feature changes.
     */
    fun transition(
        state: ViewState,
        list: List<VerificationBanner>,
    ): ViewState = state.copy(

        verificationBanners = list,
    )
}
