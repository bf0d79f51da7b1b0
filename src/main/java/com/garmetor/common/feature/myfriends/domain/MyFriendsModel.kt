/*
 * Exposes the my-friends referral state to the presentation layer as a single instance per
 * MyFriendsScope, built on ReactiveModel. Its flows read from MyFriendsRepository and
 * CommonRepository, and they drop nulls and consecutive equal values so collectors only see
 * changes. Actions go the other way, and each one delegates to a repository call: fetching the
 * program, changing the filter, closing the banner, and reading or submitting the partnership
 * agreement form.
 */
package com.garmetor.common.feature.myfriends.domain

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.User
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.formGenerator
import com.garmetor.common.feature.myfriends.domain.di.MyFriendsScope
import com.garmetor.common.feature.myfriends.domain.entity.ReferralBanner
import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter
import com.garmetor.common.feature.myfriends.domain.entity.ReferralProgram
import com.garmetor.common.feature.myfriends.domain.entity.SubmitPartnershipAgreementResult
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task0
import ru.evlarex.remo.Task1

@SingleIn(MyFriendsScope::class)
class MyFriendsModel @Inject constructor(
    private val myFriendsRepository: MyFriendsRepository,
    commonRepository: CommonRepository,
    @FlowCoroutineScope(MyFriendsScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    val user: Flow<User> = commonRepository.user()
        .filterNotNull()
        .distinctUntilChanged()

    val referralProgram: Flow<ReferralProgram> = myFriendsRepository.referralProgram
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * No null filtering is applied here because the repository declares this flow non-nullable.
     */
    val referralFilter: Flow<ReferralFilter> = myFriendsRepository.referralFilter
        .distinctUntilChanged()

    val referralBannerStatusClosed: Flow<ReferralBanner> = myFriendsRepository.closedReferralBanner
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * The repository call returns Unit, so the fetched program can only reach observers through
     * the repository flows.
     */
    val fetchBringFriend: Task0<Unit> = task {
        myFriendsRepository.fetchReferralProgram()
    }

    /**
     * Forwards the chosen filter to the repository; the filter decides which referrals and
     * statistics the mapper keeps.
     */
    val changeFilter: Task1<ReferralFilter, Unit> = task { referralFilter ->
        myFriendsRepository.filtering(referralFilter)
    }

    /**
     * Reads the agreement form and submits the filled form through the repository, producing a
     * SubmitPartnershipAgreementResult.
     */
    val partnershipAgreementFormGenerator: FormGenerator<Unit, SubmitPartnershipAgreementResult> = formGenerator(
        fetchForm = myFriendsRepository::readPartnershipAgreementForm,
        submitForm = myFriendsRepository::submitPartnershipAgreementForm
    )

    /**
     * This is a plain suspend call rather than a task, so the caller supplies the coroutine.
     */
    suspend fun setBannerStatusClosed() {
        myFriendsRepository.setBannerStatusClosed()
    }
}
