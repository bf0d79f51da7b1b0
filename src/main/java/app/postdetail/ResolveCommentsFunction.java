/*
 * Combines a map of post details, a list of instruments and the current user id into a Pair of the
 * screen's PostDetailUi and that user id. invoke copies the three inputs into a fresh instance and
 * runs invokeSuspend at once, which never suspends. The owner's postId selects the PostDetail;
 * each symbol the post mentions is resolved through a symbol-keyed index of the instruments and
 * mapped to an InstrumentStat, and the stats go to PostUiMapper with the detail's post and
 * comments.
 */
package app.postdetail;

import cache.model.Symbol;
import cache.model.UserId;
import app.chart.model.Instrument3;
import app.chart.model.Post;
import app.chart.model.PostDetail;
import app.chart.model.PostId;
import app.chartui.InstrumentStat;
import app.chartui.PostDetailUi;
import app.ui2.PostUiMapper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;

public final class ResolveCommentsFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public long currentUserId;
    /**
     * Holds the details map, keyed by PostId with PostDetail values.
     */
    public Map commentsById;
    /**
     * Holds the instruments list, each element an Instrument3.
     */
    public List rawComments;
    public final PostDetailViewModel owner;

    public ResolveCommentsFunction(PostDetailViewModel postDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(4, continuation);
        this.owner = postDetailViewModel;
    }

    @Override
    public final Object invoke(Object details, Object instruments, Object userId, Object continuation) {
        ResolveCommentsFunction resolveCommentsFunction = new ResolveCommentsFunction(this.owner, (kotlin.coroutines.Continuation) continuation);
        resolveCommentsFunction.commentsById = (Map) details;
        resolveCommentsFunction.rawComments = (List) instruments;
        resolveCommentsFunction.currentUserId = ((UserId) userId).value;
        return resolveCommentsFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Map map = this.commentsById;
        List list = this.rawComments;
        long userId = this.currentUserId;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        long postId = this.owner.postId;
        PostDetail postDetail = (PostDetail) map.get(new PostId(postId));
        Iterable instruments = list;
        // The initial capacity is derived from the list size by the s70 helpers and is never below
        // 16.
        int capacity = s70.n0.a(s70.w_2.m(instruments, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap instrumentsBySymbol = new LinkedHashMap(capacity);
        // A later instrument with the same symbol replaces an earlier one, so the last duplicate
        // wins.
        for (Object next : instruments) {
            instrumentsBySymbol.put(new Symbol(((Instrument3) next).symbol), next);
        }
        List mentionedInstruments = null;
        Post post;
        if (postDetail != null && (post = postDetail.post) != null) {
            ArrayList arrayList = new ArrayList();
            mentionedInstruments = arrayList;
            // Symbols with no matching instrument are dropped; a post mentioning A and B with only
            // A in the list yields one stat.
            for (Symbol symbol : (Iterable<Symbol>) post.mentionedInstrumentSymbols) {
                Instrument3 instrument3 = (Instrument3) instrumentsBySymbol.get(new Symbol(symbol.value));
                InstrumentStat instrumentStat = instrument3 != null ? PostUiMapper.toInstrumentStat(instrument3) : null;
                if (instrumentStat != null) {
                    arrayList.add(instrumentStat);
                }
            }
        }
        PostDetailUi postDetailUi = null;
        // A missing PostDetail for this post yields a null PostDetailUi, while the user id is
        // still returned.
        if (postDetail != null) {
            List list4 = mentionedInstruments == null ? s70.f0_2.a : mentionedInstruments;
            postDetailUi = new PostDetailUi(PostUiMapper.toPostUi(postDetail.post, list4, new UserId(userId)), postDetail.comments);
        }
        return new Pair(postDetailUi, new UserId(userId));
    }
}
