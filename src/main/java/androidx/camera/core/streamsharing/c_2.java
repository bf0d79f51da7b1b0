/*
 * A single callback object implements many single-method interfaces. It picks its behaviour from
 * the integer tag in field a and treats fields b and c as the two captured values, which each
 * behaviour casts to its own types. Each interface method either switches on the tag or has one
 * fixed behaviour, then casts b and c and performs one step. The steps cover completing camera
 * futures, updating listener sets under a lock, loading and enriching stored events from SQLite,
 * recording fetch outcomes, running a connection attempt and building component values. All three
 * fields are final and set once by a constructor, so the tag must match the types stored in b and
 * c, or a cast throws ClassCastException.
 */
package androidx.camera.core.streamsharing;

import app.animation.ContextProvider;
import app.animation.StateMachineTask;

import app.ui2.StatusFilters;
import app.ui2.vb_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraX;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;

import b8.n_2;

import app.cabinet.CabinetViewModel;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.i_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.litefinance.cabinet.R;

import ef.e_2;

import f80.ArityLambda;

import app.feedback2.SnackbarContent;

import app.coroutine.state.ActiveJob;
import app.coroutine.state.Coroutines;
import app.coroutine.state.JobKey;
import app.coroutine.state.StartMode;

import ha.ConfigBuilder;

import i0.CameraRegistry;

import app.recording.t_2;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.common.MultiHandler;

import ka0.k_2;

import kd.Task2;
import kd.a_2;
import kd.f_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p4.j_2;

import q0.s_2;

import ra.TaskCallback;

import s70.DefaultDispatchers;
import s70.SetUnion;

import t0.v_2;

import text.input.DisposableRef;

import vb.d_2;
import vb.h_2;

import y.n1_2;
import y.r0_2;

/**
 * Shared callback whose behaviour is selected by {@link #a}; {@link #b} and {@link #c} hold the captured values.
 */
public final class c_2 implements AsyncFunction, j_2, kd.c_2, a_2, Config.OptionMatcher, eg.a_2, e_2, f_2, TaskCallback, wb.a_2,
        vb.f_2 {
    /**
     * Behaviour selector read by every switch below. A value a switch does not list falls to that
     * switch's default branch, so one tag can select different defaults in different methods.
     */
    public final int a;
    /**
     * First captured value. Its real type depends on a and on which interface method is called.
     */
    public final Object b;
    /**
     * Second captured value, cast per branch just like b.
     */
    public final Object c;

    /**
     * General constructor. The caller must pass objects whose types match the casts done by the
     * methods used with this tag.
     */
    public c_2(int type, Object first, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    /**
     * Reached from c() when the tag is 3. Replaces holder.d with the result DefaultDispatchers.f
     * computes from the current d and listener.
     */
    private final void updateState() {
        ca.a_2 holder = (ca.a_2) this.b;
        Function1 listener = (Function1) this.c;
        // Reading and writing d inside one lock on holder.a keeps the read-modify-write atomic
        // against other code that locks the same object.
        synchronized (holder.a) {
            holder.d = DefaultDispatchers.f(holder.d, listener);
            Unit unit = Unit.a;
        }
    }

    /**
     * Removes key from the shared map once the task is done and returns the same task unchanged.
     * Locking on requests serialises the removal with other code that synchronizes on that object.
     */
    private final Object removeEntryOnComplete(Task task) {
        i_2 requests = (i_2) this.b;
        String key = (String) this.c;
        synchronized (requests) {
            ((y0.e_2) requests.b).remove(key);
            return task;
        }
    }

    /**
     * Records the outcome of a fetch, then always returns the incoming task so the chain continues
     * with the original result.
     */
    private final Object handleFetchResult(Task task) {
        og.g_2 fetchHandler = (og.g_2) this.b;
        Date date = (Date) this.c;
        // On success, status -1 and date's time in millis are written through metadata.a's editor
        // while holding metadata.b. For example, a Date of 1000 ms stores 1000.
        if (task.o()) {
            og.j_2 metadata = fetchHandler.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
            return task;
        }
        Exception exception = task.j();
        // A task that is neither successful nor carrying an exception records nothing.
        if (exception == null) {
            return task;
        }
        // Throttled failures go to g() on the metadata and all other failures go to f().
        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
            fetchHandler.g.g();
            return task;
        }
        fetchHandler.g.f();
        return task;
    }

    /**
     * Sets cacheClient.c to the value kd.i_2.e builds from container while holding the client's
     * lock. It then returns a second value built the same way; the Void input is ignored.
     */
    @Override
    public Task L(Object obj) {
        og.c_2 cacheClient = (og.c_2) this.b;
        og.e_2 container = (og.e_2) this.c;
        Void unused = (Void) obj;
        synchronized (cacheClient) {
            cacheClient.c = kd.i_2.e(container);
        }
        return kd.i_2.e(container);
    }

    /**
     * Tag 22 deletes a batch of event rows. Any other tag passes each map entry's count and key to
     * the metrics store with reason INVALID_PAYLOD. Both paths return null.
     */
    @Override
    public Object a() {
        switch (this.a) {
            case 22:
                k_2 uploader = (k_2) this.b;
                Iterable iterable = (Iterable) this.c;
                vb.d_2 eventStore = (vb.d_2) uploader.c;
                h_2 store = (h_2) eventStore;
                // getClass() throws NullPointerException here if the store is null, before any SQL
                // runs.
                store.getClass();
                // The delete runs only when at least one id is present, so an empty iterable does
                // nothing.
                if (iterable.iterator().hasNext()) {
                    store.a().compileStatement("DELETE FROM events WHERE _id in " + h_2.z(iterable)).execute();
                }
                return null;
            default:
                k_2 uploader2 = (k_2) this.b;
                HashMap hashMap = (HashMap) this.c;
                // Each entry maps a String key to an Integer count. A null value would fail at
                // intValue().
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    vb.c_2 metricsStore = (vb.c_2) uploader2.i;
                    ((h_2) metricsStore).p(((Integer) entry.getValue()).intValue(), rb.c_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Loads up to config.b events for the transport context and tops the list up from the same
     * context at each other priority. It then attaches the rows from event_metadata to the
     * matching events.
     */
    @Override
    public Object apply_2(Object obj) {
        h_2 store = (h_2) this.b;
        ob.i_2 transportContext = (ob.i_2) this.c;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        vb.a_2 config = store.d;
        ArrayList events = store.f(database, transportContext, config.b);
        // Priorities are visited in enum order, skipping the context's own priority because the
        // first query covered it. For example, with a limit of 10 and 7 events loaded first, the
        // next priority is asked for 3; once the list holds 10, the loop breaks.
        for (lb.d_2 priority : lb.d_2.values()) {
            if (priority != transportContext.c) {
                int size = config.b - events.size();
                if (size <= 0) {
                    break;
                }
                events.addAll(store.f(database, transportContext.b(priority), size));
            }
        }
        HashMap hashMap = new HashMap();
        // The WHERE clause is built from numeric ids, so ids 4 and 9 give event_id IN (4,9). With
        // no events it becomes event_id IN ().
        StringBuilder sb = new StringBuilder();
        sb.append("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((vb.b_2) events.get(i)).a);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        // The cursor is closed in finally, so it is released even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped per event id, and each id gets its set the first time it
                // appears.
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventId, set);
                }
                set.add(new vb.g_2(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Events that have metadata are replaced in place through the ListIterator, which keeps
        // list order. Events with no metadata rows stay as loaded.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            vb.b_2 event = (vb.b_2) listIterator.next();
            long id = event.a;
            if (hashMap.containsKey(id)) {
                // Starts from a builder derived from the event's current payload and adds every
                // metadata pair. The result is a new event with the same id and b field.
                ConfigBuilder builder = event.c.c();
                for (vb.g_2 metadata : (Set<vb.g_2>) hashMap.get(id)) {
                    builder.c(metadata.a, metadata.b);
                }
                listIterator.set(new vb.b_2(id, event.b, builder.h()));
            }
        }
        return events;
    }

    /**
     * Starts asynchronous work that finishes completer. It returns either a value or a label
     * describing the operation.
     */
    @Override
    public Object attachCompleter(p4.i_2 completer) {
        switch (this.a) {
            case 1:
                CoroutineContext coroutineContext = (CoroutineContext) this.b;
                StartMode startMode = StartMode.DEFAULT;
                x70.i_2 block = (x70.i_2) this.c;
                // A listener built from the context's job is registered on completer before block
                // is launched. The launch uses a scope from the same context with
                // StartMode.DEFAULT.
                ActiveJob activeJob = (ActiveJob) coroutineContext.get(JobKey.a);
                completer.a(new androidx.camera.core.impl.i_2(7, activeJob), b8.k_2.INSTANCE);
                return Coroutines.u(Coroutines.b(coroutineContext), null, startMode, new StateMachineTask((Function2) block, completer, null), 1);
            case 2:
                Executor executor = (Executor) this.b;
                ArityLambda arityLambda = (ArityLambda) this.c;
                // The same flag instance goes both to the listener on completer and to the task
                // run on executor, so each side sees the other's change. It starts false.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                completer.a(new n_2(atomicBoolean, 1), b8.k_2.INSTANCE);
                executor.execute(new androidx.camera.core.processing.c_2(atomicBoolean, completer, (Function0) arityLambda));
                return Unit.a;
            case 10:
                CameraRegistry cameraRegistry = (CameraRegistry) this.b;
                CameraX cameraX = (CameraX) this.c;
                // Under cameraRegistry.a's lock, the chain starts from whatever future
                // cameraRegistry.c holds at that moment. Its result or failure goes to the
                // MultiHandler holding completer and cameraX. Both stages use the direct executor,
                // so they run on the thread that completes the prior stage.
                synchronized (cameraRegistry.a) {
                    FutureChain chain = FutureChain.from(cameraRegistry.c);
                    ContextProvider contextProvider = new ContextProvider(18, cameraX);
                    Futures.addCallback(chain.transformAsync(new com.ixrevan.sns.internal.features.presentation.prooface.i_2(27, contextProvider), CameraXExecutors.directExecutor()), new MultiHandler(15, completer, cameraX), CameraXExecutors.directExecutor());
                    Unit unit = Unit.a;
                }
                return "ProcessCameraProvider-initializeCameraX";
            case 20:
                CameraInfo cameraInfo = (CameraInfo) this.b;
                ArrayList callbacks = (ArrayList) this.c;
                // The callback is added to callbacks before it is registered with the camera, so
                // the list already holds it by the time the camera can invoke it.
                t0.b_2 captureCallback = new t0.b_2(completer, cameraInfo);
                callbacks.add(captureCallback);
                ((CameraInfoInternal) cameraInfo).addSessionCaptureCallback(CameraXExecutors.directExecutor(), captureCallback);
                return "waitForCaptureResult";
            case 21:
                v_2 textureView = (v_2) this.b;
                Surface surface = (Surface) this.c;
                Logger.d("TextureViewImpl", "Surface set on Preview.");
                // The surface goes to the request held in textureView.h. The t_2 wrapping
                // completer receives the outcome on the direct executor.
                textureView.h.provideSurface(surface, CameraXExecutors.directExecutor(), new t_2(3, completer));
                return "provideSurface[request=" + textureView.h + " surface=" + surface + "]";
            default:
                r0_2 pipeline = (r0_2) this.b;
                AtomicReference atomicReference = (AtomicReference) this.c;
                // The work is posted to the main thread, and s_2 gets pipeline, the
                // AtomicReference and completer, so completion happens from there.
                CameraXExecutors.mainThreadExecutor().execute(new s_2(4, pipeline, atomicReference, completer));
                return "OnScreenFlashStart";
        }
    }

    /**
     * Stores the rule set and file on entry before running its h runnable, so the runnable sees
     * both values. A null runnable leaves only the fields set.
     */
    @Override
    public void b(File file) {
        sa.RuleEntry entry = (sa.RuleEntry) this.b;
        entry.g = (sa.RuleSet) this.c;
        entry.f = file;
        Runnable runnable = entry.h;
        if (runnable == null) {
            return;
        }
        runnable.run();
    }

    /**
     * Tag 3 delegates to updateState. Any other tag does the same kind of update on a dc0.f_2
     * holder: under holder.b's lock, d becomes SetUnion.d of the current set and listener.
     */
    public void c() {
        switch (this.a) {
            case 3:
                updateState();
                return;
            default:
                dc0.f_2 holder = (dc0.f_2) this.b;
                Function1 listener = (Function1) this.c;
                synchronized ((core.SdkBootstrap) holder.b) {
                    holder.d = SetUnion.d((Set) holder.d, listener);
                    Unit unit = Unit.a;
                }
                return;
        }
    }

    /**
     * Forwards the event to first, then to second. If first throws, second is not called.
     */
    @Override
    public void e(eg.b_2 event) {
        eg.a_2 first = (eg.a_2) this.b;
        eg.a_2 second = (eg.a_2) this.c;
        first.e(event);
        second.e(event);
    }

    /**
     * Any Throwable from a branch escapes unchanged through rethrow rather than being wrapped.
     */
    @Override
    public Object h(Task task) {
        try {
            switch (this.a) {
                case 6:
                    return removeEntryOnComplete(task);
                case 15:
                    Task result;
                    // Passes the task, a zero long and the captured map to the handler's b and
                    // returns the task it produces.
                    result = ((og.g_2) this.b).b(task, 0L, (HashMap) this.c);
                    return result;
                case 16:
                    return handleFetchResult(task);
                default:
                    og.l client = (og.l) this.b;
                    Task connectionTask = (Task) this.c;
                    oc.a_2 clock = client.p;
                    Integer responseCode = null;
                    // Clears the stored connection first, so a failed attempt leaves no earlier
                    // connection in client.e.
                    client.e = null;
                    try {
                        // A failed connection task becomes an IOException carrying its cause, so
                        // it takes the same path as a failed response read.
                        if (!connectionTask.o()) {
                            throw new IOException(connectionTask.j());
                        }
                        client.j(true);
                        HttpURLConnection httpURLConnection = (HttpURLConnection) connectionTask.k();
                        client.e = httpURLConnection;
                        responseCode = Integer.valueOf(httpURLConnection.getResponseCode());
                        // Only a 200 response sets client.c to 8 under the client's lock, calls
                        // q.e, and builds client.f from the connection before calling its h().
                        if (responseCode == 200) {
                            synchronized (client) {
                                client.c = 8;
                            }
                            client.q.e(0, og.j_2.f);
                            client.f = client.l(client.e);
                            client.f.h();
                        }
                    } catch (IOException e) {
                        // When client.g is set, errors go to client.h() instead of the retry log
                        // line.
                        if (client.g) {
                            client.h();
                        } else {
                            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                        }
                    } finally {
                        // This block runs on success and failure alike. It calls client.b() unless
                        // g is set and always calls j(false), pairing the j(true) above.
                        if (!client.g) {
                            client.b();
                        }
                        client.j(false);
                        // Retry happens when g is clear and either no response code was read or
                        // og.l.d accepts the code. For example, an IOException before
                        // getResponseCode leaves responseCode null, so retry is true and the
                        // current time is passed to client.m.
                        boolean retry = !client.g && (responseCode == null || og.l.d(responseCode));
                        if (retry) {
                            clock.getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            client.m(new Date(currentTimeMillis));
                        }
                        // Without a retry and with a non-200 code, the message is built from the
                        // code, and a 403 reads it from the error stream through og.l.f instead;
                        // then client.g() runs. Any other outcome calls client.i().
                        if (!retry && responseCode != null && responseCode.intValue() != 200) {
                            String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                            if (responseCode.intValue() == 403) {
                                format = og.l.f(client.e.getErrorStream());
                            }
                            new FirebaseRemoteConfigServerException(format, responseCode.intValue(), 0);
                            client.g();
                        } else {
                            client.i();
                        }
                    }
                    // The same value, built from null, is returned whatever the outcome, because
                    // errors are handled above rather than propagated.
                    return kd.i_2.e(null);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Tag 4 handles a request result for the cabinet screen. Any other tag passes the captured
     * Intent to the messaging object's a.
     */
    @Override
    public void i(Task task) {
        switch (this.a) {
            case 4:
                DisposableRef disposableRef = (DisposableRef) this.b;
                CabinetViewModel cabinetViewModel = (CabinetViewModel) this.c;
                // On success with info.b set, pending is built from null and no dialog is shown.
                // Otherwise a PlayCoreDialogWrapperActivity is started with the confirmation
                // intent, the window's UI visibility flags and a result receiver that completes
                // completionSource. That receiver uses the handler in disposableRef.c.
                if (task.o()) {
                    Activity activity = cabinetViewModel.activity;
                    re.b_2 info = (re.b_2) ((re.a_2) task.k());
                    Task2 pending;
                    if (info.b) {
                        pending = kd.i_2.e(null);
                    } else {
                        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", info.a);
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        kd.g_2 completionSource = new kd.g_2();
                        Handler handler = (Handler) disposableRef.c;
                        intent.putExtra("result_receiver", new re.c_2(handler, completionSource));
                        activity.startActivity(intent);
                        pending = completionSource.a;
                    }
                    // Both paths hand a d_2 callback built with cabinetViewModel to pending.d, so
                    // the view model is reached however pending was produced.
                    pending.d(new com.ixrevan.sns.internal.core.domain.d_2(15, cabinetViewModel));
                    return;
                }
                // A failed task shows a snackbar titled with the data-loading error string.
                cabinetViewModel.dispatcher.a(new SnackbarContent(StatusFilters.d(R.string.error_loadData_title), null, null, 54));
                return;
            default:
                ((com.google.firebase.messaging.g_2) this.b).a((Intent) this.c);
                return;
        }
    }

    /**
     * Tag 12 pairs name with a value read from the Context the container provides. Any other tag
     * returns component.f.n(container) inside a Trace section named sectionName.
     */
    @Override
    public Object n(vb_2 container) {
        switch (this.a) {
            case 12:
                String name = (String) this.b;
                int kind = ((xd.a_2) this.c).a;
                Context context = (Context) container.b(Context.class);
                // value keeps this initial value when a lookup yields nothing: a null
                // ApplicationInfo, no installer package, or a device matching none of the checked
                // features.
                String value = "";
                // kind 2 gives the target SDK, 3 a value from FirebaseCommonRegistrar.a and 4 a
                // device type. Any other kind gives the installer package name mapped through
                // FirebaseCommonRegistrar.b.
                switch (kind) {
                    case 2:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 3:
                        value = FirebaseCommonRegistrar.a(context);
                        break;
                    case 4:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are checked in the order television, watch, automotive,
                        // embedded, so a device reporting several gets the first match. Embedded
                        // is checked only on API 26 and above.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.b(installerPackageName);
                            break;
                        }
                        break;
                }
                return new mg.a_2(name, value);
            default:
                String sectionName = (String) this.b;
                ef.b_2 component = (ef.b_2) this.c;
                try {
                    // endSection runs in finally so begin and end stay paired even when n throws,
                    // as Trace sections must be closed on the same thread in order.
                    Trace.beginSection(sectionName);
                    return component.f.n(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Copies each matched option into the builder with the source config's priority and value.
     * Returning true keeps the option walk going.
     */
    @Override
    public boolean onOptionMatched(Config.Option option) {
        e0.e_2 builder = (e0.e_2) this.b;
        Config config = (Config) this.c;
        builder.a.insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
        return true;
    }

    /**
     * Tag 2. The function is cast to ArityLambda, so any other Function0 fails here with
     * ClassCastException.
     */
    public c_2(Executor executor, Function0 function0) {
        this.a = 2;
        this.b = executor;
        this.c = (ArityLambda) function0;
    }

    /**
     * Tag 1. The Function2 must be an x70.i_2, or the cast fails.
     */
    public c_2(CoroutineContext coroutineContext, Function2 function2) {
        this.a = 1;
        StartMode startMode = StartMode.DEFAULT;
        this.b = coroutineContext;
        this.c = (x70.i_2) function2;
    }

    /**
     * Tag 20. The owner argument is not stored.
     */
    public c_2(t0.c_2 owner, CameraInfo cameraInfo, ArrayList arrayList) {
        this.a = 20;
        this.b = cameraInfo;
        this.c = arrayList;
    }

    /**
     * Tag 0 delegates to VirtualCameraControl.a. Tag 26 closes the processor and the surface, then
     * returns release(). Other tags wrap operation in a timeout future.
     */
    @Override
    public we.d_2 apply(Object obj) {
        switch (this.a) {
            case 0:
                return VirtualCameraControl.a((VirtualCameraControl) this.b, (List) this.c, (Void) obj);
            case 26:
                n1_2 surfaceProcessor = (n1_2) this.b;
                ImmediateSurface immediateSurface = (ImmediateSurface) this.c;
                Void unused = (Void) obj;
                // Both objects are closed before release() is called, and the method returns
                // release()'s result.
                surfaceProcessor.close();
                immediateSurface.close();
                return surfaceProcessor.release();
            default:
                r0_2 pipeline = (r0_2) this.b;
                p4.l operation = (p4.l) this.c;
                // The timeout is 3 seconds, that is 3000 ms, scheduled on pipeline.c. When it
                // expires, the future yields null and operation is cancelled, per the
                // default-value and cancel arguments.
                return Futures.makeTimeoutFuture(TimeUnit.SECONDS.toMillis(3L), pipeline.c, null, true, operation);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
