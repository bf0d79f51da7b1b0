/*
 * Keeps the referral program and its filter as state flows, and loads the program from the API for
 * the date range that the current filter implies. Calling filtering stores the new filter and then
 * reloads, so the program always matches the filter it was fetched with. The dismissed-banner
 * state lives in app preferences, separate from the API data. Partnership agreement forms are
 * fetched and submitted through the same API using the form mappers.
 */
package com.garmetor.common.feature.myfriends.data

import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetor.common.feature.form.data.mapper.toDomainFormModel
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.myfriends.data.mapper.toBannerFromId
import com.garmetor.common.feature.myfriends.data.mapper.toDomainModel
import com.garmetor.common.feature.myfriends.domain.MyFriendsRepository
import com.garmetor.common.feature.myfriends.domain.di.MyFriendsScope
import com.garmetor.common.feature.myfriends.domain.entity.ReferralBanner
import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter
import com.garmetor.common.feature.myfriends.domain.entity.ReferralProgram
import com.garmetor.common.feature.myfriends.domain.entity.SubmitPartnershipAgreementResult
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.lib.annotation.SingleIn
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@ContributesBinding(MyFriendsScope::class)
@SingleIn(MyFriendsScope::class)
class MyFriendsDataRepository @Inject constructor(
    private val myFriendsApi: MyFriendsApi,
    private val appPreferences: AppPreferences,
) : MyFriendsRepository {
    /**
     * Stays null until fetchReferralProgram has completed at least once.
     */
    private val _referralProgram = MutableStateFlow<ReferralProgram?>(null)
    override val referralProgram: Flow<ReferralProgram?> = _referralProgram

    private val _referralFilter = MutableStateFlow(ReferralFilter(
        ReferralFilter.ReceiveStatus.All,
        ReferralFilter.Period.AllTime,
    ))
    override val referralFilter: Flow<ReferralFilter> = _referralFilter

    override suspend fun fetchReferralProgram() {
        // Bounds are ISO date strings from LocalDate.toString, and today is the inclusive end. Any
        // period not listed, such as AllTime, calls the API with no bounds.
        _referralProgram.value = when (_referralFilter.value.period) {
            // The range runs from January 1 of the current year through today.
            ReferralFilter.Period.Year -> myFriendsApi.getBringFriend(
                "${LocalDate.now().year}-01-01",
                LocalDate.now().toString()
            )
            // withDayOfMonth(1) starts the range on the first day of the current month.
            ReferralFilter.Period.Month -> myFriendsApi.getBringFriend(
                LocalDate.now().withDayOfMonth(1).toString(),
                LocalDate.now().toString()
            )
            // Subtracting six days and counting today gives a seven-day inclusive window.
            ReferralFilter.Period.Week -> myFriendsApi.getBringFriend(
                LocalDate.now().minusDays(6).toString(),
                LocalDate.now().toString()
            )
            is ReferralFilter.Period.YourRange -> myFriendsApi.getBringFriend(
                (_referralFilter.value.period as ReferralFilter.Period.YourRange).dateFrom.toString(),
                (_referralFilter.value.period as ReferralFilter.Period.YourRange).dateTo.toString()
            )
            else -> myFriendsApi.getBringFriend()
        }.toDomainModel(_referralFilter.value)
    }

    override suspend fun filtering(referralFilter: ReferralFilter) {
        // The filter must be set before fetching, because fetchReferralProgram reads
        // _referralFilter.value to pick the range.
        _referralFilter.value = referralFilter
        fetchReferralProgram()
    }

    // Closed banners are stored as a separator-joined list of banner ids.
    override val closedReferralBanner: Flow<ReferralBanner?> =
        appPreferences.data
            .map { preferences -> preferences[BANNERS_KEY]?.split(BANNER_LIST_SEPARATOR)?.firstNotNullOfOrNull { id -> toBannerFromId(id) } }

    /**
     * Each call appends TERMS plus a separator, so the stored text always ends with one. Splitting
     * it therefore yields an empty last element, and the closedReferralBanner flow passes that
     * element to toBannerFromId as well.
     */
    override suspend fun setBannerStatusClosed() {
        appPreferences.edit {
            this[BANNERS_KEY] = (this[BANNERS_KEY] ?: "") + TERMS + BANNER_LIST_SEPARATOR
        }
    }

    override suspend fun readPartnershipAgreementForm(): Form =
        myFriendsApi.getPartnershipAgreement().result.toDomainFormModel()

    override suspend fun submitPartnershipAgreementForm(form: Form): SubmitPartnershipAgreementResult {
        // The response is not read, so a failure shows up only as an exception thrown by this
        // call.
        myFriendsApi.submitPartnershipAgreement(form.toNetworkModel())
        return SubmitPartnershipAgreementResult
    }
}

private val BANNERS_KEY = stringPreferencesKey("BANNERS")
private const val BANNER_LIST_SEPARATOR = ","

/**
 * The banner id written when a banner is closed.
 */
const val TERMS = "terms"
