/*
 * Declares the data contract behind MyFriendsModel. It offers three observable streams, for the
 * program, the active filter and the closed banner. It also offers suspend commands that load the
 * program, change the filter, close the banner, and read or submit the partnership agreement form.
 */
package com.garmetor.common.feature.myfriends.domain

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.myfriends.domain.entity.ReferralBanner
import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter
import com.garmetor.common.feature.myfriends.domain.entity.ReferralProgram
import com.garmetor.common.feature.myfriends.domain.entity.SubmitPartnershipAgreementResult
import kotlinx.coroutines.flow.Flow

interface MyFriendsRepository {

    /**
     * Nullable; MyFriendsModel drops null emissions before exposing it.
     */
    val referralProgram: Flow<ReferralProgram?>

    val referralFilter: Flow<ReferralFilter>

    val closedReferralBanner: Flow<ReferralBanner?>

    suspend fun fetchReferralProgram()

    suspend fun filtering(referralFilter: ReferralFilter)

    suspend fun setBannerStatusClosed()

    suspend fun readPartnershipAgreementForm(): Form

    suspend fun submitPartnershipAgreementForm(form: Form): SubmitPartnershipAgreementResult
}
