/*
 * Every method works on a single untyped delegate whose concrete type is fixed by whichever
 * constructor or factory built the instance, and each method casts that delegate to the type it
 * needs. An instance therefore serves only the methods that match its delegate. getOrCreate builds
 * a cached instance backed by CardStatus storage. The int constructor builds either an
 * AtomicReference of CaptureState, updated lock-free by resetGeneration and tryActivate, or a
 * LongSparseMap that buildComposite reads and rewrites on every batch. The Density constructor
 * builds a FlingConfig for the decay and velocity math, and the ConstraintConfig constructor
 * builds the checker list read by combineFlows and isConstrained.
 */
package app.sync2;

import analytics.LogSink;
import analytics.LogWriter;
import analytics.Tracker;
import analytics.TrackerProvider;

import animation2.AnimationSet;
import animation2.AnimationSpec;
import animation2.AnimationVector;
import animation2.AnimationVectorSource;
import animation2.JsonBuffer;
import animation2.SpecFactory;
import animation2.SpecProvider;
import animation2.VectorAnimationSpec;
import animation2.VectorAnimationSpecImpl;

import app.animation.AnimationConstants;
import app.animation.Easing;
import app.animation.FlingConfig;
import app.animation.SpringDefaults;
import app.animation.SpringValues;

import app.camera.CaptureState;
import app.camera.SessionState;

import app.cabinet.amount.ArrayFlow;

import app.common.ConstraintRequest;
import app.common.MultiHandler;
import app.common.ValueInterpolator;

import app.coroutine.state.ContinuationState;

import app.density.Density;

import app.feedback.FeedbackState;
import app.feedback.FeedbackTriggerViewModel;
import app.feedback.SuspendProducer;

import app.platform.compat.PlatformCompat;

import app.recording.RecordingSession;

import app.task.ComposeUtils;
import androidx.compose.runtime.MutableState;
import app.task.MutableStateHolder;

import app.text.ConstantState;
import app.text.VisibilityCallback;

import app.ui.screen.CompositeHelper;

import app.ui2.LocalResponseCompanion;
import app.ui2.MetadataReader;

import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.viewpager2.widget.ViewPager2;

import bitmap.BitmapCacheListener;
import bitmap.BitmapKey;
import bitmap.BitmapKeyHandle;

import cache.classkey.ClassResource;

import classid.ClassIdImpl;
import classid.PackageId;

import collections.ArrayUtils;
import collections.CollectionHelpers;
import collections.CollectionUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.messaging.t_2;

import work.constraints.ClassNameFunction;
import work.constraints.NetworkConstraintController;
import work.constraints.WorkConstraintsTracker;

import controllers.ConstraintChecker;
import controllers.ConstraintEvaluator;
import controllers.ConstraintFilter;
import controllers.ConstraintWrapper;

import kotlin.coroutines.Continuation;

import dispatch.DispatchScope;

import eventlog.TelemetryLogger;

import events.AppContextProvider;
import events.DebugFlags;

import fling.FloatAnimationSource;
import fling.FloatAnimations;
import fling.FloatResult;
import fling.SuspendCallback;

import flow.Flow;
import flow.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

import analytics3.TypedHolder;

import http.Call;
import http.CallAdapter;
import http.CallAdapterFactory;
import http.CallbackWrapper;
import http.HttpResponse;
import http.ResultHolder;

import interpolation.VectorInterpolator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import logging.Logger2;

import monitor.Monitor;

import platform.AndroidComposeView;

import protocol.Packet;

import result.Failure;
import result.Result;

import route.RouteItem;
import route.RouteRecord;
import route.RouteState;

import socket.SocketSession;

import sparse.LongSparseMap;

import tasks.TaskRunner;

import trackers.ConstraintConfig;
import trackers.ConstraintTracker;

import video.Snapshot;

import org.json.JSONException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppStateManager implements AnimationSpec, VectorInterpolator, SuspendProducer, AnimationSet, AnimationVectorSource, BitmapCacheListener, CallAdapter, CallAdapterFactory, FloatAnimationSource, LogSink, FutureCallback {
    /**
     * Cached instance returned by getOrCreate; it is assigned only once construction and the
     * stored-options check have finished, and nothing here clears it.
     */
    public static AppStateManager instance;

    /**
     * Public and mutable, so getOrCreate can assign it after using the no-argument constructor;
     * calling a method whose cast does not match it throws ClassCastException.
     */
    public Object delegate;

    /**
     * Takes the delegate exactly as given, for methods whose backing object (a ContinuationState,
     * SocketSession, ClassLoader, Service and so on) is built by the caller.
     */
    public AppStateManager(Object object) {
        this.delegate = object;
    }

    /**
     * Passes the application context on instead of the caller's context. Both factories are
     * synchronized on the class, so the nested call re-enters the same monitor.
     */
    public static synchronized AppStateManager getInstance(Context context) {
        return AppStateManager.getOrCreate(context.getApplicationContext());
    }

    /**
     * Returns the cached instance if one exists. Otherwise it builds a CardStatus-backed instance,
     * loads it, and, when a default account string is stored, parses the options stored under that
     * account's derived key. Because the method is synchronized, concurrent first calls create at
     * most one instance.
     */
    public static synchronized AppStateManager getOrCreate(Context context) {
        AppStateManager appCache = instance;
        if (appCache != null) {
            return appCache;
        }
        appCache = new AppStateManager();
        CardStatus cardStatus = CardStatus.create(context);
        appCache.delegate = cardStatus;
        cardStatus.load();
        String string = cardStatus.getString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(string)) {
            String options = cardStatus.getString(CardStatus.key("googleSignInOptions", string));
            if (options != null) {
                try {
                    // The parsed result is not kept, and a JSONException is swallowed, so
                    // unreadable stored options do not stop creation.
                    GoogleSignInOptions.c(options);
                } catch (JSONException jSONException) {
                    // invalid stored options are ignored
                }
            }
        }
        // Published only at the end: if CardStatus.create or load throws, instance stays null and
        // the next call tries again.
        instance = appCache;
        return appCache;
    }

    /**
     * Turns a batch of pointer records into RouteItems, pairing each record with the state saved
     * for the same id on an earlier batch. With no saved state, the previous uptime and position
     * equal the current ones and previous down is false. Otherwise they come from the saved state,
     * and its screen position is mapped through prefs.screenToLocal.
     */
    public CompositeHelper buildComposite(MultiHandler multiMapResult, AndroidComposeView prefs) {
        LongSparseMap states = (LongSparseMap) this.delegate;
        List list = (List) multiMapResult.primary;
        LongSparseMap items = new LongSparseMap(list.size());
        int n = ((Collection) list).size();
        for (int n2 = 0; n2 < n; n2++) {
            RouteRecord record = (RouteRecord) list.get(n2);
            long l = record.id;
            RouteState state = (RouteState) states.get(l);
            long l3;
            long l4;
            boolean bl;
            if (state == null) {
                l3 = record.uptime;
                l4 = record.position;
                bl = false;
            } else {
                l3 = state.uptime;
                bl = state.down;
                l4 = prefs.screenToLocal(state.position);
            }
            long l5 = record.id;
            // Keyed by record id. A duplicate id later in the same batch overwrites this item and
            // sees the state that this record just saved.
            items.put(l5, new RouteItem(l5, record.uptime, record.position, record.down, record.pressure, l3, l4, bl, record.type, record.historical, record.scrollDelta, record.originalPosition));
            // Only pointers still down keep saved state, stored with their screen position so the
            // next batch can reproject it. Example: id 7 down at uptime 100 is saved; if the next
            // batch has id 7 up at 116, its item gets previous uptime 100 and previous down true,
            // and the entry is removed.
            boolean bl3 = record.down;
            if (bl3) {
                states.put(l, new RouteState(record.uptime, record.screenPosition, bl3));
            } else {
                states.remove(l);
            }
        }
        return new CompositeHelper(items, multiMapResult);
    }

    /**
     * Replaces the shared CaptureState with a copy only while processingGeneration equals l; a
     * null or different generation returns without change.
     */
    public void resetGeneration(long l) {
        AtomicReference atomicReference = (AtomicReference) this.delegate;
        while (true) {
            CaptureState captureState = (CaptureState) atomicReference.get();
            Long processing = captureState.processingGeneration;
            if (processing == null || processing.longValue() != l) {
                return;
            }
            CaptureState updated = CaptureState.copy(captureState, 0L, null, null, 5);
            // Retries compareAndSet only while the reference still holds the snapshot that was
            // checked. If another thread swaps it, the outer loop re-reads and re-checks the
            // generation, so the copy is never written over a state that no longer matches.
            do {
                if (atomicReference.compareAndSet(captureState, updated)) {
                    return;
                }
            } while (atomicReference.get() == captureState);
        }
    }

    /**
     * Keeps the non-null checkers that match the request, turns each into a flow over the request
     * payload, and merges them into one flow. Nulls occur, for example, in the network slot on
     * SDKs below 28. With no match, an empty array is merged.
     */
    public Flow combineFlows(ConstraintRequest object) {
        Iterable iterable = (Iterable) (List) this.delegate;
        ArrayList collection = new ArrayList<>();
        for (Object e : iterable) {
            if (e != null && ((ConstraintChecker) e).matches(object)) {
                collection.add(e);
            }
        }
        // Only the starting capacity; the list grows as needed.
        ArrayList flows = new ArrayList<>(CollectionHelpers.collectionSizeOf(collection, 10));
        for (ConstraintChecker checker : (ArrayList<ConstraintChecker>) collection) {
            flows.add(checker.toFlow(object.payload));
        }
        Flow[] array = (Flow[]) ((Collection) CollectionUtils.copyOf(flows)).toArray(new Flow[0]);
        return FlowUtils.merge(new ArrayFlow(array, 1));
    }

    /**
     * Holds this instance's monitor and the CardStatus lock together while clearing, so the clear
     * cannot interleave with other code holding that lock.
     */
    public synchronized void clearPreferences() {
        CardStatus cardStatus = (CardStatus) this.delegate;
        ReentrantLock lock = cardStatus.lock;
        lock.lock();
        try {
            cardStatus.prefs.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * The delegate must be a Service; the new tracker is registered with TrackerProvider before it
     * is returned.
     */
    public Tracker createTracker() {
        Tracker tracker = TrackerProvider.create((Service) this.delegate, null, null).tracker;
        TrackerProvider.register(tracker);
        return tracker;
    }

    /**
     * Increments analyticsArticlesViewed in the UI state with a compare-and-set loop, re-reading
     * and retrying if another update lands in between, so no increment is lost. It returns Unit
     * directly and never suspends.
     */
    @Override
    public Object produce(Continuation continuation) {
        MutableStateFlow mutableStateFlow = ((FeedbackTriggerViewModel) this.delegate).uiState;
        Object value;
        FeedbackState feedbackState;
        do {
            value = mutableStateFlow.getValue();
            feedbackState = (FeedbackState) value;
        } while (!mutableStateFlow.compareAndSet(value, FeedbackState.copy(feedbackState, null, feedbackState.analyticsArticlesViewed + 1, null, 29)));
        return Unit.INSTANCE;
    }

    /**
     * Returns the ResultHolder before the call finishes; the enqueued CallbackWrapper is given
     * that same holder.
     */
    @Override
    public Object adapt(Call object) {
        ResultHolder resultHolder = new ResultHolder(object);
        object.enqueue(new CallbackWrapper(resultHolder, 1));
        return resultHolder;
    }

    /**
     * Reports not ready on every call.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * The allocation size from PlatformCompat is passed with the entry, so the buffer receives the
     * bitmap's real memory footprint rather than a computed one.
     */
    @Override
    public void put(BitmapKey bitmapKey, Bitmap bitmap, Map map) {
        ((JsonBuffer) this.delegate).putBitmap(bitmapKey, bitmap, map, PlatformCompat.getAllocationSize(bitmap));
    }

    /**
     * Moves the target pager to one past the given pager's current item, but only when target.r is
     * true; it returns true either way.
     */
    @Override
    public boolean advance(View object) {
        ViewPager2 pager = (ViewPager2) object;
        t_2 holder = (t_2) this.delegate;
        int n = pager.getCurrentItem() + 1;
        ViewPager2 target = (ViewPager2) holder.d;
        if (target.r) {
            target.b(n);
        }
        return true;
    }

    @Override
    public float getDuration() {
        return 0.0f;
    }

    /**
     * Uses f as the start value and builds a default spec from f2, run with the delegate
     * SpecProvider. A COROUTINE_SUSPENDED marker is returned as is so the caller suspends; any
     * other result is a FloatResult.
     */
    @Override
    public Object animate(DispatchScope object, Float f, Float f2, Function1 function1, SuspendCallback suspendCallback) {
        Object result = FloatAnimations.animate(object, f.floatValue(), SpecFactory.createDefault(0.0f, f2.floatValue(), 28), (SpecProvider) this.delegate, function1, suspendCallback);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return (FloatResult) result;
    }

    /**
     * Position at l nanoseconds. The time is converted to milliseconds and divided by the fling
     * duration to give a fraction; a non-positive duration gives 1.0, which jumps to the end. The
     * eased position is then scaled by the signed amplitude and added to f. Example: with a 200 ms
     * duration, l = 50,000,000 gives 50 ms and a fraction of 0.25.
     */
    @Override
    public float decayValueAt(float f, float f2, long l) {
        long millis = l / 1000000L;
        SpringValues springValues = ((FlingConfig) this.delegate).valuesAt(f2);
        long duration = springValues.durationMillis;
        float f3 = duration > 0L ? (float) millis / duration : 1.0f;
        float amplitude = springValues.amplitude;
        return Math.signum(springValues.direction) * amplitude * Easing.interpolate(f3).position + f;
    }

    /**
     * Indexes the delegate array directly; an out-of-range n throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public VectorAnimationSpec get(int n) {
        return ((VectorAnimationSpecImpl[]) this.delegate)[n];
    }

    /**
     * The ValueInterpolator methods here all forward unchanged to the delegate.
     */
    @Override
    public long durationOf(AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return ((ValueInterpolator) this.delegate).durationOf(animationVector, animationVector2, animationVector3);
    }

    @Override
    public AnimationVector valueAtTime(long l, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return ((ValueInterpolator) this.delegate).valueAtTime(l, animationVector, animationVector2, animationVector3);
    }

    @Override
    public AnimationVector velocityAt(long l, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return ((ValueInterpolator) this.delegate).velocityAt(l, animationVector, animationVector2, animationVector3);
    }

    /**
     * Forwards every argument unchanged to the delegate LogWriter.
     */
    @Override
    public void log(String string, int n, Throwable throwable, byte[] byArray, Map map) {
        ((LogWriter) this.delegate).write(string, n, throwable, byArray, map);
    }

    /**
     * exp(timeFor(f) / (baseValue - 1)) is taken as seconds and times 1000 as milliseconds. It is
     * truncated to a long before scaling to nanoseconds, so the result is a whole number of
     * milliseconds.
     */
    @Override
    public long timeForValue(float f) {
        return (long) (Math.exp(((FlingConfig) this.delegate).timeFor(f) / (SpringDefaults.baseValue - 1.0)) * 1000.0) * 1000000L;
    }

    /**
     * Returns f plus a signed distance: exp(baseValue / (baseValue - 1) * timeFor(f2)) times
     * initialValue * scale, with the sign of f2. When f2 is zero, signum is zero and the result is
     * just f.
     */
    @Override
    public float velocityForValue(float f, float f2) {
        FlingConfig flingConfig = (FlingConfig) this.delegate;
        double d = flingConfig.timeFor(f2);
        double d2 = SpringDefaults.baseValue;
        double d3 = flingConfig.initialValue * flingConfig.scale;
        float f3 = (float) (Math.exp(d2 / (d2 - 1.0) * d) * d3);
        return Math.signum(f2) * f3 + f;
    }

    @Override
    public void reset(int n) {
    }

    /**
     * Velocity at l nanoseconds: the eased velocity at the elapsed fraction, times the signed
     * amplitude, divided by the duration in milliseconds, and times 1000 to give units per second.
     */
    @Override
    public float valueAtVelocity(long l, float f) {
        long millis = l / 1000000L;
        SpringValues springValues = ((FlingConfig) this.delegate).valuesAt(f);
        long duration = springValues.durationMillis;
        float velocity = Easing.interpolate(duration > 0L ? (float) millis / duration : 1.0f).velocity;
        return Math.signum(springValues.direction) * velocity * springValues.amplitude / duration * 1000.0f;
    }

    /**
     * Resumes the suspended caller with a Failure wrapping the throwable, so it sees the
     * exception. onResponse resumes with the response itself, without checking its status.
     */
    @Override
    public void onFailure(Call object, Throwable throwable) {
        ContinuationState continuation = (ContinuationState) this.delegate;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(new Failure(throwable));
    }

    @Override
    public void onResponse(Call object, HttpResponse object2) {
        ContinuationState continuation = (ContinuationState) this.delegate;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(object2);
    }

    @Override
    public void onSuccess(Object object) {
        Snapshot snapshot = (Snapshot) object;
    }

    @Override
    public AnimationVector targetValueAt(AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return ((ValueInterpolator) this.delegate).targetValueAt(animationVector, animationVector2, animationVector3);
    }

    /**
     * The delegate is the Type itself.
     */
    @Override
    public Type responseType() {
        return (Type) this.delegate;
    }

    /**
     * Never finds an entry.
     */
    @Override
    public BitmapKeyHandle lookup(BitmapKey bitmapKey) {
        return null;
    }

    /**
     * Collects every non-null checker that reports the request violated and logs the work id with
     * their class names. It returns true only when the list is empty, that is, when no checker
     * objects.
     */
    public boolean isConstrained(ConstraintRequest constraintRequest) {
        Iterable iterable = (Iterable) (List) this.delegate;
        ArrayList collection = new ArrayList<>();
        for (Object object : iterable) {
            if (object != null && ((ConstraintChecker) object).isViolated(constraintRequest)) {
                collection.add(object);
            }
        }
        if (!collection.isEmpty()) {
            Logger2.get().log(WorkConstraintsTracker.TAG, "Work " + constraintRequest.id + " constrained by " + CollectionUtils.joinToString(collection, null, null, null, ClassNameFunction.instance, 31));
        }
        return collection.isEmpty();
    }

    /**
     * In state 1, an open packet moves the session to state 2, marks it opened and emits open,
     * then is still emitted as packet. A close packet in any state moves it to 3, emits close and
     * returns false without emitting packet. Every other packet is emitted as packet and returns
     * true.
     */
    public boolean handlePacket(Packet packet) {
        SocketSession object = (SocketSession) this.delegate;
        if (object.state == 1 && "open".equals(packet.type)) {
            object.state = 2;
            object.opened = true;
            object.emit("open");
        }
        if ("close".equals(packet.type)) {
            object.state = 3;
            object.emit("close");
            return false;
        }
        object.emit("packet", packet);
        return true;
    }

    /**
     * Returns null when the delegate ClassLoader cannot load the name or when the class has no
     * readable header.
     */
    public TypedHolder resolveService(String object) {
        Class clazz = LocalResponseCompanion.loadClass((ClassLoader) this.delegate, object);
        if (clazz != null) {
            ClassResource resource = MetadataReader.readHeader(clazz);
            if (resource != null) {
                return new TypedHolder(18, resource);
            }
        }
        return null;
    }

    /**
     * Builds a binary class name: dots in the relative name become '$', and the result is prefixed
     * with the package's string form and a dot unless the package is the root.
     */
    public TypedHolder resolveClassId(ClassIdImpl object) {
        String relative = object.relative.fqName.value.replace('.', '$');
        PackageId packageId = object.packageName;
        return this.resolveService(!packageId.fqName.isRoot() ? packageId + "." + relative : relative);
    }

    /**
     * When the monitor count is exactly 1, it returns a fixed true state and registers nothing.
     * Otherwise it starts from false and registers a VisibilityCallback that holds the state and
     * this instance.
     */
    public MutableState createVisibilityState() {
        Monitor monitor = Monitor.getInstance();
        if (monitor.getCount() == 1) {
            return new ConstantState(true);
        }
        MutableStateHolder state = ComposeUtils.createState(Boolean.FALSE);
        monitor.register(new VisibilityCallback(state, this));
        return state;
    }

    /**
     * Events are recorded on the main executor only when DebugFlags is enabled; otherwise they are
     * dropped.
     */
    public void logEvent(String string, Bundle bundle) {
        HashSet contexts = AppContextProvider.contexts;
        if (DebugFlags.isEnabled()) {
            TelemetryLogger logger = (TelemetryLogger) this.delegate;
            logger.record(string, null, bundle, true, TaskRunner.mainExecutor());
        }
    }

    /**
     * Uses the same retry pattern as resetGeneration. It succeeds only while the stored generation
     * equals l and the terminal state is still ACTIVE, swapping in a copy that carries
     * sessionState. Any re-read that fails either check returns false.
     */
    public boolean tryActivate(long l, SessionState sessionState) {
        AtomicReference atomicReference = (AtomicReference) this.delegate;
        while (true) {
            CaptureState captureState = (CaptureState) atomicReference.get();
            if (captureState.generation != l || captureState.terminalState != SessionState.ACTIVE) {
                return false;
            }
            CaptureState updated = CaptureState.copy(captureState, 0L, null, sessionState, 3);
            do {
                if (atomicReference.compareAndSet(captureState, updated)) {
                    return true;
                }
            } while (atomicReference.get() == captureState);
        }
    }

    /**
     * Builds the FlingConfig that the decay methods read: initialValue comes from
     * AnimationConstants, and scale is the density scale times the gravity constant, 160 and 0.84.
     */
    public AppStateManager(Density object) {
        float f = AnimationConstants.initialValue;
        FlingConfig flingConfig = new FlingConfig();
        flingConfig.initialValue = f;
        float f2 = object.scale();
        float f3 = SpringDefaults.baseValue;
        // 386.0878 is gravity in inches per second squared
        flingConfig.scale = f2 * 386.0878f * 160.0f * 0.84f;
        this.delegate = flingConfig;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.w("VideoEncoderSession", "VideoEncoder configuration failed.", throwable);
        ((RecordingSession) this.delegate).stop();
    }

    /**
     * Builds a fixed list of eight checkers. There are wrappers over battery, storage and idle
     * state, two wrappers over the shared tracker, and a filter and an evaluator on that tracker.
     * The last slot holds the network controller.
     */
    public AppStateManager(ConstraintConfig constraintConfig) {
        ConstraintWrapper constraintWrapper = new ConstraintWrapper(constraintConfig.batteryState, 0);
        ConstraintWrapper constraintWrapper2 = new ConstraintWrapper(constraintConfig.storageState, 1);
        ConstraintWrapper constraintWrapper3 = new ConstraintWrapper(constraintConfig.idleState, 4);
        ConstraintTracker constraintTracker = constraintConfig.tracker;
        ConstraintWrapper constraintWrapper4 = new ConstraintWrapper(constraintTracker, 2);
        ConstraintWrapper constraintWrapper5 = new ConstraintWrapper(constraintTracker, 3);
        ConstraintFilter constraintFilter = new ConstraintFilter(constraintTracker);
        ConstraintEvaluator constraintEvaluator = new ConstraintEvaluator(constraintTracker);
        NetworkConstraintController object;
        // Below API 28 the slot is left as null rather than removed, so users of the list must
        // skip nulls, as combineFlows and isConstrained do.
        if (Build.VERSION.SDK_INT >= 28) {
            Context context = constraintConfig.context;
            String string = WorkConstraintsTracker.TAG;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            object = new NetworkConstraintController(connectivityManager);
        } else {
            object = null;
        }
        this.delegate = ArrayUtils.listOf(new ConstraintChecker[]{constraintWrapper, constraintWrapper2, constraintWrapper3, constraintWrapper4, constraintWrapper5, constraintFilter, constraintEvaluator, object});
    }

    /**
     * 27 selects an AtomicReference holding a CaptureState built from 0L, null and
     * SessionState.ACTIVE, for resetGeneration and tryActivate. Any other value selects an empty
     * LongSparseMap for buildComposite.
     */
    public AppStateManager(int n) {
        switch (n) {
            case 27:
                this.delegate = new AtomicReference<>(new CaptureState(0L, null, SessionState.ACTIVE));
                return;
            default:
                this.delegate = new LongSparseMap(null);
                return;
        }
    }

    /**
     * Leaves delegate null; getOrCreate assigns it right after construction.
     */
    public AppStateManager() {
    }
}
