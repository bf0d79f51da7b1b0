/*
 * Runs one of 28 small zero-argument actions picked by a stored integer, each applied to a stored
 * payload object. The constructor records the integer and the payload, and each call to invoke
 * switches on the integer and casts the payload to the type that branch expects. Most branches
 * read or update state on their payload and return a value or Unit. Branch 24 delegates to
 * pendingQueue, which drains registered callbacks under a lock. Branch 27 delegates to
 * getSharedInstance, which fills a lock-guarded static preference store.
 */
package androidx.lifecycle;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.work.impl.WorkDatabase;

import adapter.SourceHolder;
import adapter.ValueAdapter;
import analytics.PendingQueue;
import animation2.Animations;
import channel.ChannelResults;
import channel.RouteChannel;
import collection.ObjectMap;
import collection.ObjectSet;
import coroutine.CoroutineOwner;
import app.coroutine.state.Coroutines;
import coroutine.PendingContinuation;
import coroutine.ResumableContinuation;
import delegate.StoreDelegate;
import flow.Source;
import data.flow.TimeSource;
import geometry.SizeValue;
import gesture.ZoomableState;
import glance.GlanceUtils;
import input.ContextHolder;
import lambda.ArityLambda;
import lambda.LambdaWrapper;
import layout.Anchor;
import layout.AnchorKey;
import layout.AnchorNode;
import layout.CachedAnchor;
import layout.ClickableNode;
import app.layout.DirectionalNode;
import app.layout.EventSource;
import lazy.LazyValue;
import app.ui.tree.SubtreeVisitor;
import app.ui.tree.ValueKey;
import measure.Measurement;
import navigation.Route;
import navigation.Router;
import node.LayoutNode;
import node.LayoutNodeUtils;
import node.ModifierNode;
import reflect.PropertyRef;
import result.Outcome;
import retry.RetryHolder;
import runtime.IndexedItem;
import runtime.KeyedValue;
import runtime.ListHolder;
import runtime.RecomposerState;
import app.task.ScopeHolder2;
import app.common.ScreenSpec;
import scoped.HolderSource;
import scoped.LayoutScope;
import app.layout.core.LayoutState;
import snapshot.Registration;
import storage.PreferenceStore;
import sync.ModifierHost;
import sync.StateHolder;
import sync.ZoomHolder;
import app.tasks.SuspendBlock;
import text.gradient.ShaderTextStyle;
import debug.tokens.Node;
import vector.ItemList;
import vector.MapHolder;
import vector.NodeList;
import app.coroutine2.AppWidgetRepository;
import app.coroutine2.SessionLoader;
import widgets.StoreProperties;
import work.ComponentInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shared no-argument lambda body: {@code switchId} selects which body runs on {@code payload}.
 */
public final class d1_2 extends ArityLambda implements Function0 {
    /**
     * Chosen once at construction and never changed; invoke runs values 0 to 27 as specific
     * branches and sends every other value to the default branch.
     */
    public final int switchId;
    /**
     * Cast inside invoke to whatever type the selected branch needs, so a payload that does not
     * match its switchId fails with a ClassCastException at call time, not at construction.
     */
    public final Object payload;

    public d1_2(int i, Object obj) {
        super(0);
        this.switchId = i;
        this.payload = obj;
    }

    /**
     * Creates the shared store on first use and returns the same instance afterwards. Both the
     * null check and the assignment happen inside the synchronized block, so two concurrent first
     * calls cannot build two stores. The context comes from the payload repository, but the result
     * is kept in a static field and shared by all callers.
     */
    private final Object getSharedInstance() {
        AppWidgetRepository repository = (AppWidgetRepository) this.payload;
        PreferenceStore value;
        synchronized (AppWidgetRepository.LOCK) {
            value = AppWidgetRepository.store;
            if (value == null) {
                Context context = repository.context;
                StoreDelegate delegate = AppWidgetRepository.storeDelegate;
                PropertyRef property = StoreProperties.PROPERTIES[0];
                value = (PreferenceStore) delegate.getValue(context);
                AppWidgetRepository.store = value;
            }
        }
        return value;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return c1_2.h((q1_2) this.payload);
            case 1:
                return Animations.forContext(((CoroutineOwner) this.payload).getContext());
            case 2:
                RetryHolder retryHolder = (RetryHolder) this.payload;
                // The count grows only while it still equals the current attempt. For example,
                // with attempt 3 and count 3 the count becomes 4, and a second call for attempt 3
                // changes nothing because 3 no longer equals 4.
                if (retryHolder.currentAttempt == retryHolder.logger.count()) {
                    retryHolder.logger.set(retryHolder.logger.count() + 1);
                }
                return Unit.INSTANCE;
            case 3:
                return (Boolean) ((StateHolder) this.payload).flag.getValue();
            case 4:
                // A scale of exactly 1.0 gives FALSE; only a value strictly above 1.0 gives TRUE.
                if (((ZoomableState) ((ZoomHolder) this.payload).zoomable).getState().transform.scale > 1.0f) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 5:
                ModifierHost modifierHost = (ModifierHost) this.payload;
                // Starts the suspend block on the host's own coroutine scope and returns at once,
                // without waiting for the block to run.
                Coroutines.launch(modifierHost.getCoroutineScope(), null, null, new SuspendBlock(modifierHost, null, 2), 3);
                return Unit.INSTANCE;
            case 6:
                ((EventSource) this.payload).onEvent.invoke();
                // Returns TRUE after the event callback runs, so callers always see the event as
                // handled.
                return Boolean.TRUE;
            case 7:
                Function0 function0 = ((ClickableNode) this.payload).onDismiss;
                // The dismiss callback is optional, but TRUE is returned whether or not it exists.
                if (function0 != null) {
                    function0.invoke();
                }
                return Boolean.TRUE;
            case 8:
                return GlanceUtils.isFlagSeven(((AnchorNode) this.payload).flags);
            case 9:
                DirectionalNode directionalNode = (DirectionalNode) this.payload;
                Anchor anchor = (Anchor) LayoutNodeUtils.currentValueOf(directionalNode, AnchorKey.KEY);
                CachedAnchor cachedAnchor = null;
                // The owner key is written even when the anchor is null, which clears any earlier
                // value.
                directionalNode.ownerKey = anchor;
                if (anchor != null) {
                    // Copies the anchor's four edges into a fresh CachedAnchor. When no anchor is
                    // present, the cache is set to null.
                    cachedAnchor = new CachedAnchor(anchor.left, anchor.top, anchor.right, anchor.bottom);
                }
                directionalNode.cachedAnchor = cachedAnchor;
                return Unit.INSTANCE;
            case 10:
                ArrayList entries = ((ListHolder) this.payload).items;
                ObjectMap entryMap = new ObjectMap(entries.size());
                int entryCount = entries.size();
                for (int n = 0; n < entryCount; n++) {
                    IndexedItem item = (IndexedItem) entries.get(n);
                    Object itemKey = item.key;
                    int itemIndex = item.index;
                    // Items with a key are stored under a pair of index and key; items without a
                    // key are stored under their index alone. For example, index 2 with key "a"
                    // maps under KeyedValue(2, "a"), while index 2 with a null key maps under
                    // Integer 2.
                    MapHolder.put(entryMap, itemKey != null ? new KeyedValue(Integer.valueOf(itemIndex), item.key) : Integer.valueOf(itemIndex), item);
                }
                return new MapHolder(entryMap);
            case 11:
                ScopeHolder2 scopeHolder2 = (ScopeHolder2) this.payload;
                PendingContinuation continuation;
                synchronized (scopeHolder2.lock) {
                    // The waiting continuation is taken out under the lock before the state check,
                    // so a thrown shutdown exception still leaves no awaiter stored in the holder.
                    continuation = scopeHolder2.takeFrameAwaiter();
                    // Throws whenever the recomposer state orders at or below ShuttingDown,
                    // passing along the recorded close cause.
                    if (((RecomposerState) scopeHolder2.state.getValue()).compareTo(RecomposerState.ShuttingDown) <= 0) {
                        throw Coroutines.createException("Recomposer shutdown; frame clock awaiter will never resume", scopeHolder2.closeCause);
                    }
                }
                // The continuation is resumed outside the synchronized block, so the code it
                // resumes does not run while the lock is held.
                if (continuation != null) {
                    Outcome.Builder builder = Outcome.shared;
                    ((ResumableContinuation) continuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 12:
                // The string "input_method" is the platform name for the input method service,
                // looked up through the target view's context.
                return (InputMethodManager) ((View) ((ScreenSpec) this.payload).target).getContext().getSystemService("input_method");
            case 13:
                // Passing false creates a basic connection, not a full editor.
                return new BaseInputConnection(((ContextHolder) this.payload).view, false);
            case 14:
                // Polls the channel without suspending and unwraps the result. The branch returns
                // null when the result carries no value.
                return (Route) ChannelResults.getOrNull(((RouteChannel) this.payload).poll());
            case 15:
                return ((Router) this.payload).current;
            case 16:
                return ((TimeSource) this.payload).current;
            case 17:
                return ((Source) this.payload).read();
            case 18:
                ShaderTextStyle shaderTextStyle = (ShaderTextStyle) this.payload;
                long j = ((SizeValue) shaderTextStyle.offsetState.getValue()).packedValue;
                // Returns null when the packed size equals the fixed constant checked here or when
                // isInvalid rejects it. Only a usable size reaches createShader.
                if (j == 9205357640488583168L || SizeValue.isInvalid(((SizeValue) shaderTextStyle.offsetState.getValue()).packedValue)) {
                    return null;
                }
                return shaderTextStyle.brush.createShader(((SizeValue) shaderTextStyle.offsetState.getValue()).packedValue);
            case 19:
                // Set up by the second constructor, which stores the wrapped function and fixes
                // switchId at 19.
                return ((Function0) (LambdaWrapper) this.payload).invoke();
            case 20:
                return new ValueAdapter(0, (SourceHolder) this.payload);
            case 21:
                LazyValue lazyValue = (LazyValue) this.payload;
                Object obj = lazyValue.value;
                if (obj != null) {
                    return lazyValue.initializer.create(lazyValue, obj);
                }
                // The lazy value must already be set before this branch runs; a null value is
                // rejected and the initializer is never called.
                throw new IllegalArgumentException("Value should be initialized");
            case 22:
                LayoutScope layoutScope = ((HolderSource) this.payload).getScope();
                LayoutNode layoutNode = layoutScope.root;
                int childCount = ((ItemList) ((NodeList) layoutNode.getChildren()).items).size;
                // Only a change in the root's child count against the stored count triggers the
                // work below. An equal count returns Unit without touching any state.
                if (layoutScope.childCount != childCount) {
                    ObjectMap values = layoutScope.states;
                    Object[] objArr = values.values;
                    long[] jArr = values.metadata;
                    int length = jArr.length - 2;
                    // Visit every occupied slot recorded in the map's packed metadata words.
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long j2 = jArr[i];
                            if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Each metadata word packs eight one-byte slot entries. For every
                                // word except the last this gives 8; on the last word, where i
                                // equals length, it gives 7. For example, i - length = 0 makes ~0
                                // = -1, and -1 >>> 31 = 1, so 8 - 1 = 7.
                                int i2 = 8 - ((~(i - length)) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // A low byte below 128 marks a live slot. Its value sits at
                                    // index word * 8 + byte position, and shifting right by 8
                                    // moves to the next byte.
                                    if ((j2 & 255) < 128) {
                                        ((LayoutState) objArr[(i << 3) + i3]).dirty = true;
                                    }
                                    j2 >>= 8;
                                }
                                // A short pass happens only on the last word, so it ends the scan.
                                if (i2 != 8) {
                                    break;
                                }
                            }
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                    // Asks for a remeasure only when none is already pending, which avoids queuing
                    // a duplicate request.
                    if (!layoutNode.isRemeasurePending()) {
                        LayoutNode.requestRemeasure(layoutNode, false, 7);
                    }
                }
                return Unit.INSTANCE;
            case 23:
                Measurement measurement = ((androidx.compose.foundation.lazy.layout.b_2) this.payload).j;
                if (measurement != null) {
                    LayoutNodeUtils.invalidate(measurement);
                }
                return Unit.INSTANCE;
            case 24:
                return pendingQueue();
            case 25:
                SubtreeVisitor subtreeVisitor = (SubtreeVisitor) this.payload;
                ItemList itemList = subtreeVisitor.nodeKeys;
                ItemList itemList2 = subtreeVisitor.nodes;
                ItemList itemList3 = subtreeVisitor.layoutNodeKeys;
                // The scheduled flag is cleared first, so work queued while this pass runs can
                // schedule another pass.
                subtreeVisitor.scheduled = false;
                HashSet hashSet = new HashSet();
                ItemList itemList4 = subtreeVisitor.layoutNodes;
                Object[] objArr2 = itemList4.data;
                int i4 = itemList4.size;
                for (int i5 = 0; i5 < i4; i5++) {
                    LayoutNode layoutNode4 = (LayoutNode) objArr2[i5];
                    // The key lists run parallel to the node lists, so the same index pairs each
                    // node with its key.
                    ValueKey valueKey = (ValueKey) itemList3.data[i5];
                    Node node = (Node) layoutNode4.nodes.head;
                    // Only nodes whose onAttach flag is set are visited; the rest are skipped but
                    // still cleared below.
                    if (node.onAttach) {
                        SubtreeVisitor.visitSubtreeIf(node, valueKey, hashSet);
                    }
                }
                // Both layout lists are cleared together so they stay the same length and stay
                // aligned.
                itemList4.clear();
                itemList3.clear();
                Object[] objArr3 = itemList2.data;
                int i6 = itemList2.size;
                for (int i7 = 0; i7 < i6; i7++) {
                    Node node2 = (ModifierNode) objArr3[i7];
                    ValueKey valueKey2 = (ValueKey) itemList.data[i7];
                    if (node2.onAttach) {
                        SubtreeVisitor.visitSubtreeIf(node2, valueKey2, hashSet);
                    }
                }
                itemList2.clear();
                itemList.clear();
                // onRelease runs only after both passes have finished, once for each element in
                // the set. A HashSet holds an element only once, so a node reached from several
                // roots is released once.
                Iterator<ModifierNode> iterator = hashSet.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onRelease();
                }
                return Unit.INSTANCE;
            case 26:
                ((SessionLoader) this.payload).session.getValue();
                return Unit.INSTANCE;
            case 27:
                return getSharedInstance();
            default:
                // Any switchId outside 0 to 27 lands here and looks up the component's record by
                // id through the database's DAO.
                ComponentInfo component = (ComponentInfo) this.payload;
                String id = component.getId();
                WorkDatabase database = (WorkDatabase) component.database;
                // These two database calls always run, in this order, before the DAO lookup.
                database.a();
                database.b();
                return database.c.getDao().find(id);
        }
    }

    /**
     * Repeats its drain while hasMore reports more pending work. Each pass holds the queue lock,
     * and the running flag prevents a nested drain on the same queue. Every registration hands
     * each element in its set to its callback and then empties the set, so an element is delivered
     * once per pass.
     */
    private final Object pendingQueue() {
        do {
            PendingQueue pendingQueue = (PendingQueue) this.payload;
            synchronized (pendingQueue.lock) {
                if (!pendingQueue.running) {
                    pendingQueue.running = true;
                    try {
                        ItemList itemList = (ItemList) pendingQueue.items;
                        Object[] objArr = itemList.data;
                        int i = itemList.size;
                        for (int i2 = 0; i2 < i; i2++) {
                            Registration registration = (Registration) objArr[i2];
                            ObjectSet objectSet = registration.set;
                            Function1 function1 = registration.callback;
                            Object[] objArr2 = objectSet.keys;
                            long[] jArr = objectSet.metadata;
                            int length = jArr.length - 2;
                            // Hand every element present in the set's packed metadata to the callback.
                            if (length >= 0) {
                                int i3 = 0;
                                while (true) {
                                    long j = jArr[i3];
                                    long j2 = j & (((~j) << 7) & (-9187201950435737472L));
                                    if (j2 != -9187201950435737472L) {
                                        // Gives 8 slot bytes for every word except the last, which
                                        // gives 7, the same arithmetic as the layout-state scan in
                                        // invoke.
                                        int i4 = 8 - ((~(i3 - length)) >>> 31);
                                        for (int i5 = 0; i5 < i4; i5++) {
                                            if ((j & 255) < 128) {
                                                function1.invoke(objArr2[(i3 << 3) + i5]);
                                            }
                                            j >>= 8;
                                        }
                                        if (i4 != 8) {
                                            break;
                                        }
                                    }
                                    if (i3 == length) {
                                        break;
                                    }
                                    i3++;
                                }
                            }
                            // The set is emptied after its callback has seen all elements; if the
                            // callback throws, the set is not cleared.
                            objectSet.clear();
                        }
                    } finally {
                        // Resets the flag even when a callback throws, so a later drain is not
                        // blocked.
                        pendingQueue.running = false;
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
        } while (PendingQueue.hasMore((PendingQueue) this.payload));
        return Unit.INSTANCE;
    }

    /**
     * Wraps an existing function; its invoke simply calls that function and returns its result.
     */
    public d1_2(Function0 function0) {
        super(0);
        this.switchId = 19;
        this.payload = (LambdaWrapper) function0;
    }
}
