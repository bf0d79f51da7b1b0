/*
 * Builds the state machine behind the post detail screen from an initial PostDetailViewState and a
 * list of bindings. Each binding pairs a source of intents or data with a state reducer in field
 * b, a handler in field c, or both. The repository's post and comment streams are combined into
 * state, and each user action is read from PostIntents through its property object. Repository
 * operations are wired to ErrorHandler and EffectEmitter so that their errors become messages. All
 * bindings go into one list stored under the state class in builder.d, in the order they are
 * registered.
 */
package app.postdetail;

import app.ui2.ng_2;

import app.profile.settings.x0_2;

import com.google.android.gms.internal.measurement.e4_2;

import app.feature.w0_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class PostDetailViewModel extends jd0.e_2 {
    /**
     * Wrapped in a new l10.j0_2 each time EffectEmitter passes it to the repository.
     */
    public final long postId;
    public final k10.j_2 postRepository;
    public final k10.o_2 commentRepository;
    public final fl.q_2 authRepository;
    public final ph.a_2 apiErrorCode;
    /**
     * Created once per view model and returned by f(); the property objects read their intent
     * fields from this type.
     */
    public final PostIntents intents;

    public PostDetailViewModel(long postId, k10.j_2 postRepository, k10.o_2 commentRepository, fl.q_2 authRepository, ph.a_2 apiErrorCode) {
        this.postId = postId;
        this.postRepository = postRepository;
        this.commentRepository = commentRepository;
        this.authRepository = authRepository;
        this.apiErrorCode = apiErrorCode;
        this.intents = new PostIntents();
    }

    @Override
    public final fd0.a_2 b() {
        KClass stateClass;
        // Bindings are grouped under this class in builder.d, so every binding below shares one
        // list.
        k8.m_2 builder = new k8.m_2(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PostDetailViewState.class));
        d4.c0_2 commentInput = new d4.c0_2(6, 0L, "");
        fv.g_2 initialContent = fv.g_2.a;
        // Starts with fv.g_2.a content, the comment input, four null fields and isSending false.
        // The sixth field starts null, and UpdateStateCoroutine variant 1 later sets it back to
        // null.
        PostDetailViewState initialState = new PostDetailViewState(initialContent, null, null, commentInput, null, null, false);
        yz.c_2 onStart = new yz.c_2(this, null, 1);
        // The initial state and the onStart block are stored together as one Pair.
        builder.c = new Pair<>(initialState, onStart);
        k10.j_2 postRepository = this.postRepository;
        w0_2 postFlow = postRepository.h;
        jb0.i_2 commentsFlow = commentRepository.k;
        uv.k_2 commentsMapper = new uv.k_2(commentsFlow, 15);
        cx.o_2 flowTransform = new cx.o_2(2, null, 11);
        // Combines the post stream h, the comment stream k mapped through uv.k_2 and cx.o_2, and
        // postRepository.f in PostContentCombiner; the reducer in b turns the result into state.
        x0_2 combined = jb0.u_2.l(postFlow, new jb0.x_2(flowTransform, commentsMapper), postRepository.f, new PostContentCombiner(this, null));
        fd0.h_2 contentBinding = new fd0.h_2(combined);
        contentBinding.b = new xy.k_2(3, null, 14);
        LinkedHashMap handlers = (LinkedHashMap) builder.d;
        // Get-or-create step: the first registration creates the list through m6.n0.s and each
        // later one appends to it, so registration order is list order.
        Object contentBindings = handlers.get(stateClass);
        ((Collection) (List) (contentBindings == null ? m6.n0.s(handlers, stateClass) : contentBindings)).add(contentBinding);
        // i() receives the property object that reads navigateBack from PostIntents, and every
        // intent binding below has the same shape.
        n1_2 navigateBackIntents = i(NavigateBackProperty.instance);
        fd0.h_2 navigateBackBinding = new fd0.h_2(navigateBackIntents);
        // This binding sets only a handler and no reducer.
        navigateBackBinding.c = new PostEffectHandler(this, null, 3);
        Object navigateBackBindings = handlers.get(stateClass);
        ((Collection) (List) (navigateBackBindings == null ? m6.n0.s(handlers, stateClass) : navigateBackBindings)).add(navigateBackBinding);
        n1_2 toggleLikeIntents = i(ToggleLikeProperty.INSTANCE);
        fd0.h_2 toggleLikeBinding = new fd0.h_2(toggleLikeIntents);
        toggleLikeBinding.c = new PostActionHandler(this, null, 1);
        Object toggleLikeBindings = handlers.get(stateClass);
        ((Collection) (List) (toggleLikeBindings == null ? m6.n0.s(handlers, stateClass) : toggleLikeBindings)).add(toggleLikeBinding);
        // This binding listens to postRepository.l.b, not to a user intent.
        an.l postUpdates = ad.n1_2.a(postRepository.l.b, false);
        fd0.h_2 postUpdatesBinding = new fd0.h_2(postUpdates);
        postUpdatesBinding.c = new gs.k_2(this, null, 7);
        Object postUpdatesBindings = handlers.get(stateClass);
        ((Collection) (List) (postUpdatesBindings == null ? m6.n0.s(handlers, stateClass) : postUpdatesBindings)).add(postUpdatesBinding);
        n1_2 toggleFavoriteIntents = i(ToggleFavoriteProperty.INSTANCE);
        fd0.h_2 toggleFavoriteBinding = new fd0.h_2(toggleFavoriteIntents);
        toggleFavoriteBinding.c = new PostActionHandler(this, null, 0);
        Object toggleFavoriteBindings = handlers.get(stateClass);
        ((Collection) (List) (toggleFavoriteBindings == null ? m6.n0.s(handlers, stateClass) : toggleFavoriteBindings)).add(toggleFavoriteBinding);
        n1_2 openAuthorProfileIntents = i(OpenAuthorProfileProperty.INSTANCE);
        fd0.h_2 openAuthorProfileBinding = new fd0.h_2(openAuthorProfileIntents);
        openAuthorProfileBinding.c = new CommentActionHandler(this, null, 0);
        Object openAuthorProfileBindings = handlers.get(stateClass);
        ((Collection) (List) (openAuthorProfileBindings == null ? m6.n0.s(handlers, stateClass) : openAuthorProfileBindings)).add(openAuthorProfileBinding);
        n1_2 openInstrumentIntents = i(OpenInstrumentProperty.INSTANCE);
        fd0.h_2 openInstrumentBinding = new fd0.h_2(openInstrumentIntents);
        openInstrumentBinding.c = new PostNavigationHandler(this, null, 0);
        Object openInstrumentBindings = handlers.get(stateClass);
        ((Collection) (List) (openInstrumentBindings == null ? m6.n0.s(handlers, stateClass) : openInstrumentBindings)).add(openInstrumentBinding);
        n1_2 editPostIntents = i(EditPostProperty.INSTANCE);
        fd0.h_2 editPostBinding = new fd0.h_2(editPostIntents);
        editPostBinding.c = new PostEffectHandler(this, null, 0);
        Object editPostBindings = handlers.get(stateClass);
        ((Collection) (List) (editPostBindings == null ? m6.n0.s(handlers, stateClass) : editPostBindings)).add(editPostBinding);
        n1_2 deletePostIntents = i(DeletePostProperty.INSTANCE);
        fd0.h_2 deletePostBinding = new fd0.h_2(deletePostIntents);
        deletePostBinding.c = new PostEffectHandler(this, null, 1);
        Object deletePostBindings = handlers.get(stateClass);
        ((Collection) (List) (deletePostBindings == null ? m6.n0.s(handlers, stateClass) : deletePostBindings)).add(deletePostBinding);
        n1_2 sharePostIntents = i(SharePostProperty.INSTANCE);
        fd0.h_2 sharePostBinding = new fd0.h_2(sharePostIntents);
        sharePostBinding.c = new v30.t_2(this, null, 24);
        Object sharePostBindings = handlers.get(stateClass);
        ((Collection) (List) (sharePostBindings == null ? m6.n0.s(handlers, stateClass) : sharePostBindings)).add(sharePostBinding);
        n1_2 reportPostIntents = i(ReportPostProperty.INSTANCE);
        fd0.h_2 reportPostBinding = new fd0.h_2(reportPostIntents);
        reportPostBinding.c = new PostNavigationHandler(this, null, 1);
        Object reportPostBindings = handlers.get(stateClass);
        ((Collection) (List) (reportPostBindings == null ? m6.n0.s(handlers, stateClass) : reportPostBindings)).add(reportPostBinding);
        n1_2 downloadPostImageIntents = i(DownloadPostImageProperty.INSTANCE);
        fd0.h_2 downloadPostImageBinding = new fd0.h_2(downloadPostImageIntents);
        downloadPostImageBinding.c = new PostNavigationHandler(this, null, 2);
        Object downloadPostImageBindings = handlers.get(stateClass);
        ((Collection) (List) (downloadPostImageBindings == null ? m6.n0.s(handlers, stateClass) : downloadPostImageBindings)).add(downloadPostImageBinding);
        n1_2 copyPostImageLinkIntents = i(CopyPostImageLinkProperty.INSTANCE);
        fd0.h_2 copyPostImageLinkBinding = new fd0.h_2(copyPostImageLinkIntents);
        copyPostImageLinkBinding.c = new bo.r_2(this, null, 7);
        Object copyPostImageLinkBindings = handlers.get(stateClass);
        ((Collection) (List) (copyPostImageLinkBindings == null ? m6.n0.s(handlers, stateClass) : copyPostImageLinkBindings)).add(copyPostImageLinkBinding);
        n1_2 sharePostImageLinkIntents = i(SharePostImageLinkProperty.INSTANCE);
        fd0.h_2 sharePostImageLinkBinding = new fd0.h_2(sharePostImageLinkIntents);
        sharePostImageLinkBinding.c = new PostEffectHandler(this, null, 2);
        Object sharePostImageLinkBindings = handlers.get(stateClass);
        ((Collection) (List) (sharePostImageLinkBindings == null ? m6.n0.s(handlers, stateClass) : sharePostImageLinkBindings)).add(sharePostImageLinkBinding);
        n1_2 changeCommentInputIntents = i(ChangeCommentInputProperty.INSTANCE);
        fd0.h_2 changeCommentInputBinding = new fd0.h_2(changeCommentInputIntents);
        // Sets only a reducer, with no handler.
        changeCommentInputBinding.b = new xy.k_2(3, null, 15);
        Object changeCommentInputBindings = handlers.get(stateClass);
        ((Collection) (List) (changeCommentInputBindings == null ? m6.n0.s(handlers, stateClass) : changeCommentInputBindings)).add(changeCommentInputBinding);
        n1_2 sendCommentIntents = i(SendCommentProperty.INSTANCE);
        fd0.h_2 sendCommentBinding = new fd0.h_2(sendCommentIntents);
        // Sets both slots: UpdateStateCoroutine variant 0 sets isSending when
        // PostDetailViewStates.canSendComment allows, and PostActionHandler variant 2 is the
        // handler.
        sendCommentBinding.b = new UpdateStateCoroutine(3, null, 0);
        sendCommentBinding.c = new PostActionHandler(this, null, 2);
        Object sendCommentBindings = handlers.get(stateClass);
        ((Collection) (List) (sendCommentBindings == null ? m6.n0.s(handlers, stateClass) : sendCommentBindings)).add(sendCommentBinding);
        // Show an error message when any of these effects fails
        for (ld0.n_2 effect : Arrays.asList(new ld0.n_2[]{postRepository.s, postRepository.t, postRepository.u})) {
            // s, t and u share one setup with ErrorHandler variant 1, whose message carries no
            // label or action.
            b8.g0_2.d(builder, effect, new ErrorHandler(this, 1), null, null, new yr.a_2(14), new t00.a_2(22, this), new yr.a_2(15), 12);
        }
        n1_2 replyCommentIntents = i(ReplyCommentProperty.INSTANCE);
        fd0.h_2 replyCommentBinding = new fd0.h_2(replyCommentIntents);
        // Reply and edit share CommentTargetReducer and are told apart by its last argument: 1 for
        // reply, 0 for edit.
        replyCommentBinding.b = new CommentTargetReducer(3, null, 1);
        Object replyCommentBindings = handlers.get(stateClass);
        ((Collection) (List) (replyCommentBindings == null ? m6.n0.s(handlers, stateClass) : replyCommentBindings)).add(replyCommentBinding);
        n1_2 cancelReplyIntents = i(CancelReplyProperty.INSTANCE);
        fd0.h_2 cancelReplyBinding = new fd0.h_2(cancelReplyIntents);
        // UpdateStateCoroutine variant 1 returns the state unchanged while a comment is sending.
        cancelReplyBinding.b = new UpdateStateCoroutine(3, null, 1);
        Object cancelReplyBindings = handlers.get(stateClass);
        ((Collection) (List) (cancelReplyBindings == null ? m6.n0.s(handlers, stateClass) : cancelReplyBindings)).add(cancelReplyBinding);
        n1_2 editCommentIntents = i(EditCommentProperty.INSTANCE);
        fd0.h_2 editCommentBinding = new fd0.h_2(editCommentIntents);
        editCommentBinding.b = new CommentTargetReducer(3, null, 0);
        Object editCommentBindings = handlers.get(stateClass);
        ((Collection) (List) (editCommentBindings == null ? m6.n0.s(handlers, stateClass) : editCommentBindings)).add(editCommentBinding);
        n1_2 deleteCommentIntents = i(DeleteCommentProperty.INSTANCE);
        fd0.h_2 deleteCommentBinding = new fd0.h_2(deleteCommentIntents);
        deleteCommentBinding.c = new CommentActionHandler(this, null, 1);
        Object deleteCommentBindings = handlers.get(stateClass);
        ((Collection) (List) (deleteCommentBindings == null ? m6.n0.s(handlers, stateClass) : deleteCommentBindings)).add(deleteCommentBinding);
        // v and r use the same call shape with 108 as the last argument. Only r's ErrorHandler,
        // variant 0, adds an EffectEmitter that sends postId to r again.
        b8.g0_2.d(builder, postRepository.v, new ErrorHandler(this, 2), null, null, new yr.a_2(12), null, null, 108);
        b8.g0_2.d(builder, postRepository.r, new ErrorHandler(this, 0), null, null, new yr.a_2(12), null, null, 108);
        // A second binding on r wraps EffectEmitter variant 1, which also sends postId to r.
        bh.b_2.c(builder, postRepository.r, new yj.c_2(16), new yr.a_2(13), new e4_2(new EffectEmitter(this, 1)), 48);
        fd0.f_2 machine = ng_2.c(builder);
        return new fd0.a_2(machine);
    }

    @Override
    public final de.l f() {
        // Returns the same PostIntents instance on every call.
        return this.intents;
    }
}
