/*
 * Coroutine lambda taking five arguments that joins an author's profile page, a list of posts, an
 * instrument group and the viewer's id into feed data. invoke copies the first four arguments into
 * a fresh instance and runs invokeSuspend straight away, without suspending. invokeSuspend indexes
 * the group's instruments by symbol, then maps each post to a post item carrying stats for the
 * instruments it mentions. The result is the page paired with those items.
 */
package app.authorprofile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.chart.model.InstrumentGroup;
import app.chart.model.PulseAuthorProfile;
import app.chart.model.Instrument3;
import app.chart.model.Post;
import app.chartui.InstrumentStat;
import app.ui2.PostUiMapper;
import cache.model.Symbol;
import cache.model.UserId;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class FeedBuilderContinuation extends SuspendLambda implements Function5 {
    /**
     * Set only by invoke on the fresh instance; the instance that receives invoke keeps these
     * fields unset.
     */
    public PulseAuthorProfile page;
    public List items;
    public InstrumentGroup summary;
    public long viewerId;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        PulseAuthorProfile pulseAuthorProfile = (PulseAuthorProfile) obj;
        List list = (List) obj2;
        InstrumentGroup instrumentGroup = (InstrumentGroup) obj3;
        long viewer = ((UserId) obj4).value;
        Continuation continuation = (Continuation) obj5;
        FeedBuilderContinuation builder = new FeedBuilderContinuation(5, continuation);
        builder.page = pulseAuthorProfile;
        builder.items = list;
        builder.summary = instrumentGroup;
        builder.viewerId = viewer;
        return builder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PulseAuthorProfile pulseAuthorProfile = this.page;
        List list = this.items;
        InstrumentGroup instrumentGroup = this.summary;
        long viewerId = this.viewerId;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable instruments = (Iterable) instrumentGroup.instruments;
        // Presizes the map from the instrument count, using 10 when the size is unknown, and never
        // goes below 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(instruments, 10));
        LinkedHashMap instrumentsBySymbol = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object element : instruments) {
            String symbolValue = ((Instrument3) element).symbol;
            // If two instruments share a symbol, put keeps the later one.
            instrumentsBySymbol.put(new Symbol(symbolValue), element);
        }
        ArrayList postItems = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
        for (Post post : (Iterable<Post>) list) {
            Iterable mentioned = post.mentionedInstrumentSymbols;
            // Stats keep the order in which symbols are mentioned. A post that mentions no known
            // instrument gets an empty list, not no item.
            ArrayList stats = new ArrayList();
            // symbols without a known instrument are skipped
            for (Symbol symbol : (Iterable<Symbol>) mentioned) {
                String value = symbol.value;
                Instrument3 instrument = (Instrument3) instrumentsBySymbol.get(new Symbol(value));
                InstrumentStat instrumentStat = null;
                if (instrument != null) {
                    instrumentStat = PostUiMapper.toInstrumentStat(instrument);
                }
                if (instrumentStat != null) {
                    stats.add(instrumentStat);
                }
            }
            // The same viewer id goes into every item, and items keep the input order.
            postItems.add(PostUiMapper.toPostItem(post, stats, new UserId(viewerId)));
        }
        // Example: two posts, one mentioning a symbol present in the group and one mentioning only
        // unknown symbols, give two items whose stat lists hold one entry and zero entries.
        return new Pair(pulseAuthorProfile, postItems);
    }

    public FeedBuilderContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }
}
