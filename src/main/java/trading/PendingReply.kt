/*
 * Bundles a reply comment request with existing IDs and its author.
 */
package trading

import cache.model.UserId
import com.garmetor.jaldalia.feature.trade.data.entity.PulseReplyCommentRequest

data class PendingReply(
    val request: PulseReplyCommentRequest,
    val existingIds: Set<*>,
    val authorId: UserId
)
