/*
 * Declares the suspend Retrofit endpoints for contests, rating lists, the new-year contest,
 * bring-a-friend statistics, challenges, social networks and account lookups. A Retrofit-generated
 * implementation builds each URL from the annotated path and query parameters and converts the
 * reply into the named response entity. No call depends on another, so they can be made in any
 * order.
 */
package api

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
import com.garmetor.jaldalia.feature.more.data.entity.SocialsResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ContestApi {

    @GET("/v3/additionally/contests")
    suspend fun getContests(): ContestsResponse

    /**
     * page and ratingType go out as query parameters; Retrofit leaves out a null ratingType, so
     * the request then carries only page.
     */
    @GET("/v3/additionally/best-of-the-best")
    suspend fun getBestOfTheBest(
        @Query("page") page: Long,
        @Query("rating_type") ratingType: String?
    ): ContestDetailsResponse

    /**
     * Same path as the GET above but sent as POST, with type in the query string rather than in a
     * body.
     */
    @POST("/v3/additionally/best-of-the-best")
    suspend fun postBestOfTheBest(@Query("type") type: String): AccountIdentifiersResponse

    @GET("/v3/additionally/new-year")
    suspend fun getNewYearContest(@Query("page") page: Long): NewYearContestResponse

    /**
     * Either date may be null, in which case Retrofit drops that bound from the query.
     */
    @GET("/v3/bring-friend")
    suspend fun bringFriend(
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?
    ): BringFriendResponse

    @GET("/v3/challenge")
    suspend fun getChallenge(): AnniversaryChallengeResponse

    @GET("/v3/challenge/current")
    suspend fun getCurrentChallenge(): AnniversaryChallengeCurrentResponse

    @GET("/v3/challenge/social-network-sub")
    suspend fun getSocialNetworkSub(
        @Query("type") type: String,
    ): AnniversarySocialNetworkSubResponse

    @GET("/v3/additionally/list-social-networks")
    suspend fun getSocialNetworks(): SocialsResponse

    @GET("/v3/accounts/get-list")
    suspend fun getAccounts(): PartnerLinksResponse

    /**
     * accountNumber is sent under the query name login.
     */
    @GET("/v3/accounts/get")
    suspend fun getAccount(
        @Query("login") accountNumber: Long,
        @Query("server") server: Long,
    ): AccountResponse

    @GET("/v3/challenge/completed")
    suspend fun getCompletedChallenges(
        @Query("type") type: String,
        @Query("start") start: String,
        @Query("end") end: String,
    ): CompletedChallengeResponse
}
