/*
 * Holds this screen's state as one immutable value: three groups of copiers (current, history and
 * partners), each with its own load state, plus detail flags, the selected copier or partner, that
 * partner's referrals, the referral tab and paging state.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.domain.entity.NoDataMessage
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs
import com.garmetor.uikit.component.NextPageLoadingState

/**
 * Compose may treat this class as stable and skip recomposing when an equal state arrives, so
 * changes must come as copies made with copy. Only copiersType has no default, so every
 * construction must pass it. All three load states start as NotStarted, and paging starts as
 * Loaded.
 */
@Immutable
data class ViewState(
    val contentLoadStateCopyingNow: ContentLoadState = ContentLoadState.NotStarted,
    val contentLoadStateCopiersHistory: ContentLoadState = ContentLoadState.NotStarted,
    val contentLoadStatePartnersCopiers: ContentLoadState = ContentLoadState.NotStarted,
    val changeCopyingStatusLoading: Boolean = false,
    val copiersHistory: Copiers.History? = null,
    val currentCopiers: Copiers.Current? = null,
    val partnerCopiers: Copiers.Partners? = null,
    val noDataMessage: List<NoDataMessage> = listOf(),
    val currency: String? = null,
    val showCopierDetails: Boolean = false,
    val showPartnerDetails: Boolean = false,
    val selectedCopier: Copier? = null,
    val selectedPartner: Partner? = null,
    val selectedPartnerReferrals: List<Copier.Referral> = listOf(),
    val selectedReferralsPartner: Partner? = null,
    val copiersType: CopiersType,
    val currentReferralTab: ReferralProgramTabs = ReferralProgramTabs.Referrals,
    val nextPageLoadingState: NextPageLoadingState = NextPageLoadingState.Loaded,
)
