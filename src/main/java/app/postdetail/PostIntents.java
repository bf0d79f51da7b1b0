/*
 * Holds one intent factory per user action on the post detail screen. j() makes the jd0.m_2 fields
 * and k() makes the jd0.n_2 fields, each named after its field. PostDetailViewModel reads these
 * fields through the matching property objects to bind each action.
 */
package app.postdetail;

public final class PostIntents extends de.l {
    /**
     * Field initializers run after super(1, false), in declaration order. Each string equals its
     * field's name, as do the names given to the property objects.
     */
    public final jd0.m_2 navigateBack = j("navigateBack");
    public final jd0.m_2 toggleLike = j("toggleLike");
    public final jd0.m_2 toggleFavorite = j("toggleFavorite");
    public final jd0.n_2 openAuthorProfile = k("openAuthorProfile");
    public final jd0.n_2 openInstrument = k("openInstrument");
    public final jd0.m_2 editPost = j("editPost");
    public final jd0.m_2 deletePost = j("deletePost");
    public final jd0.n_2 changeCommentInput = k("changeCommentInput");
    public final jd0.m_2 sendComment = j("sendComment");
    public final jd0.n_2 editComment = k("editComment");
    public final jd0.n_2 replyComment = k("replyComment");
    public final jd0.m_2 cancelReply = j("cancelReply");
    public final jd0.n_2 deleteComment = k("deleteComment");
    public final jd0.m_2 sharePost = j("sharePost");
    public final jd0.m_2 reportPost = j("reportPost");
    public final jd0.n_2 downloadPostImage = k("downloadPostImage");
    public final jd0.n_2 copyPostImageLink = k("copyPostImageLink");
    public final jd0.n_2 sharePostImageLink = k("sharePostImageLink");

    public PostIntents() {
        super(1, false);
    }
}
