/*
 * Bundles many unrelated callbacks in one class: each constructor sets a variant number and fills
 * two untyped slots, first and second, and the methods cast those slots to the types they need. A
 * method works only on an instance built for it. The word-boundary methods need a CharSequence and
 * a WordBoundaries, the gap methods an int array and a list, and getOrCreate the function and map
 * from its own constructor. Where one interface method serves two callers (onSuccess, onFailure,
 * onComplete, toString), a switch on variant picks the branch, and the default branch covers every
 * other value. Some methods share state through the slots: ensureCapacity, openGap and closeGap
 * resize and shift one array, subscribe and unsubscribe share one map, and the token methods lock
 * on one object.
 */
package app.common;

import accessibility.SegmentIterator;
import accessibility.WordBoundaries;
import analytics3.AnalyticsEventListener;
import analytics3.EventReceiver;
import analytics3.TypedHolder;
import apiclient.Settings;
import app.dispatch.ThunkAction;
import app.ecc.GaloisField;
import app.ecc.GenericGFPoly;
import app.graphics.paint.ColorUtils;
import app.graphics.paint.Matrix4x4;
import app.recording.EncoderSession;
import app.recording.VideoRecorder;
import app.sync2.AppStateManager;
import app.telemetry.DatabaseTask;
import app.ui.list.FontCallback;
import app.ui.list.FontCallbackTask;
import app.ui2.Checks;
import audio.AudioInput;
import audio.AudioReader;
import audio.MicrophoneStream;
import audio.PacketInfo;
import cache.classkey.ClassResource;
import calladapter.ApiCall;
import calladapter.MappedCall;
import calladapter.ResponseAdapter;
import classkeys.KotlinClassLists;
import codes.QrCodeWriter;
import compose.MatrixCalculator;
import compose.MatrixOps;
import crashlytics.CrashHandler;
import crashlytics.ReportSender;
import deserialization.DeserializedClasses;
import emoji.EmojiCallback;
import emoji.EmojiMetadata;
import emoji.EmojiSpan;
import emoji.EmojiSpannable;
import emojiedit.EmojiEditableFactory;
import emojiedit.EmojiTextWatcher;
import encoder.Encoder;
import encoder.EncoderImpl;
import encoder.InputBuffer;
import encoder.InputBufferSource;
import fonts.TypefaceResult;
import inject.ListenerRegistry;
import inject.ValueProvider;
import lifecycle.LifecycleListener;
import lifecycle.LifecycleSource;
import lifecycle.LifecycleState;
import logclient.TelemetryClient;
import metadata.MetadataVersion;
import mlclient.ClientOptions;
import naming.ClassIdImpl;
import observers.LifecycleObserverAdapter;
import platform.AppContext;
import reflect.ClassComponents;
import reflect.ClassFinder;
import reflect.ClassResult;
import room.SqlQuery;
import rpc.DirectExecutor;
import rpc.ResultMapper;
import rpc.RpcClient;
import runnables.CallbackRunnable;
import session.ListenerStore;
import settings.AppSettings;
import silence.SilentStream;
import storage.StorageManager;
import storage.StorageOptions;
import strings.StringConcat;
import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.SuccessStep;
import tasks.TaskContinuation;
import tasks.TaskUtils;
import tokens.Token;
import tokens.TokenStore;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.b2_2;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * Shared callback implementation; {@code variant} selects which behaviour a method uses.
 */
public class Dispatcher implements SegmentIterator, c0_2, SuccessStep,
        EmojiCallback, LifecycleSource, FutureCallback, ResponseAdapter,
        TaskContinuation, MatrixCalculator, ValueProvider, CompletionListener, ClassFinder {
    /**
     * Set by the constructor and read only by onComplete, onFailure, onSuccess and toString to
     * pick a branch; every other method relies on the slot types instead.
     */
    public final int variant;
    /**
     * Its type depends on the constructor used: a CharSequence for the word methods, an int array
     * for the gap methods, a scratch float array for transformToRoot. handleEmoji and
     * ensureCapacity replace it in place.
     */
    public Object first;
    /**
     * Often a companion to first, such as the lock guarding a TokenStore, the listener-to-observer
     * map used by subscribe, or the window-location array used by transformToRoot.
     */
    public Object second;

    public Dispatcher(int variant) {
        this.variant = variant;
    }

    /**
     * Stores both slots as given; a slot of the wrong type only surfaces as a ClassCastException
     * when a method casts it.
     */
    public Dispatcher(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets up getOrCreate: first holds the factory function and second a ConcurrentHashMap caching
     * one result per class.
     */
    public Dispatcher(Function1 function1) {
        this.variant = 25;
        this.first = function1;
        this.second = new ConcurrentHashMap();
    }

    /**
     * Same as the three-argument form but takes second before first; the boolean is not stored.
     */
    public Dispatcher(int variant, Object second, Object first, boolean swapped) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Reached from onComplete for variant 26; it removes the pending task kept in second from the
     * registry's listener collection while holding the registry's lock.
     */
    private final void unregisterListener(Task task) {
        ListenerRegistry registry = (ListenerRegistry) this.first;
        PendingTask pendingTask = (PendingTask) this.second;
        synchronized (registry.lock) {
            registry.listeners.remove(pendingTask);
        }
    }

    @Override
    public com.google.firebase.messaging.t_2 A(com.google.android.gms.internal.measurement.o_2 event) {
        com.google.firebase.messaging.t_2 copy = ((com.google.firebase.messaging.t_2) this.first).F();
        copy.G((String) this.second, event);
        return copy;
    }

    @Override
    public ClassResult findClass(ClassIdImpl classIdImpl) {
        AppStateManager appStateManager = (AppStateManager) this.first;
        DeserializedClasses deserializedClasses = (DeserializedClasses) this.second;
        ClassComponents components = deserializedClasses.components;
        // Dereferences the components so that a missing instance fails here.
        (components == null ? null : components).configuration.getClass();
        MetadataVersion metadataVersion = MetadataVersion.INSTANCE;
        // Returns null when the lookup finds no holder or the holder carries no resource;
        // otherwise the deserialized classes build the result from that resource.
        TypedHolder typedHolder = appStateManager.lookup(classIdImpl);
        ClassResource classResource = typedHolder == null ? null : (ClassResource) typedHolder.payload;
        if (classResource == null) {
            return null;
        }
        KotlinClassLists.classIdOf(classResource.type).equals(classIdImpl);
        return deserializedClasses.createResult(classResource);
    }

    @Override
    public Task sendReportsAtCrash(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        CrashHandler crashHandler = ((ReportSender) this.second).controller;
        // Null settings cannot drive a send, so a warning is logged and an already-completed task
        // with a null result is returned instead of an error.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskUtils.forResult(null);
        }
        // Otherwise two tasks are joined through TaskUtils.whenAll: submitting all stored reports,
        // and scheduling the report queue on the executor held in first.
        return TaskUtils.whenAll(Arrays.asList(CrashHandler.submitAllReports(crashHandler), crashHandler.reportQueue.schedule(null, (Executor) this.first)));
    }

    @Override
    public Object get() {
        // Builds a new StorageManager on every call, taking the context from the receiver's source
        // and asking the provider in second for fresh options each time.
        Context context = ((AppContext) ((EventReceiver) this.first).source).context;
        Object options = ((ValueProvider) this.second).get();
        return new StorageManager(context, (StorageOptions) options);
    }

    @Override
    public Object adapt(ApiCall apiCall) {
        // The Function1 in second is applied through MappedCall, and the adapter in first does the
        // adapting; responseType below delegates to the same adapter.
        return ((ResponseAdapter) this.first).adapt(new MappedCall(apiCall, (Function1) this.second));
    }

    @Override
    public int nextWordStart(int offset) {
        // Asks for successive boundaries after offset and skips any boundary whose character is
        // whitespace, giving the next boundary that starts non-blank text. Reaching -1 or the end
        // of the text gives -1. In "ab  cd", a boundary at 2 lands on a space, so the loop asks
        // again from 2.
        CharSequence text = (CharSequence) this.first;
        do {
            offset = ((WordBoundaries) this.second).following(offset);
            if (offset == -1 || offset == text.length()) {
                return -1;
            }
        } while (Character.isWhitespace(text.charAt(offset)));
        return offset;
    }

    @Override
    public int previousWordEnd(int offset) {
        // Accepts a boundary only when the character before it is not whitespace, which marks the
        // end of a word. Stopping at 0 returns -1 and also keeps charAt(offset - 1) from reading
        // index -1.
        do {
            offset = ((WordBoundaries) this.second).preceding(offset);
            if (offset == -1 || offset == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset - 1)));
        return offset;
    }

    @Override
    public void calculateMatrix(View view, float[] matrix) {
        // The output is reset first because transformToRoot only multiplies onto the matrix it is
        // given.
        Matrix4x4.reset(matrix);
        transformToRoot(view, matrix);
    }

    @Override
    public void unsubscribe(LifecycleListener listener) {
        // Removes the observer that subscribe recorded for this listener and passes it to c on
        // first; a listener that was never subscribed finds nothing and nothing else happens.
        y_2 observer = (y_2) ((HashMap) this.second).remove(listener);
        if (observer != null) {
            ((androidx.lifecycle.r_2) this.first).c(observer);
        }
    }

    @Override
    public int previousWordStart(int offset) {
        // Unlike previousWordEnd, it tests the character at the boundary itself and accepts offset
        // 0, giving the start of the nearest preceding word; only -1 from the boundary finder ends
        // with -1.
        do {
            offset = ((WordBoundaries) this.second).preceding(offset);
            if (offset == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset)));
        return offset;
    }

    @Override
    public int nextWordEnd(int offset) {
        // Accepts a boundary when the character just before it is non-whitespace, giving the end
        // of the next word; unlike nextWordStart, a boundary equal to the text length can be
        // returned.
        do {
            offset = ((WordBoundaries) this.second).following(offset);
            if (offset == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset - 1)));
        return offset;
    }

    @Override
    public Object getResult() {
        // handleEmoji creates this spannable on the first call that adds a span, so it stays null
        // until then if the slot started empty.
        return (EmojiSpannable) this.first;
    }

    @Override
    public LifecycleState getState() {
        // Maps the ordinal of the value from b() on first: 0 is DESTROYED, 1 INITIALIZED, 2
        // CREATED, 3 STARTED and 4 RESUMED; any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = ((androidx.lifecycle.r_2) this.first).b().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return LifecycleState.INITIALIZED;
            }
            if (ordinal == 2) {
                return LifecycleState.CREATED;
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    return LifecycleState.RESUMED;
                }
                throw new NoWhenBranchMatchedException();
            }
            return LifecycleState.STARTED;
        }
        return LifecycleState.DESTROYED;
    }

    @Override
    public Object then(Task task) {
        RpcClient rpcClient = (RpcClient) this.first;
        Bundle bundle = (Bundle) this.second;
        rpcClient.getClass();
        // When task.o() is false the task is handed back unchanged.
        if (!task.o()) {
            return task;
        }
        Bundle result = (Bundle) task.k();
        // A value from k() that contains this key makes the client send the original request
        // bundle from second again, and the task chained from that send replaces the original; a
        // null value or a missing key keeps the original task.
        if (result != null && result.containsKey("google.messenger")) {
            return rpcClient.send(bundle).p(DirectExecutor.INSTANCE, ResultMapper.INSTANCE);
        }
        return task;
    }

    @Override
    public void onComplete(Task task) {
        // Variant 26 goes through the ListenerRegistry path; every other variant expects a
        // ListenerStore in first and removes the pending task in second under that store's lock.
        switch (this.variant) {
            case 26:
                unregisterListener(task);
                return;
            default:
                ListenerStore listenerStore = (ListenerStore) this.first;
                PendingTask pendingTask = (PendingTask) this.second;
                synchronized (listenerStore.lock) {
                    listenerStore.listeners.remove(pendingTask);
                }
        }
    }

    @Override
    public boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiMetadata metadata) {
        // Metadata with the bit of value 4 set is accepted without adding a span.
        if ((metadata.flags & 4) > 0) {
            return true;
        }
        // A Spannable input is wrapped as it is; any other input is first copied into a
        // SpannableString, so spans go onto that copy and not onto the caller's text.
        if (((EmojiSpannable) this.first) == null) {
            this.first = new EmojiSpannable(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        QrCodeWriter qrCodeWriter = (QrCodeWriter) this.second;
        qrCodeWriter.getClass();
        EmojiSpan emojiSpan = new EmojiSpan(metadata);
        ((EmojiSpannable) this.first).setSpan(emojiSpan, start, end, 33);
        // Every path returns true.
        return true;
    }

    public Dispatcher(androidx.lifecycle.r_2 lifecycle) {
        // Sets up subscribe, unsubscribe and getState: first is the object they act on, and second
        // maps each listener to its registered observer.
        this.variant = 11;
        this.first = lifecycle;
        this.second = new HashMap();
    }

    public void appendPair(Object obj, String str) {
        // Adds one "name=value" entry for toString to join. appendPair(42, "count") adds
        // "count=42" with a builder sized 5 + 1 + 2 = 8, and a null value is written as "null".
        int length = str.length();
        String strValueOf = String.valueOf(obj);
        int valueLength = strValueOf.length();
        String pair = StringConcat.join(new StringBuilder(length + 1 + valueLength), str, "=", strValueOf);
        ((ArrayList) this.first).add(pair);
    }

    @Override
    public void subscribe(LifecycleListener listener) {
        HashMap map = (HashMap) this.second;
        // A second subscribe of the same listener throws and leaves the first registration in
        // place.
        if (map.containsKey(listener)) {
            throw new IllegalStateException("Already subscribed");
        }
        // The observer is stored in the map before it is passed to a on first, so unsubscribe can
        // later find this exact instance.
        LifecycleObserverAdapter observer = new LifecycleObserverAdapter(1, listener, new ThunkAction(24, this, listener));
        map.put(listener, observer);
        ((androidx.lifecycle.r_2) this.first).a(observer);
    }

    public Dispatcher(WorkDatabase_Impl workDatabase_Impl) {
        // Sets up getDependentWorkIds, keeping the database in first and an insert adapter built
        // on it in second.
        this.variant = 0;
        this.first = workDatabase_Impl;
        this.second = new DependencyInsertAdapter(workDatabase_Impl, 0);
    }

    public Dispatcher(Object owner) {
        // Sets up appendPair and toString: second is the object whose simple class name heads the
        // output, and first collects the pairs.
        this.variant = 15;
        this.second = owner;
        this.first = new ArrayList();
    }

    public Dispatcher(ReportSender reportSender, Executor executor, String str) {
        // Sets up sendReportsAtCrash, keeping the sender in second and the executor for the report
        // queue in first; the string is not kept.
        this.variant = 20;
        this.second = reportSender;
        this.first = executor;
    }

    public Dispatcher(float[] matrix) {
        // Sets up calculateMatrix and transformToRoot: first is a scratch matrix array reused for
        // every step, and second receives the window location.
        this.variant = 23;
        this.first = matrix;
        this.second = new int[2];
    }

    public Dispatcher() {
        this.variant = 8;
        this.first = new ArrayList(0);
        this.second = new ArrayList(0);
    }

    public Dispatcher(Context context) {
        this.variant = 2;
        // The telemetry client in first is built with default settings, while second starts as an
        // AtomicLong holding -1.
        this.second = new AtomicLong(-1L);
        ClientOptions clientOptions = new ClientOptions("mlkit:vision");
        Settings settings = Settings.DEFAULT;
        MetaTraderOption api = TelemetryClient.API;
        this.first = new TelemetryClient(context, null, api, clientOptions, settings);
    }

    public boolean hasEntry(CacheEntry cacheEntry) {
        boolean containsKey;
        // Locks on the same object in second as lookupEntry, findByName and peekEntry, so this
        // check never runs alongside their calls on the store.
        synchronized (this.second) {
            containsKey = ((TokenStore) this.first).entries.containsKey(cacheEntry);
        }
        return containsKey;
    }

    public Dispatcher(TokenStore tokenStore) {
        this.variant = 5;
        this.first = tokenStore;
        // A fresh private object serves as the lock for every token method.
        this.second = new Object();
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.variant) {
            // Variant 17 only logs the failure.
            case 17:
                Logger.d("Recorder", "Error in ReadyToReleaseFuture: " + th);
                break;
            default:
                AudioInput audioInput = (AudioInput) this.second;
                // Failures for a provider other than the AudioInput's current one are dropped.
                if (audioInput.bufferProvider != ((InputBufferSource) this.first)) {
                    return;
                }
                Logger.d("AudioSource", "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.");
                // An IllegalStateException is only logged; other errors reach the callback on the
                // callback executor, and only when both of them are set.
                if (!(th instanceof IllegalStateException)) {
                    Executor executor = audioInput.callbackExecutor;
                    MetaTraderOption callback = audioInput.callback;
                    if (executor != null && callback != null) {
                        executor.execute(new DatabaseTask(6, callback, th));
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.variant) {
            case 17:
                Encoder encoder = (Encoder) obj;
                VideoRecorder videoRecorder = (VideoRecorder) this.second;
                Logger.d("Recorder", "VideoEncoder can be released: " + encoder);
                // A null encoder is only logged.
                if (encoder != null) {
                    Future future = videoRecorder.releaseFuture;
                    // If a release is still pending and cancel(false) succeeds, the encoder is
                    // released here instead, but only when it is the recorder's current video
                    // encoder.
                    if (future != null && future.cancel(false)) {
                        EncoderImpl videoEncoder = videoRecorder.videoEncoder;
                        if (videoEncoder != null && videoEncoder == encoder) {
                            VideoRecorder.releaseEncoder(videoEncoder);
                        }
                    }
                    // Storing the session, clearing the encoder and trying a restart happen
                    // whether or not the cancel succeeded.
                    videoRecorder.encoderSession = (EncoderSession) this.first;
                    videoRecorder.updateEncoder(null);
                    videoRecorder.tryStart(false);
                }
                break;
            default:
                InputBuffer inputBuffer = (InputBuffer) obj;
                AudioInput audioInput = (AudioInput) this.second;
                boolean sending = audioInput.isSendingAudio;
                SilentStream silentStream = audioInput.silentStream;
                AudioReader reader = silentStream;
                MicrophoneStream microphoneStream = audioInput.audioStream;
                // Audio is read only while sending and only for the provider that is still
                // current; otherwise the buffer is cancelled and no further buffer is requested.
                if (sending && audioInput.bufferProvider == ((InputBufferSource) this.first)) {
                    if (audioInput.retrying) {
                        Checks.checkState(null, audioInput.retryStartTime > 0);
                        // The microphone is restarted once retryInterval nanoseconds have passed
                        // since retryStartTime; a failed start resets retryStartTime, so the next
                        // try waits a full interval again.
                        if (System.nanoTime() - audioInput.retryStartTime >= audioInput.retryInterval) {
                            Checks.checkState(null, audioInput.retrying);
                            try {
                                microphoneStream.start();
                                Logger.d("AudioSource", "Retry start AudioStream succeed");
                                // After a successful restart, the silent stream is started and its
                                // started flag cleared, and retrying ends, so this same call
                                // already reads from the microphone.
                                silentStream.start();
                                ((AtomicBoolean) silentStream.started).set(false);
                                audioInput.retrying = false;
                            } catch (AudioStream.AudioStreamException e) {
                                Logger.w("AudioSource", "Retry start AudioStream failed", e);
                                audioInput.retryStartTime = System.nanoTime();
                            }
                        }
                    }
                    // Silence is read while a retry is pending, and the microphone otherwise.
                    if (!audioInput.retrying) {
                        reader = microphoneStream;
                    }
                    if (inputBuffer.terminated.get()) {
                        throw new IllegalStateException("The buffer is submitted or canceled.");
                    }
                    ByteBuffer byteBuffer = inputBuffer.data;
                    PacketInfo packetInfo = reader.read(byteBuffer);
                    int size = packetInfo.size;
                    long timestamp = packetInfo.timestamp;
                    if (size > 0) {
                        // When muted, the bytes just read are overwritten with zeros, and
                        // zeroBytes grows to at least size. With position 0 and size 480, bytes 0
                        // to 479 become zero, limit is set to 480 and position goes back to 0.
                        if (audioInput.muted) {
                            byte[] zeroBytes = audioInput.zeroBytes;
                            if (zeroBytes == null || zeroBytes.length < size) {
                                audioInput.zeroBytes = new byte[size];
                            }
                            int position = byteBuffer.position();
                            byteBuffer.put(audioInput.zeroBytes, 0, size);
                            byteBuffer.limit(byteBuffer.position()).position(position);
                        }
                        Executor executor = audioInput.callbackExecutor;
                        // Amplitude is recomputed only when the timestamp has moved at least 200
                        // past the last update.
                        if (executor != null && timestamp - audioInput.amplitudeTime >= 200) {
                            audioInput.amplitudeTime = timestamp;
                            MetaTraderOption callback = audioInput.callback;
                            // Only for audioFormat 2 is the data scanned as shorts from position
                            // to limit. The peak absolute sample divided by 32767 is the
                            // amplitude: a peak of 16384 gives about 0.5, and a sample of -32768
                            // gives slightly above 1.
                            if (audioInput.audioFormat == 2) {
                                ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
                                double maxAmplitude = 0.0d;
                                while (shortBuffer.hasRemaining()) {
                                    maxAmplitude = Math.max(maxAmplitude, Math.abs(shortBuffer.get()));
                                }
                                audioInput.amplitude = maxAmplitude / 32767.0d;
                                if (callback != null) {
                                    executor.execute(new DatabaseTask(9, audioInput, callback));
                                }
                            }
                        }
                        // The limit then covers exactly the bytes read. The packet timestamp,
                        // converted from nanoseconds to microseconds, becomes the presentation
                        // time, and a negative value fails checkArgument before submit.
                        byteBuffer.limit(byteBuffer.position() + size);
                        long toMicros = TimeUnit.NANOSECONDS.toMicros(timestamp);
                        if (inputBuffer.terminated.get()) {
                            throw new IllegalStateException("The buffer is submitted or canceled.");
                        }
                        Checks.checkArgument(toMicros >= 0);
                        inputBuffer.presentationTimeUs = toMicros;
                        inputBuffer.submit();
                    } else {
                        // A read of zero or fewer bytes cancels the buffer instead of submitting
                        // it.
                        Logger.w("AudioSource", "Unable to read data from AudioStream.");
                        inputBuffer.cancel();
                    }
                    // Each handled buffer requests the next one, so reading continues as a chain
                    // of callbacks until sending stops or the provider changes.
                    audioInput.requestNextBuffer();
                } else {
                    inputBuffer.cancel();
                }
                break;
        }
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id matches, in cursor
     * order, or an empty list when there are none. The finally block closes the cursor and
     * releases the query even if reading a row throws.
     */
    public ArrayList getDependentWorkIds(String str) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        query.bindString(1, str);
        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.first;
        workDatabase_Impl.b();
        Cursor cursor = workDatabase_Impl.l(query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Removes count slots at start and shifts later slots left, filling the freed tail with -1; it
     * does nothing when the array is missing or start is past its end.
     */
    public void closeGap(int start, int count) {
        int[] positions = (int[]) this.first;
        if (positions != null && start < positions.length) {
            int end = start + count;
            // Grows the array past end so the copy below has a valid source range. With length 11,
            // start 2 and count 3, slots 5 to 10 move to 2 to 7 and slots 8 to 10 become -1.
            ensureCapacity(end);
            int[] iArr = (int[]) this.first;
            System.arraycopy(iArr, end, iArr, start, (iArr.length - start) - count);
            int[] iArr2 = (int[]) this.first;
            Arrays.fill(iArr2, iArr2.length - count, iArr2.length, -1);
            List list = (List) this.second;
            if (list != null) {
                // Walking backwards lets items be removed without skipping any. Items whose a lies
                // in [start, start + count) are removed, and those at or past start + count move
                // down by count.
                for (int index = list.size() - 1; index >= 0; index--) {
                    b2_2 item = (b2_2) ((List) this.second).get(index);
                    int position = item.a;
                    if (position >= start) {
                        if (position < end) {
                            ((List) this.second).remove(index);
                        } else {
                            item.a = position - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the cached value for the class, or creates one with the function in first. Two
     * threads that miss together may both call the function, but putIfAbsent keeps only the first
     * stored value, and both callers return that value.
     */
    public Object getOrCreate(Class cls) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.second;
        Object obj = concurrentHashMap.get(cls);
        if (obj != null) {
            return obj;
        }
        Object created = ((Function1) this.first).invoke(cls);
        Object existing = concurrentHashMap.putIfAbsent(cls, created);
        return existing == null ? created : existing;
    }

    @Override
    public Type responseType() {
        return ((ResponseAdapter) this.first).responseType();
    }

    public void dispatchAnalyticsEvent(int id, Bundle bundle) {
        Locale locale = Locale.US;
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = bundle.getString("name");
        // A message without a name is ignored, and missing params become an empty Bundle.
        if (name == null) {
            return;
        }
        Bundle params = bundle.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        AnalyticsEventListener listener;
        // Events whose params carry _o equal to "clx" go to the listener in first, and all others
        // to the one in second; a null target drops the event.
        if ("clx".equals(params.getString("_o"))) {
            listener = (AuthRepository) this.first;
        } else {
            listener = (EventReceiver) this.second;
        }
        if (listener != null) {
            listener.onEvent(name, params);
        }
    }

    @Override
    public String toString() {
        // Only variant 15 renders its pairs, for example "Owner{count=42, name=x}" when second is
        // an instance of a class named Owner; every other variant falls back to Object.toString.
        switch (this.variant) {
            case 15:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.second.getClass().getSimpleName());
                sb.append('{');
                int size = ((List) this.first).size();
                for (int index = 0; index < size; index++) {
                    sb.append((String) ((List) this.first).get(index));
                    if (index < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
        }
        return super.toString();
    }

    /**
     * Posts the outcome to the handler in second instead of calling the font callback directly:
     * result 0 delivers the typeface, and any other value is passed on as a result code through
     * FontCallbackTask.
     */
    public void postTypefaceResult(TypefaceResult typefaceResult) {
        Handler handler = (Handler) this.second;
        FontCallback fontCallback = (FontCallback) this.first;
        int result = typefaceResult.result;
        if (result == 0) {
            Typeface typeface = typefaceResult.typeface;
            handler.post(new CallbackRunnable(15, fontCallback, typeface, false));
        } else {
            handler.post(new FontCallbackTask(fontCallback, result, 4));
        }
    }

    /**
     * Makes the array able to hold index. A missing array gets max(index, 10) + 1 slots, so index
     * 3 gives 11. An existing array doubles until its length exceeds index, so length 11 with
     * index 20 becomes 22. Only the new slots are filled with -1.
     */
    public void ensureCapacity(int index) {
        int[] positions = (int[]) this.first;
        if (positions == null) {
            int[] iArr = new int[Math.max(index, 10) + 1];
            this.first = iArr;
            Arrays.fill(iArr, -1);
        } else {
            if (index < positions.length) {
                return;
            }
            int length = positions.length;
            while (length <= index) {
                length *= 2;
            }
            int[] iArr2 = new int[length];
            System.arraycopy(positions, 0, iArr2, 0, positions.length);
            this.first = iArr2;
            Arrays.fill(iArr2, positions.length, length, -1);
        }
    }

    /**
     * Calls the store's remove under the shared lock and returns what it yields; findByName
     * likewise calls removeAll rather than a read.
     */
    public Token lookupEntry(CacheEntry cacheEntry) {
        Token token;
        synchronized (this.second) {
            token = ((TokenStore) this.first).remove(cacheEntry);
        }
        return token;
    }

    public List findByName(String str) {
        List list;
        synchronized (this.second) {
            list = ((TokenStore) this.first).removeAll(str);
        }
        return list;
    }

    /**
     * Inserts count slots of -1 at start and shifts later slots right; slots pushed past the end
     * are dropped. With length 11, start 2 and count 3, slots 2 to 7 move to 5 to 10 and slots 2
     * to 4 become -1. List items whose a is at or past start move up by count.
     */
    public void openGap(int start, int count) {
        int[] positions = (int[]) this.first;
        if (positions != null && start < positions.length) {
            int end = start + count;
            ensureCapacity(end);
            int[] iArr = (int[]) this.first;
            System.arraycopy(iArr, start, iArr, end, (iArr.length - start) - count);
            Arrays.fill((int[]) this.first, start, end, -1);
            List list = (List) this.second;
            if (list != null) {
                for (int index = list.size() - 1; index >= 0; index--) {
                    b2_2 item = (b2_2) ((List) this.second).get(index);
                    int position = item.a;
                    if (position >= start) {
                        item.a = position + count;
                    }
                }
            }
        }
    }

    /**
     * Reads through tokenFor under the same lock as the other token methods.
     */
    public Token peekEntry(CacheEntry cacheEntry) {
        Token token;
        synchronized (this.second) {
            token = ((TokenStore) this.first).tokenFor(cacheEntry);
        }
        return token;
    }

    /**
     * Recurses to the topmost View parent first, so ancestors are composed into matrix before this
     * view. For each view, the negated scroll offset is applied, then the view's left and top. Any
     * non-identity view matrix is composed last. The scratch array in first is overwritten at
     * every step.
     */
    public void transformToRoot(View view, float[] matrix) {
        float[] scratch = (float[]) this.first;
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            transformToRoot((View) parent, matrix);
            float scrollX = -view.getScrollX();
            float scrollY = -view.getScrollY();
            Matrix4x4.reset(scratch);
            Matrix4x4.translate(scratch, scrollX, scrollY);
            MatrixOps.multiply(matrix, scratch);
            float left = view.getLeft();
            float top = view.getTop();
            Matrix4x4.reset(scratch);
            Matrix4x4.translate(scratch, left, top);
            MatrixOps.multiply(matrix, scratch);
        } else {
            int[] location = (int[]) this.second;
            // The topmost view is placed by its window location, read into the array in second,
            // instead of by its left and top.
            view.getLocationInWindow(location);
            float scrollX2 = -view.getScrollX();
            float scrollY2 = -view.getScrollY();
            Matrix4x4.reset(scratch);
            Matrix4x4.translate(scratch, scrollX2, scrollY2);
            MatrixOps.multiply(matrix, scratch);
            float windowX = location[0];
            float windowY = location[1];
            Matrix4x4.reset(scratch);
            Matrix4x4.translate(scratch, windowX, windowY);
            MatrixOps.multiply(matrix, scratch);
        }
        Matrix viewMatrix = view.getMatrix();
        // An identity view matrix adds nothing, so the extra multiply is skipped.
        if (viewMatrix.isIdentity()) {
            return;
        }
        ColorUtils.setFrom(viewMatrix, scratch);
        MatrixOps.multiply(matrix, scratch);
    }

    /**
     * Attaches an EmojiTextWatcher, kept in second, and installs the shared EmojiEditableFactory
     * on the field. The factory is created only while instance is null, and this is checked again
     * inside the lock so two threads don't both assign it. Class.forName runs with initialize
     * false, so the watcher class is looked up without running its static initializer.
     */
    public Dispatcher(EditText editText) {
        this.variant = 13;
        this.first = editText;
        EmojiTextWatcher textWatcher = new EmojiTextWatcher(editText);
        this.second = textWatcher;
        editText.addTextChangedListener(textWatcher);
        if (EmojiEditableFactory.instance == null) {
            synchronized (EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    EmojiEditableFactory factory = new EmojiEditableFactory();
                    try {
                        EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                        // The watcher class is optional.
                    }
                    EmojiEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance);
    }

    /**
     * Seeds the list in second with one GenericGFPoly whose single coefficient is 1 over the given
     * field.
     */
    public Dispatcher(GaloisField galoisField) {
        this.variant = 16;
        this.first = galoisField;
        ArrayList arrayList = new ArrayList();
        this.second = arrayList;
        arrayList.add(new GenericGFPoly(galoisField, new int[]{1}));
    }
}
