/*
 * Describes the topic, comment and author endpoints as Retrofit suspend calls. Reads are GETs that
 * send ids, symbols and page numbers as query parameters and return parsed responses. Every change
 * is a POST that sends its request object as the body and returns nothing, so a caller sees only
 * completion or a thrown error. The leading slash makes each path start at the host root.
 */
package trading

import com.garmetor.jaldalia.feature.trade.data.entity.PulseAddCommentRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulseAuthorIdRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulseAuthorInfoResponse
import com.garmetor.jaldalia.feature.trade.data.entity.PulseCreateTopicRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulseDeleteCommentRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulsePostDetailsResponse
import com.garmetor.jaldalia.feature.trade.data.entity.PulseReplyCommentRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulseSetAuthorNotificationsRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulseTopicIdRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulseTopicsResponse
import com.garmetor.jaldalia.feature.trade.data.entity.PulseUpdateCommentRequest
import com.garmetor.jaldalia.feature.trade.data.entity.PulseUpdateTopicRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PulseApi {
    /**
     * Pages through one symbol's topics; unlike getAuthorTopics, no page size is sent.
     */
    @GET("/v3/puls/get")
    suspend fun getTopics(
        @Query("symbol") symbol: String,
        @Query("page") page: Int
    ): PulseTopicsResponse

    @GET("/v3/puls/get-one")
    suspend fun getPostDetails(
        @Query("id") id: Long
    ): PulsePostDetailsResponse

    /**
     * Returns the same response type as getTopics, but filtered by author and with an explicit
     * page_size.
     */
    @GET("/v3/puls/get-all-by-author")
    suspend fun getAuthorTopics(
        @Query("id_author") authorId: Long,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): PulseTopicsResponse

    @GET("/v3/puls/get-info-authors")
    suspend fun getAuthorInfo(
        @Query("id_author") authorId: Long
    ): PulseAuthorInfoResponse

    /**
     * Adding and removing an author favorite share one request type and differ only in path.
     */
    @POST("/v3/puls/add-author-favorite")
    suspend fun addAuthorFavorite(@Body request: PulseAuthorIdRequest)

    @POST("/v3/puls/remove-author-favorite")
    suspend fun removeAuthorFavorite(@Body request: PulseAuthorIdRequest)

    @POST("/v3/puls/set-author-notifications")
    suspend fun setAuthorNotifications(@Body request: PulseSetAuthorNotificationsRequest)

    @POST("/v3/puls/create-topic")
    suspend fun createTopic(@Body request: PulseCreateTopicRequest)

    @POST("/v3/puls/update-topic")
    suspend fun updateTopic(@Body request: PulseUpdateTopicRequest)

    /**
     * Delete, like, unlike and both topic-favorite calls send the same PulseTopicIdRequest, so
     * only the path selects the action.
     */
    @POST("/v3/puls/delete-topic")
    suspend fun deleteTopic(@Body request: PulseTopicIdRequest)

    @POST("/v3/puls/like-topic")
    suspend fun likeTopic(@Body request: PulseTopicIdRequest)

    @POST("/v3/puls/unlike-topic")
    suspend fun unlikeTopic(@Body request: PulseTopicIdRequest)

    @POST("/v3/puls/add-topic-favorite")
    suspend fun addTopicFavorite(@Body request: PulseTopicIdRequest)

    @POST("/v3/puls/remove-topic-favorite")
    suspend fun removeTopicFavorite(@Body request: PulseTopicIdRequest)

    /**
     * Each comment action has its own request type, and replies use a separate endpoint from
     * top-level comments.
     */
    @POST("/v3/puls/add-comment")
    suspend fun addComment(@Body request: PulseAddCommentRequest)

    @POST("/v3/puls/reply-comment")
    suspend fun replyComment(@Body request: PulseReplyCommentRequest)

    @POST("/v3/puls/update-comment")
    suspend fun updateComment(@Body request: PulseUpdateCommentRequest)

    @POST("/v3/puls/delete-comment")
    suspend fun deleteComment(@Body request: PulseDeleteCommentRequest)

}
