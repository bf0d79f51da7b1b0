package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.core.domain.entity.UserId

// Shows the details of the referral with the given id together with its partner, if one is known
internal fun openReferralDetails(state: ViewState, userId: UserId): ViewState {
    // A null anywhere in the copiers chain, or no matching id, leaves referral null.
    val referral = state.copiers?.copiers?.referrals?.find { it.id == userId }
    val partnerId = referral?.partnerId
    // Without a partnerId the predicate never matches, so partner is null but details still open.
    val partner = state.copiers?.copiers?.partners?.find { partnerId != null && it.clientUid == partnerId }
    return state.copy(showCopierDetails = true, selectedPartner = partner)
}
