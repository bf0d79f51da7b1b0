/*
 * Runs one of four effect handlers against a screen state and a numeric id unwrapped from UserId,
 * MessageId or AccountNumber. invoke is the entry point: it copies kind and captured into a fresh
 * instance, stores the state and the id there, then runs invokeSuspend at once, and that body has
 * no suspension point. Kind 0 selects a user and copies the matching copier or referral status
 * into the traders category state. Kind 1 sends a chat support rating event, kind 2 finds a
 * contest participant and sends an action with its one-based position, and kind 3 maps pulse posts
 * to UI models.
 */
package app.copier;

import app.trading.AccountRepository;

import app.chat2.ChatMessageRepository;

import app.chat3.MessageId;
import app.chat3.Sentiment;

import chatroom.ChatRoomViewModel;
import app.chat5.ChatViewState;

import chatsocket.ChatSocket;

import app.contest2.ContestBodyFactory;
import app.contest2.ContestDetailsModel;
import app.contest2.ContestPage;
import app.contest2.ContestViewState;

import app.competition.AccountNumber;
import app.competition.Participant;

import app.ralvovo.model.CopierNow;
import app.ralvovo.model.CurrentTradesPage;
import app.ralvovo.model.Partners;
import app.ralvovo.model.Referral;
import app.ralvovo.model.TradeRecord;

import channels.IntGroups;

import helpers.PulseMapper;

import cache.model.Symbol;
import cache.model.UserId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.coroutine.ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import pulse.Instrument;
import app.chart.model.Post;
import app.chart.model.PulseTopics;

import app.chartui.InstrumentStat;
import app.chartui.PulseTopicsUi;

import app.traders.AccountState;
import app.traders.TradersViewModel;

/**
 * Suspend handlers that react to an item id; {@code kind} selects the copier, chat rating,
 * contest or pulse variant.
 */
public final class CopierEffects extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    /**
     * Id unwrapped by invoke from the value class in its third argument; kinds 0 and 3 use it as a
     * user id, kind 1 as a message id, and kind 2 as an account number compared against
     * mainPricingPlan.
     */
    public long itemId;
    /**
     * Screen state taken from invoke's first argument: a ComponentHolder, ChatViewState,
     * ContestViewState or PulseTopics depending on kind; invokeSuspend casts it back to that same
     * type.
     */
    public Object state;
    /**
     * Branch selector shared by invoke and invokeSuspend; 0, 1 and 2 come through the view-model
     * constructor, and any other value runs the pulse branch.
     */
    public final int kind;
    /**
     * Holds the owning view model for kinds 0 to 2, which invoke hands to every new instance, but
     * holds the instruments list for kind 3, where invoke fills it on each call.
     */
    public Object captured;

    /**
     * Builds a pulse-kind instance with nothing captured; invoke on it creates a further pulse
     * instance per call and puts the instruments list into that instance's captured.
     */
    public CopierEffects(final int arity, final Continuation continuation) {
        super(arity, continuation);
        this.kind = 3;
    }

    /**
     * Takes the state, a second state or the instruments list, a wrapped id and the continuation.
     * Each call works on a fresh copy, so calls never share itemId or state; for kinds 0 to 2 the
     * second argument is cast but not passed on.
     */
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        switch (this.kind) {
            case 0: {
                final ComponentHolder componentHolder = (ComponentHolder) o;
                final ComponentHolder componentHolder2 = (ComponentHolder) o2;
                final long id = ((UserId) o3).value;
                final Continuation continuation = (Continuation) o4;
                final CopierEffects copierEffects = new CopierEffects((CopierFeature) this.captured, continuation, 0);
                copierEffects.state = componentHolder;
                copierEffects.itemId = id;
                // The body runs synchronously with Unit as the resume value, so the object
                // returned here is the body's own result.
                return copierEffects.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                final ChatViewState chatViewState = (ChatViewState) o;
                final ChatViewState chatViewState2 = (ChatViewState) o2;
                final long id = ((MessageId) o3).value;
                final Continuation continuation = (Continuation) o4;
                final CopierEffects copierEffects = new CopierEffects((ChatRoomViewModel) this.captured, continuation, 1);
                copierEffects.state = chatViewState;
                copierEffects.itemId = id;
                return copierEffects.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                final ContestViewState contestViewState = (ContestViewState) o;
                final ContestViewState contestViewState2 = (ContestViewState) o2;
                final long id = ((AccountNumber) o3).value;
                final Continuation continuation = (Continuation) o4;
                final CopierEffects copierEffects = new CopierEffects((ContestDetailsModel) this.captured, continuation, 2);
                copierEffects.state = contestViewState;
                copierEffects.itemId = id;
                return copierEffects.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final PulseTopics pulseTopics = (PulseTopics) o;
                final List list = (List) o2;
                final long id = ((UserId) o3).value;
                final Continuation continuation = (Continuation) o4;
                // The arity constructor always gives kind 3, so the new instance runs the pulse
                // body again.
                final CopierEffects copierEffects = new CopierEffects(4, continuation);
                copierEffects.state = pulseTopics;
                // The instruments list goes into captured because this kind has no view model to
                // keep there.
                copierEffects.captured = (List) list;
                copierEffects.itemId = id;
                return copierEffects.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Body for each kind; value is only checked with throwOnFailure, and every branch returns Unit
     * except the pulse branch, which returns a PulseTopicsUi.
     */
    @Override
    public final Object invokeSuspend(final Object value) {
        final int kind = this.kind;
        // record and found are shared by the branches: kind 0 uses both to carry the matched item,
        // while kinds 1 and 2 reuse found for the rating value and for the matched participant.
        TradeRecord record = null;
        Object found = null;
        switch (kind) {
            case 0: {
                final ComponentHolder componentHolder = (ComponentHolder) this.state;
                final long id = this.itemId;
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                final TradersViewModel deps = ((CopierFeature) this.captured).deps;
                // The selection is sent before any lookup, so the repository receives the id even
                // when no copier or referral matches.
                deps.repository.select(new UserId(id));
                // Tab ordinal 0 searches nothing; 1 searches referrals only when tradersStatus has
                // ordinal 0; 2 searches the current trades page; any other ordinal throws.
                final int ordinal = componentHolder.tradesTab.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        final CurrentTradesPage nextStateData = componentHolder.nextStateData;
                        // A null page leaves found null, which skips the state update below.
                        if (nextStateData != null) {
                            final Iterator iterator = nextStateData.list.iterator();
                            while (iterator.hasNext()) {
                                final Object next = iterator.next();
                                // The first CopierNow whose userId equals the id wins, and later
                                // entries with the same id are never reached.
                                if (UserId.valuesEqual(((CopierNow) next).userId, id)) {
                                    found = next;
                                    break;
                                }
                            }
                            record = (CopierNow) found;
                            found = record;
                        }
                    } else {
                        // Status ordinal 1 is accepted but searches nothing, so found stays null
                        // and nothing is updated.
                        final int statusOrdinal = componentHolder.tradersStatus.ordinal();
                        if (statusOrdinal != 0) {
                            if (statusOrdinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            final Partners partners = componentHolder.partners;
                            if (partners != null) {
                                final Iterator iterator = partners.referrals.iterator();
                                while (iterator.hasNext()) {
                                    final Object next = iterator.next();
                                    // Same first-match rule as for copiers, applied to the
                                    // partners' referrals.
                                    if (UserId.valuesEqual(((Referral) next).userId, id)) {
                                        found = next;
                                        break;
                                    }
                                }
                                record = (Referral) found;
                                found = record;
                            }
                        }
                    }
                }
                // found is non-null only when record points to the same matched object, so
                // getStatus reads the matched CopierNow or Referral.
                if (found != null) {
                    final String status = record.getStatus();
                    final MutableStateFlow stateFlow = deps.categoryState;
                    Object current;
                    // Compare-and-set loop: it re-reads the current AccountState and retries the
                    // copy whenever another writer changed the flow between the read and the
                    // write, so a concurrent update is not overwritten by a stale copy.
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                            AccountState.copy((AccountState) current, null, null, false, 0, status, 15))) {}
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final ChatViewState chatViewState = (ChatViewState) this.state;
                final long id = this.itemId;
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                // The rating event goes out through the account repository, which is reached
                // through the chat socket's message repository.
                final ChatSocket dependencies = ((ChatRoomViewModel) this.captured).dependencies;
                final Sentiment selectedSupportRate = chatViewState.selectedSupportRate;
                final AccountRepository accountRepository = ((ChatMessageRepository) dependencies.messageRepository).accountRepository;
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("messageId", id);
                    final List groups = IntGroups.values;
                    // Maps the selected Sentiment ordinal to a rating: 1 gives -1, 2 gives 0, 3
                    // gives 1, and 0 leaves found null; for example, ordinal 3 puts a rating of 1
                    // into the event.
                    final int ordinal = selectedSupportRate.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                found = 1;
                            } else {
                                found = 0;
                            }
                        } else {
                            found = -1;
                        }
                    }
                    // A null rating leaves the key out of the event.
                    jsonObject.put("rating", found);
                } catch (JSONException e) {
                    // A JSONException is rethrown unchecked, so a failed put ends the effect
                    // before any event is sent.
                    throw new IllegalStateException(e);
                }
                final Unit unit = Unit.INSTANCE;
                // Sent only once the JSON is complete; the payload always holds messageId.
                accountRepository.sendEvent("chat_support_rating", jsonObject);
                return Unit.INSTANCE;
            }
            case 2: {
                final ViewModel contestDetailsModel = (ContestDetailsModel) this.captured;
                final ContestViewState contestViewState = (ContestViewState) this.state;
                final long id = this.itemId;
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                final ContestPage contentState = contestViewState.contentState;
                final List previousRating = contestViewState.previousRating;
                final List participants = contestViewState.participants;
                // Content ordinals 0 and 1 search the current participants, ordinal 2 searches
                // previousRating, and any other ordinal throws.
                final int ordinal = contentState.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    for (final Object element : previousRating) {
                        // A participant matches when mainPricingPlan equals the account number,
                        // and the first match ends the search.
                        if (((Participant) element).mainPricingPlan == id) {
                            found = element;
                            break;
                        }
                    }
                    final Participant participant = (Participant) found;
                    if (participant != null) {
                        // indexOf finds the first equal element, and the participant came from
                        // this list, so the index is at least 0; adding 1 gives a one-based
                        // position, so the first entry yields 1.
                        final int position = previousRating.indexOf(participant) + 1;
                        // No action is sent when no participant matches.
                        contestDetailsModel.sendAction(new ContestBodyFactory(participant, position));
                    }
                } else {
                    for (final Object element : participants) {
                        if (((Participant) element).mainPricingPlan == id) {
                            found = element;
                            break;
                        }
                    }
                    final Participant participant = (Participant) found;
                    if (participant != null) {
                        final int position = participants.indexOf(participant) + 1;
                        contestDetailsModel.sendAction(new ContestBodyFactory(participant, position));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final PulseTopics pulseTopics = (PulseTopics) this.state;
                final List instruments = (List) (List) this.captured;
                final long id = this.itemId;
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                final Iterable iterable = (Iterable) instruments;
                // Sizing: collectionSizeOrDefault takes a Collection's size or 10 otherwise,
                // mapCapacity scales that for the load factor, and the floor is 16; for example,
                // three instruments give 5, which is raised to 16.
                final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                final int size = capacity < 16 ? 16 : capacity;
                final LinkedHashMap map = new LinkedHashMap<>(size);
                for (final Object element : iterable) {
                    final String symbol = ((Instrument) element).symbol;
                    // Instruments are keyed by their Symbol; when two share a symbol, the later
                    // one replaces the earlier.
                    map.put(new Symbol(symbol), element);
                }
                final Iterable posts = (Iterable) pulseTopics.posts;
                // The output holds one PostUi per post, in post order.
                final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(posts, 10));
                for (final Post post : (Iterable<Post>) posts) {
                    final Iterable symbols = post.symbols;
                    final ArrayList stats = new ArrayList<>();
                    // Each of the post's symbols is looked up, and symbols with no instrument are
                    // dropped; a post tagged A and B where only A is known gets one stat.
                    for (final Symbol symbol : (Iterable<Symbol>) symbols) {
                        final String symbolValue = symbol.value;
                        final Instrument instrument = (Instrument) map.get(new Symbol(symbolValue));
                        InstrumentStat instrumentStat;
                        if (instrument != null) {
                            instrumentStat = PulseMapper.toInstrumentStat(instrument);
                        } else {
                            instrumentStat = null;
                        }
                        if (instrumentStat != null) {
                            stats.add(instrumentStat);
                        }
                    }
                    // Every post is mapped with the same UserId, built from the id.
                    list.add(PulseMapper.toPostUi(post, stats, new UserId(id)));
                }
                return new PulseTopicsUi(list);
            }
        }
    }

    /**
     * Used for kinds 0 to 2: arity 4 matches Function4, and captured keeps the view model that
     * invoke passes on.
     */
    public CopierEffects(final ViewModel viewModel, final Continuation continuation, final int n) {
        super(4, continuation);
        this.kind = n;
        this.captured = viewModel;
    }
}
