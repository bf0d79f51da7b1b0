/*
 * Retrofit interface for the "more" feature's backend calls: the partnership agreement, partner
 * account links, bring-a-friend data, contests and their paged details, social networks, the
 * anniversary challenge and account details. Each method suspends and returns the decoded response
 * type, or Unit for the agreement submission. Nullable query parameters that default to null are
 * left out of the URL when null, so callers can omit them.
 */
package com.garmetor.jaldalia.feature.more.data

import com.garmetor.jaldalia.feature.account.data.entity.AccountResponse
import com.garmetor.jaldalia.feature.more.data.entity.AccountIdentifiersResponse
import com.garmetor.jaldalia.feature.more.data.entity.AnniversaryChallengeCurrentResponse
import com.garmetor.jaldalia.feature.more.data.entity.AnniversaryChallengeResponse
import com.garmetor.jaldalia.feature.more.data.entity.AnniversarySocialNetworkSubResponse
import com.garmetor.jaldalia.feature.more.data.entity.BringFriendResponse
import com.garmetor.jaldalia.feature.more.data.entity.CompletedChallengeResponse
import com.garmetor.jaldalia.feature.more.data.entity.ContestDetailsResponse
import com.garmetor.jaldalia.feature.more.data.entity.ContestsResponse
import com.garmetor.jaldalia.feature.more.data.entity.NewYearContestResponse
import com.garmetor.jaldalia.feature.more.data.entity.PartnerLinksResponse
import com.garmetor.jaldalia.feature.more.data.entity.PartnershipAgreementResponse
import com.garmetor.jaldalia.feature.more.data.entity.SocialsResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MoreApi {

    /**
     * Form-encoded POST. Each entry in the map is sent as one form field in the request body.
     */
    @FormUrlEncoded
    @POST("/v3/switch/partner")
    suspend fun submitPartnershipAgreement(@FieldMap fields: Map<String, String>)

    /**
     * Same path as the submission, but read with GET.
     */
    @GET("/v3/switch/partner")
    suspend fun getPartnershipAgreement(): PartnershipAgreementResponse

    @GET("/v3/accounts/get-list")
    suspend fun getPartnersLinks(): PartnerLinksResponse

    /**
     * Both date bounds default to null, so a call with no arguments sends no date filter.
     */
    @GET("/v3/bring-friend")
    suspend fun getBringFriend(
        @Query("date_from") dateFrom: String? = null,
        @Query("date_to") dateTo: String? = null,
    ): BringFriendResponse

    @GET("/v3/additionally/contests")
    suspend fun getContests(): ContestsResponse

    /**
     * isCompatibleVersion is sent as true unless the caller passes false.
     */
    @GET("/v3/additionally/new-year")
    suspend fun getNewYearDetails(
        @Query("page") page: Long,
        @Query("isCompatibleVersion") isCompatibleVersion: Boolean = true,
    ): NewYearContestResponse

    /**
     * With no arguments, this requests page 1 and leaves rating_type out.
     */
    @GET("/v3/additionally/best-of-the-best")
    suspend fun getBestOfTheBestDetails(
        @Query("page") page: Long = 1,
        @Query("rating_type") ratingType: String? = null,
    ): ContestDetailsResponse

    /**
     * A POST whose type goes in the query string, with no request body.
     */
    @POST("/v3/additionally/best-of-the-best")
    suspend fun sendBestOfTheBestParticipationRequest(
        @Query("type") type: String,
    ): AccountIdentifiersResponse

    @GET("/v3/additionally/list-social-networks")
    suspend fun getSocialNetworks(): SocialsResponse

    @GET("/v3/challenge")
    suspend fun getAnniversaryChallenge(): AnniversaryChallengeResponse

    @GET("/v3/challenge/current")
    suspend fun getAnniversaryChallengeCurrent(): AnniversaryChallengeCurrentResponse

    @GET("/v3/challenge/social-network-sub")
    suspend fun getAnniversarySocialNetworkSub(
        @Query("type") type: String
    ): AnniversarySocialNetworkSubResponse

    /**
     * All three query values are required. start and end are passed as strings, already formatted
     * by the caller.
     */
    @GET("/v3/challenge/completed")
    suspend fun getChallengeCompleted(
        @Query("type") type: String,
        @Query("start") start: String,
        @Query("end") end: String
    ): CompletedChallengeResponse

    /**
     * The Kotlin parameter accountNumber is sent as the "login" query value.
     */
    @GET("/v3/accounts/get")
    suspend fun getAccountDetails(
        @Query("login") accountNumber: Long,
        @Query("server") server: Long,
    ): AccountResponse
}
