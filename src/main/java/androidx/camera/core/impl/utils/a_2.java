/*
 * Runs one of many unrelated small tasks through a single Runnable: the tag a selects a branch of
 * run(), and the fields b and c carry that branch's two operands, cast there to the types it
 * expects. The two constructors store operands in opposite orders, so the (Object, Runnable, int)
 * form places the Runnable in b and the other object in c, which is what branches 0, 3, 15 and 22
 * read. Branches 5 and 28 delegate to the private helpers a() and d(); the others work inline,
 * covering camera unbinding, upload record merging, event batching, date-format errors and
 * completion of pending results.
 */
package androidx.camera.core.impl.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.fragment.app.strictmode.Violation;

import app.work.b_2;
import app.work.e_2;

import com.amplitude.api.CursorWindowAllocationException;
import com.google.android.material.datepicker.c0_2;
import com.google.android.material.datepicker.d0_2;
import com.google.android.material.datepicker.g0_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.o_2;
import com.google.firebase.messaging.v_2;
import com.litefinance.cabinet.R;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2;

import ef.m_2;
import ef.n_2;

import gb.w_2;

import app.coroutine.state.l;

import i8.f_2;

import ia.q_2;
import ia.x_2;

import app.recording.j0_2;
import app.recording.p0_2;
import app.recording.r0_2;
import app.recording.y0_2;

import j9.c_2;
import j9.h_2;
import j9.i_2;
import j9.k_2;

import app.telemetry.s_2;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.j_2;

import kd.g_2;

import kotlin.Unit;

import core.t_2;

public final class a_2 implements Runnable {
    /**
     * Selects the branch of run(); any value above 28 falls to the default branch.
     */
    public final int a;
    /**
     * First operand; its real type depends on a, and a mismatch only shows up as a
     * ClassCastException when run() casts it.
     */
    public final Object b;
    public final Object c;

    /**
     * Keeps the given order: obj becomes b and obj2 becomes c.
     */
    public a_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    /**
     * Reversed order: the Runnable goes to b and obj to c, matching branches that cast b to
     * Runnable and c to an executor, latch or factory.
     */
    public a_2(Object obj, Runnable runnable, int i) {
        this.a = i;
        this.c = obj;
        this.b = runnable;
    }

    /**
     * Used by branch 5: while holding the lock object in processor.k, calls a(workId, false) on
     * every listener in processor.j, so the walk over that list happens inside the same lock.
     */
    private final void a() {
        e_2 processor = (e_2) this.b;
        j_2 workId = (j_2) this.c;
        synchronized (processor.k) {
            for (b_2 listener : (ArrayList<b_2>) processor.j) {
                listener.a(workId, false);
            }
        }
    }

    /**
     * Used by branch 28: one-time setup of helper, skipped whenever helper.i is already true. It
     * builds the storage wrapper and a second object from the helper's context and flag, copies
     * the stored user id into client.f, restores the opt-out flag, session, sequence and
     * last-event counters from storage, and installs a callback on the store.
     */
    private final void d() {
        h_2 helper = (h_2) this.b;
        h_2 client = (h_2) this.c;
        if (!helper.i) {
            try {
                d5.b_2 logger = new d5.b_2(28);
                l9.a_2 storageProvider = new l9.a_2();
                storageProvider.b = l9.a_2.c;
                storageProvider.a = logger;
                helper.b = new c_2(storageProvider);
                Context context = helper.a;
                boolean flag = helper.m;
                aa0.b_2 build = new aa0.b_2(3);
                build.c = context;
                build.b = flag;
                helper.u = build;
                helper.g = helper.c();
                helper.u.f();
                k_2 container = helper.c;
                String userId;
                synchronized (container) {
                    // Read while holding the container's monitor.
                    userId = (String) container.l0("store", "user_id");
                }
                client.f = userId;
                Long val = helper.c.S("opt_out");
                // Opt-out is on only when the stored number is exactly 1; a null value or any
                // other number leaves it off.
                helper.j = val != null && val.longValue() == 1L;
                long previousSessionId = helper.b(-1L, "previous_session_id");
                helper.t = previousSessionId;
                // A negative result leaves helper.o unchanged, so only a stored session id of 0 or
                // more replaces it.
                if (previousSessionId >= 0L) {
                    helper.o = previousSessionId;
                }
                helper.p = helper.b(0L, "sequence_number");
                helper.q = helper.b(-1L, "last_event_id");
                helper.r = helper.b(-1L, "last_identify_id");
                helper.s = helper.b(-1L, "last_event_time");
                helper.c.c = new t1.j_2(17, helper, client, false);
                // Set last, so the guard at the top skips later runs only after every step above
                // has succeeded.
                helper.i = true;
            } catch (CursorWindowAllocationException e) {
                i_2 logger2 = h_2.O;
                String message = "Failed to initialize Amplitude SDK due to: " + e.getMessage();
                logger2.getClass();
                Log.e("j9.h", message);
                client.d = null;
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                Threads.a((Runnable) this.b, (CountDownLatch) this.c);
                break;
            case 1:
                DualSurfaceProcessor.g((DualSurfaceProcessor) this.b, (SurfaceRequest) this.c);
                break;
            case 2:
                DualSurfaceProcessor.f((DualSurfaceProcessor) this.b, (SurfaceOutput) this.c);
                break;
            case 3:
                androidx.lifecycle.i_2 serialExecutor = (androidx.lifecycle.i_2) this.c;
                Runnable runnable = (Runnable) this.b;
                // offer returns false when the queue refuses the task; that is raised as an
                // IllegalStateException instead of dropping the task, and a() is called only after
                // a successful enqueue.
                if (!serialExecutor.d.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
                serialExecutor.a();
                break;
            case 4:
                ((c5.b_2) this.b).k((Typeface) this.c);
                break;
            case 5:
                a();
                break;
            case 6:
                // Builds a three-line error for the text field: the invalid-format message, the
                // expected pattern taken from str, and an example made by formatting the time from
                // g0_2.f() with the watcher's DateFormat. Spaces in the pattern and in the example
                // become non-breaking spaces (U+00A0) so line wrapping cannot split them.
                c0_2 watcher = (c0_2) this.b;
                String str = (String) this.c;
                TextInputLayout textInputLayout = watcher.a;
                DateFormat dateFormat = watcher.c;
                Context context = textInputLayout.getContext();
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                String stringX = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), str.replace(' ', '\u00a0'));
                String string2 = context.getString(R.string.mtrl_picker_invalid_format_example);
                long timeInMillis = g0_2.f().getTimeInMillis();
                StringBuilder sbAppend = new StringBuilder();
                sbAppend.append(string);
                sbAppend.append("\n");
                sbAppend.append(stringX);
                sbAppend.append("\n");
                sbAppend.append(String.format(string2, dateFormat.format(new Date(timeInMillis)).replace(' ', '\u00a0')));
                textInputLayout.setError(sbAppend.toString());
                d0_2 props = watcher.k;
                watcher.j.getError();
                props.getClass();
                watcher.i.a();
                break;
            case 7:
                ((com.google.firebase.messaging.j_2) this.b).a((Intent) this.c);
                break;
            case 8:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.b;
                g_2 taskCompletionSource = (g_2) this.c;
                v_2 lifecycleEvent = FirebaseMessaging.k;
                firebaseMessaging.getClass();
                // Whatever happens, the task source is settled: with firebaseMessaging.a()'s
                // value, or with any Exception it throws, which therefore never leaves run().
                try {
                    taskCompletionSource.b(firebaseMessaging.a());
                } catch (Exception e) {
                    taskCompletionSource.a(e);
                }
                break;
            case 9:
                com.google.firebase.messaging.n_2 fetcher = (com.google.firebase.messaging.n_2) this.b;
                g_2 taskCompletionSource2 = (g_2) this.c;
                // Same settle-or-fail pattern as branch 8, using the fetcher's result.
                try {
                    taskCompletionSource2.b(fetcher.a());
                } catch (Exception e2) {
                    taskCompletionSource2.a(e2);
                }
                break;
            case 10:
                SNSApplicantDataSelectionCountryFieldView.f((SNSApplicantDataSelectionCountryFieldView) this.b, (Context) this.c);
                break;
            case 11:
                d_2.a((d_2) this.b, (com.ixrevan.sns.core.presentation.base.c_2.a_2) this.c);
                break;
            case 12:
                d8.d_2 processorHandler = (d8.d_2) this.b;
                c8.j_2 workId = (c8.j_2) this.c;
                ((k8.e_2) processorHandler.c).Y0(workId, 3);
                break;
            case 13:
                n_2 optionalProvider = (n_2) this.b;
                eg.b_2 newProvider = (eg.b_2) this.c;
                // Allows a single provide(): the current provider must still be the placeholder
                // n_2.d, otherwise the call throws.
                if (optionalProvider.b != n_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                eg.a_2 deferredHandler;
                // Detaches the pending handler and installs the new provider under the object's
                // lock, then notifies that handler outside the lock; setting a to null means the
                // handler is reached once, through this branch only.
                synchronized (optionalProvider) {
                    deferredHandler = optionalProvider.a;
                    optionalProvider.a = null;
                    optionalProvider.b = newProvider;
                }
                deferredHandler.e(newProvider);
                break;
            case 14:
                m_2 applicationModule = (m_2) this.b;
                eg.b_2 callback = (eg.b_2) this.c;
                // Under the module's lock, a callback that arrives before b exists waits in list
                // a; once b is set, the callback's get() value goes straight into b.
                synchronized (applicationModule) {
                    if (applicationModule.b == null) {
                        applicationModule.a.add(callback);
                    } else {
                        applicationModule.b.add(callback.get());
                    }
                }
                break;
            case 15:
                ff.a_2 factory = (ff.a_2) this.c;
                Runnable runnable2 = (Runnable) this.b;
                // Applies the factory's thread priority and, when present, its StrictMode thread
                // policy to the current thread before running the wrapped task, so those settings
                // govern the task; a null policy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(factory.c);
                StrictMode.ThreadPolicy threadPolicy = factory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                break;
            case 16:
                Callable callable = (Callable) this.b;
                // Runs the Callable on the current thread and passes its value to the completer
                // taken from the wrapper in c; any Exception goes to the completer's failure path
                // instead of escaping run().
                p4.h_2 completer = (ff.h_2) ((a6.a_2) this.c).a;
                try {
                    completer.i(callable.call());
                } catch (Exception e3) {
                    completer.j(e3);
                }
                break;
            case 17:
                w_2 componentHolder = (w_2) this.b;
                Bundle bundle = (Bundle) this.c;
                componentHolder.b.y("fb_mobile_login_heartbeat", bundle);
                break;
            case 18:
                ((l) this.b).D((hb0.d_2) this.c, Unit.INSTANCE);
                break;
            case 19:
                f_2 tracker = (f_2) this.c;
                // Passes the tracker's current e value to every listener in the list held in b, in
                // list order.
                for (h8.a_2 listener : (List<h8.a_2>) this.b) {
                    listener.a(tracker.e);
                }
                break;
            case 20:
                // Delivers each queued pair first, calling its first element with its second,
                // before the upload batch in c is processed.
                for (Pair pair : (ArrayList<Pair>) this.b) {
                    ((q_2) pair.first).a((x_2) pair.second);
                }
                ia.w_2 uploadBatch = (ia.w_2) this.c;
                // For each pending upload, the server response is merged into the record held by
                // the manager's store when that record's file id matches, and the finally block
                // clears the pending upload's wait flag even if the merge throws.
                for (ia.c_2 pendingUpload : (ArrayList<ia.c_2>) uploadBatch.c) {
                    o_2 uploadResponse = pendingUpload.a;
                    ia.a_2 uploadInfo = pendingUpload.b;
                    AtomicBoolean usePreviousDeviceId = pendingUpload.c;
                    Set events = pendingUpload.d;
                    Set metrics = pendingUpload.e;
                    Set exceptions = pendingUpload.f;
                    AtomicBoolean wait = pendingUpload.g.d;
                    String deviceId = (String) uploadResponse.a;
                    int backoff = uploadResponse.b;
                    Long timestamp = (Long) uploadResponse.e;
                    String message = (String) uploadResponse.d;
                    try {
                        xg.a_2 manager = ia.e_2.f;
                        ia.a_2 blockingUpload = manager.r().c;
                        if (blockingUpload != null) {
                            ia.a_2 currentUpload = manager.r().c;
                            String fileId = currentUpload == null ? null : currentUpload.i;
                            if (fileId == uploadInfo.i) {
                                // The record is rewritten only when the flag is set, the response
                                // carries a device id, or the response's b is non-zero; otherwise
                                // this upload leaves the stored record as it is.
                                if (usePreviousDeviceId.get() || deviceId != null || backoff != 0) {
                                    Date resetCounter = uploadInfo.a;
                                    int deviceIdCounter = uploadResponse.b;
                                    // The reset time starts as the stored value; a non-zero
                                    // response b is read as seconds since the epoch (b = 5 gives
                                    // 5000 ms), else a non-zero response c is added as seconds to
                                    // the current time (c = 60 gives now plus one minute).
                                    // Multiplying by 1000L widens to long first, so large second
                                    // counts do not overflow int.
                                    if (deviceIdCounter != 0) {
                                        resetCounter = new Date(uploadResponse.b * 1000L);
                                    } else if (uploadResponse.c != 0) {
                                        long currentTime = new Date().getTime();
                                        resetCounter = new Date(uploadResponse.c * 1000L + currentTime);
                                    }
                                    Object tokenCompanion = ia.a_2.l;
                                    // A null device id in the response keeps the stored one in
                                    // uploadInfo.e.
                                    String str2 = deviceId == null ? uploadInfo.e : deviceId;
                                    String str3 = uploadInfo.h;
                                    String str4 = uploadInfo.i;
                                    // Without the flag, the stored sets are carried over unchanged
                                    if (!usePreviousDeviceId.get()) {
                                        events = uploadInfo.b;
                                    }
                                    if (!usePreviousDeviceId.get()) {
                                        metrics = uploadInfo.c;
                                    }
                                    if (!usePreviousDeviceId.get()) {
                                        exceptions = uploadInfo.d;
                                    }
                                    // A response timestamp in seconds becomes a Date via
                                    // multiplying by 1000, falling back to the stored j when null;
                                    // a null message keeps the stored k; the current time fills
                                    // the new date slot; the record is then written back with
                                    // c(uploadInfo2, true).
                                    ia.a_2 uploadInfo2 = new ia.a_2(str2, str3, str4, (Collection) events, (Collection) metrics, (Collection) exceptions, uploadInfo.f, resetCounter, new Date(), timestamp != null ? new Date(timestamp * 1000L) : uploadInfo.j, message == null ? uploadInfo.k : message);
                                    manager.r().c(uploadInfo2, true);
                                }
                            }
                        }
                    } finally {
                        wait.set(false);
                    }
                }
                break;
            case 21:
                camera.CameraManager cameraManager = (camera.CameraManager) this.b;
                app.cabinet.application.ActionDispatcher callback2 = (app.cabinet.application.ActionDispatcher) this.c;
                Object result;
                // Clears the analyzer, then unbinds whichever of preview and image analysis exist
                // in one e() call, skipping the call when the provider is null; any Throwable
                // becomes a failure result instead of propagating.
                try {
                    r70.n_2.a_2 resultCompanion = r70.n_2.b;
                    Preview preview = cameraManager.preview;
                    ImageAnalysis imageAnalysis = cameraManager.imageAnalysis;
                    if (imageAnalysis != null) {
                        imageAnalysis.clearAnalyzer();
                    }
                    if (preview != null && imageAnalysis != null) {
                        i0.g_2 provider = cameraManager.cameraProvider;
                        if (provider != null) {
                            provider.e(preview, imageAnalysis);
                        }
                    } else if (preview != null) {
                        i0.g_2 provider2 = cameraManager.cameraProvider;
                        if (provider2 != null) {
                            provider2.e(preview);
                        }
                    } else if (imageAnalysis != null) {
                        i0.g_2 provider3 = cameraManager.cameraProvider;
                        if (provider3 != null) {
                            provider3.e(imageAnalysis);
                        }
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable x) {
                    r70.n_2.a_2 resultCompanion2 = r70.n_2.b;
                    result = new r70.o_2(x);
                }
                // A failure is only logged; the fields below are cleared and the callback runs in
                // both outcomes, so the caller sees the manager released even when unbinding
                // failed.
                Throwable thA = r70.n_2.a(result);
                if (thA != null) {
                    nd0.a_2 logger = nd0.b_2.a;
                    logger.g("CameraManager");
                    logger.i(thA, "Failed to unbind camera");
                }
                cameraManager.camera = null;
                cameraManager.cameraProvider = null;
                cameraManager.preview = null;
                cameraManager.imageAnalysis = null;
                callback2.invoke();
                break;
            case 22:
                ((Executor) this.c).execute((Runnable) this.b);
                break;
            case 23:
                j0.h_2 recorder = (j0.h_2) this.b;
                y0_2 recordEvent = (y0_2) this.c;
                recorder.j.accept(recordEvent);
                break;
            case 24:
                p0_2 surfaceHolder = (p0_2) this.b;
                DeferrableSurface surface = (DeferrableSurface) this.c;
                // Acts only when this surface is still the holder's current a, so a notice about a
                // surface that has since been replaced is ignored.
                if (surface == surfaceHolder.a) {
                    surfaceHolder.d();
                }
                break;
            case 25:
                j0_2 captureCallback = (j0_2) this.b;
                SessionConfig.Builder builder = (SessionConfig.Builder) this.c;
                // getClass() forces a NullPointerException here when the callback is null, before
                // the builder is touched.
                captureCallback.getClass();
                builder.removeCameraCaptureCallback(captureCallback);
                break;
            case 26:
                r0_2 outputHolder = (r0_2) this.b;
                Surface surface2 = (Surface) this.c;
                outputHolder.h.b(surface2);
                break;
            case 27:
                String str5 = (String) this.b;
                Violation violation = (Violation) this.c;
                // Logs the violation with the name in str5 and then rethrows it, so this branch
                // always ends run() with that exception; it has to be unchecked because run()
                // declares none.
                StringBuilder sb = new StringBuilder();
                sb.append("Policy violation with PENALTY_DEATH in ");
                sb.append(str5);
                Log.e("FragmentStrictMode", sb.toString(), violation);
                throw violation;
            case 28:
                d();
                break;
            default:
                // Every tag above 28 lands here: adds the event to the entry for apiKey in the
                // shared cache while holding the cache's lock; when no entry exists the event is
                // dropped.
                ja.b_2 apiKey = (ja.b_2) this.b;
                ja.e_2 event = (ja.e_2) this.c;
                yg.c_2 serviceCache = ja.j_2.a;
                synchronized (serviceCache) {
                    s_2 opt = serviceCache.c(apiKey);
                    if (opt != null) {
                        opt.a(event);
                    }
                }
                t_2.o();
                // The size check and scheduling run outside the cache lock. More than 100 cached
                // items triggers an immediate flush tagged EVENT_THRESHOLD; otherwise, when no
                // flush is pending (c is null), one is scheduled 15 seconds ahead and kept in c,
                // so repeated events do not stack extra schedules.
                if (ja.j_2.a.b() > 100) {
                    ja.j_2.a(ja.o_2.EVENT_THRESHOLD);
                } else if (ja.j_2.c == null) {
                    ja.j_2.c = ja.j_2.b.schedule(ja.j_2.d, 15L, TimeUnit.SECONDS);
                }
                break;
        }
    }
}
