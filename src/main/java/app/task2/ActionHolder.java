/*
 * Bundles many small callback implementations into one class: the type set at construction picks
 * which branch of a shared interface method runs, and target holds the object that branch works
 * on, cast to whatever that branch needs. The int constructors take type as an argument, while the
 * typed constructors fix it: 0 for a cached thread pool, 3 for a navigator, 7 for a content
 * provider client and 20 for a memory-sized object. Besides binder calls, coroutine auth handlers,
 * menu and swipe callbacks, HTTP response handling and encoder buffer futures, it also holds root
 * checks and keyboard and focus helpers. A caller must pair each method with a holder whose target
 * has the matching type, or the cast fails.
 */
package app.task2;

import app.ui2.ub_2;
import app.ui2.xb_2;

import android.app.ActivityManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

import app.auth4.AuthViewModel;
import app.auth.keys.AccountKind;
import app.auth.keys.AuthResult;
import app.auth.keys.Login;
import app.auth.keys.PhoneVerification;
import app.auth.keys.SuccessResult;
import app.finance.history.HistoryNavigator;
import app.navigation.AppSection;
import app.registration.RegistrationViewModel;
import app.registration.SessionState;
import app.ui2.StepFactory;

import animation2.u1_2;

import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;

import dc0.j_2;
import dc0.k0_2;

import app.trading.otp.g_2;

import app.coroutine.state.b0_2;
import app.coroutine.state.e0_2;

import diff.k_2;

import hc.o_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jb0.z1_2;

import kd.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l90.p_2;

import m1.s0_2;
import m1.t0_2;

import mc.h_2;

import o5.x0_2;

import o60.c0_2;

import p.d0_2;
import p.l;
import p.w_2;

import p5.r_2;

import widget.m_2;

import q0.a0_2;

import v80.m0_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public class ActionHolder implements g_2, j_2, FutureCallback, k_2, k5.a_2, e_2, kd.a_2, r_2, w_2, m_2, m0_2 {
    /**
     * Not final: applyOffset replaces it with a new animatable, so later reads see the latest one.
     * It is null for type 8 and when the Context/Uri constructor finds no provider.
     */
    public Object target;
    /**
     * Chooses the branch inside accept, b, onSuccess, onFailure, toString and the int constructor;
     * the other methods ignore it and rely only on target's runtime type.
     */
    public final int type;

    public ActionHolder(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Checks the given file name in every directory returned by m60.a_2.a() and keeps looking
     * after a hit, so each match is logged. Returns true if any directory holds the file, and
     * false for an empty directory list.
     */
    public static boolean hasBinary(String str) {
        boolean z = false;
        for (String str2 : m60.a_2.a()) {
            // The joined path is used only in the log text; existence is tested separately with
            // File(dir, name).
            String path = a1.a_2.n(str2, str);
            if (new File(str2, str).exists()) {
                xb_2.d(path + " binary detected!");
                z = true;
            }
        }
        return z;
    }

    /**
     * Each branch casts obj to a client and obj2 to a task source, writes the interface token from
     * the client's proxy and a request into a pooled Parcel, and sends it. Type 6 writes target as
     * the request. Type 17 and every other type first write a new callback that wraps the task
     * source, so the reply can reach it.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            switch (type) {
                case 6:
                    hc.e_2 client = (jc.c_2) obj;
                    kd.g_2 taskSource = (kd.g_2) obj2;
                    ad.a_2 proxy = (jc.a_2) client.r();
                    o_2 request = (o_2) target;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.g);
                    vc.a_2.c(parcel, request);
                    try {
                        // Transaction code 1 with flag 1 is a one-way binder call, so no reply
                        // parcel is passed. The finally returns the parcel to the pool even if
                        // transact throws.
                        proxy.f.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    // The task source receives null right after the send, not from any reply.
                    taskSource.b(null);
                    return;
                case 17:
                    hc.e_2 client2 = (mc.k_2) obj;
                    kd.g_2 taskSource2 = (kd.g_2) obj2;
                    mc.c_2 callback = new mc.c_2(taskSource2);
                    ad.a_2 proxy2 = (mc.g_2) client2.r();
                    mc.c_2 request2 = (mc.c_2) target;
                    Parcel parcel2 = Parcel.obtain();
                    parcel2.writeInterfaceToken(proxy2.g);
                    vc.a_2.d(parcel2, callback);
                    vc.a_2.d(parcel2, request2);
                    proxy2.d(parcel2, 6);
                    return;
                default:
                    hc.e_2 client3 = (mc.k_2) obj;
                    kd.g_2 taskSource3 = (kd.g_2) obj2;
                    h_2 callback3 = new h_2(1, taskSource3);
                    ad.a_2 proxy3 = (mc.g_2) client3.r();
                    mc.a_2 request3 = (mc.a_2) target;
                    Parcel parcel3 = Parcel.obtain();
                    parcel3.writeInterfaceToken(proxy3.g);
                    vc.a_2.d(parcel3, callback3);
                    vc.a_2.c(parcel3, request3);
                    vc.a_2.d(parcel3, null);
                    proxy3.d(parcel3, 2);
                    return;
            }
        } catch (Throwable th) {
            // Every Throwable, including checked ones such as RemoteException, leaves accept
            // unchanged and undeclared through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * Type 1 feeds login results to an auth view model; any other type feeds OTP results into
     * registration. A COROUTINE_SUSPENDED result from the delegated suspend call is passed back so
     * the caller resumes later; otherwise Unit is returned.
     */
    @Override
    public Object b(AuthResult authResult, SuspendLambda continuation) {
        switch (type) {
            case 1:
                AuthViewModel authViewModel = (AuthViewModel) target;
                if (authResult instanceof Login) {
                    Login login = (Login) authResult;
                    String str = login.token;
                    Object processEvent;
                    // A token means the login is complete, so credentials are built from id,
                    // token, expiry and secret. Without a token only the id is sent, to require an
                    // OTP step. Results that are not Login are ignored.
                    if (str != null) {
                        long j = login.id;
                        processEvent = authViewModel.processEvent(new app.auth5.Authorized(j, new app.auth5.AuthCredentials(j, str, login.expiresAt, login.secret), login.openGoogle2f), continuation);
                    } else {
                        processEvent = authViewModel.processEvent(new app.auth5.OtpRequired2(login.id), continuation);
                    }
                    // Hand the suspension marker back to the caller.
                    if (processEvent == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return processEvent;
                    }
                }
                return Unit.a;
            default:
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) target;
                if (authResult instanceof PhoneVerification) {
                    PhoneVerification phoneVerification = (PhoneVerification) authResult;
                    z1_2 mutableStateFlow = registrationViewModel.state;
                    // Rereads the current state on each pass and builds a copy holding the parsed
                    // step, sized by the verification width and height. The loop ends only when n
                    // accepts this value pair, so a state replaced between the read and the write
                    // gets a fresh copy.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        SessionState session = (SessionState) value;
                        SessionState updated = SessionState.copy(session, null, StepFactory.withDimensions(StepFactory.parseStep(phoneVerification.step), phoneVerification.width, phoneVerification.height), false, 5);
                        if (mutableStateFlow.n(value, updated)) {
                            break;
                        }
                    }
                } else if (authResult instanceof SuccessResult) {
                    Object result = registrationViewModel.handleSuccess((SuccessResult) authResult, continuation);
                    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                } else if (authResult instanceof AccountKind) {
                    // An existing account is only logged, and the result is still Unit.
                    nd0.b_2.a.a("Registered user already exists");
                } else {
                    // Any other result type stops registration with an IllegalStateException
                    // naming the result.
                    throw new IllegalStateException(("Unknown OTP Scheme in registration: " + authResult).toString());
                }
                return Unit.a;
        }
    }

    /**
     * For a d0_2 menu, calls c(false) on whatever z.k() returns. Then forwards both arguments to
     * the presenter's callback e when one is set.
     */
    @Override
    public void c(l menu, boolean z) {
        if (menu instanceof d0_2) {
            ((d0_2) menu).z.k().c(false);
        }
        w_2 callback = ((q.j_2) target).e;
        if (callback != null) {
            callback.c(menu, z);
        }
    }

    @Override
    public void close() {
        // target is null when no provider matched the Uri in the constructor, and close does
        // nothing then.
        ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public boolean d(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
        if (!swipeDismissBehavior.a(view)) {
            return false;
        }
        WeakHashMap weakHashMap = x0_2.a;
        // Layout direction 1 is right-to-left. The view moves left by its width when e is 0 in
        // right-to-left or e is 1 in left-to-right, and right otherwise; a 300-pixel view shifts
        // by -300 or +300, and alpha 0 hides it.
        boolean z = view.getLayoutDirection() == 1;
        int i = swipeDismissBehavior.e;
        boolean z2 = (i == 0 && z) || (i == 1 && !z);
        view.offsetLeftAndRight(z2 ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        return true;
    }

    /**
     * Stores the response on the request before posting anything, so later handling sees it. Then
     * it posts the headers, followed either by the body data and success, or by an error.
     */
    @Override
    public void f(k0_2 response) {
        i70.d_2 request = (i70.d_2) target;
        request.f = response;
        request.V0("responseHeaders", response.f.k());
        try {
            // A body read failure becomes an error event. A non-success response becomes an
            // IOException whose message is its d field as decimal text; for example, a d of 404
            // gives "404".
            if (response.b()) {
                dc0.m0_2 body = request.f.g;
                try {
                    request.V0("data", body.p());
                    request.V0("success");
                } catch (IOException e) {
                    request.V0("error", e);
                }
            } else {
                request.V0("error", new IOException(Integer.toString(response.d)));
            }
        } finally {
            // The response is closed in every path, including when posting throws.
            response.close();
        }
    }

    public p60.o_2 getProvider(Class cls) {
        // Map.get returns null for a class with no entry.
        return (p60.o_2) ((Map) target).get(cls);
    }

    @Override
    public Object h(Task task) throws Exception {
        // Ignores the task and returns whatever the stored Callable produces, letting its
        // exception propagate.
        return ((Callable) target).call();
    }

    public void hideKeyboard() {
        View view = (View) target;
        // A null view makes this a no-op.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void j(hc0.h_2 call, IOException iOException) {
        ((i70.d_2) target).V0("error", iOException);
    }

    /**
     * Looks up each package name with getPackageInfo, which throws NameNotFoundException when the
     * package is not installed. Every installed package is logged and the loop continues, so the
     * result is true if any listed package exists and false for an empty list.
     */
    public boolean hasRootManagementApp(ArrayList arrayList) {
        PackageManager packageManager = ((Context) target).getPackageManager();
        boolean z = false;
        for (String str : (ArrayList<String>) arrayList) {
            try {
                packageManager.getPackageInfo(str, 0);
                xb_2.b(str + " ROOT management app detected!");
                z = true;
            } catch (PackageManager.NameNotFoundException e) {
                // Package is not installed.
            }
        }
        return z;
    }

    @Override
    public Cursor l(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        Cursor cursor = null;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return cursor;
        }
    }

    /**
     * Picks a view to act on. It takes the target itself, after requesting focus, when the target
     * is a text editor or in edit mode; otherwise whatever holds focus in its root; failing that,
     * the root's content view. Nothing is posted unless that view has window focus, and the work
     * is posted rather than run now.
     */
    public void focusView() {
        View view = (View) target;
        if (view == null) {
            return;
        }
        View view2;
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            view2 = view;
        } else {
            view2 = view.getRootView().findFocus();
        }
        if (view2 == null) {
            view2 = view.getRootView().findViewById(android.R.id.content);
        }
        if (view2 == null || !view2.hasWindowFocus()) {
            return;
        }
        view2.post(new ae.n_2(view2, 5));
    }

    /**
     * Does nothing while f is at most the threshold from density.T. Otherwise the body runs
     * between m2.r_2.e and m2.r_2.h. The finally calls h with the previous value, the applied one
     * and its observer, even on the early return inside the try.
     */
    public void applyOffset(float f, k4.c_2 density, b0_2 scope) {
        if (f <= density.T(t0_2.a)) {
            return;
        }
        m2.SuspendLambda previous = m2.r_2.d();
        Function1 observer = previous != null ? previous.e() : null;
        m2.SuspendLambda applied = m2.r_2.e(previous);
        try {
            // If the current animatable's f flag is set, target becomes b1.f_2.m of it at the
            // current value minus f; for example, 10 and 4 give 6. Otherwise a new animatable
            // starts at -f. Either way target is replaced before s0_2 is launched in scope, with 0
            // or 1 telling the two cases apart.
            float floatValue = ((Number) ((b1.m_2) target).b.getValue()).floatValue();
            b1.m_2 animatable = (b1.m_2) target;
            if (animatable.f) {
                target = b1.f_2.m(animatable, floatValue - f, 0.0f, 30);
                e0_2.u(scope, null, null, new s0_2(this, null, 0), 3);
                return;
            }
            target = new b1.m_2(u1_2.a, Float.valueOf(-f), null, 60);
            e0_2.u(scope, null, null, new s0_2(this, null, 1), 3);
        } finally {
            m2.r_2.h(previous, applied, observer);
        }
    }

    /**
     * Type 4 only logs the audio source's hash in hex, so hash 255 prints 0xff. Other types report
     * the failure to the encoder with code 0.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (type) {
            case 4:
                Logger.d("Recorder", String.format("An error occurred while attempting to release audio source: 0x%x", Integer.valueOf(((m0.c_2) target).hashCode())));
                return;
            default:
                ((a0_2) target).b(0, "Unable to acquire InputBuffer.", th);
                return;
        }
    }

    /**
     * Type 4 logs success, and type 9 calls u() on the task source held in target's b. Every other
     * type treats obj as an acquired input buffer and stamps and submits it.
     */
    @Override
    public void onSuccess(Object obj) {
        boolean z = false;
        switch (type) {
            case 4:
                Logger.d("Recorder", String.format("Released audio source successfully: 0x%x", Integer.valueOf(((m0.c_2) target).hashCode())));
                return;
            case 9:
                ((kd.g_2) ((jf.c_2) target).b).a.u();
                return;
            default:
                q0.b0_2 inputBuffer = (q0.b0_2) obj;
                a0_2 encoder = (a0_2) target;
                // encoder.q must be non-null before the buffer is touched.
                Objects.requireNonNull(encoder.q);
                long timeUs = xg.a_2.u();
                // The submitted-or-canceled flag is checked before each write, so a buffer
                // finished elsewhere is never changed.
                if (inputBuffer.f.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                if (timeUs >= 0) {
                    z = true;
                }
                ub_2.b(z);
                inputBuffer.g = timeUs;
                if (inputBuffer.f.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                inputBuffer.h = true;
                inputBuffer.b();
                // nonCancellationPropagating keeps a cancel of the wrapper from cancelling the
                // buffer's own future. The follow-up callback runs on the encoder's executor h.
                Futures.addCallback(Futures.nonCancellationPropagating(inputBuffer.d), new jf.d_2(17, this), encoder.h);
                return;
        }
    }

    /**
     * Returns false for the presenter's own menu c. For any other menu it touches d0_2's A, which
     * throws NullPointerException if A is null, then defers to the callback; the result is false
     * when no callback is set.
     */
    @Override
    public boolean q(l menu) {
        q.j_2 presenter = (q.j_2) target;
        if (menu == presenter.c) {
            return false;
        }
        ((d0_2) menu).A.getClass();
        w_2 callback = presenter.e;
        return callback != null && callback.q(menu);
    }

    @Override
    public String toString() {
        // Type 28 prints the owner followed by the key set of the map produced by its lazy value
        // i, such as "owner: [a, b]". Other types use Object's default text.
        switch (type) {
            case 28:
                p_2 owner = (p_2) target;
                String ownerText = String.valueOf(owner);
                na0.SuspendLambda lazyValue = owner.i;
                m80.v_2 property = p_2.m[0];
                return ownerText + ": " + ((Map) lazyValue.invoke()).keySet();
            default:
                return super.toString();
        }
    }

    /**
     * The api argument is not stored; only type and target are kept.
     */
    public ActionHolder(mc.j_2 api, Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 8 leaves target null. Types 10 and 15 create their own objects, with 15 an animatable
     * at 0. Every other value gets an empty ConcurrentLinkedQueue.
     */
    public ActionHolder(int i) {
        this.type = i;
        switch (i) {
            case 8:
                return;
            case 10:
                this.target = new kd.o_2();
                return;
            case 15:
                this.target = new b1.m_2(u1_2.a, Float.valueOf(0.0f), new b1.n_2(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false);
                return;
            default:
                this.target = new ConcurrentLinkedQueue();
                return;
        }
    }

    /**
     * Always type 3, with the navigator as target.
     */
    public ActionHolder(HistoryNavigator navigator) {
        this.type = 3;
        AppSection section = AppSection.Cabinet;
        this.target = navigator;
    }

    /**
     * Flag bit 1048576 is the large-heap flag, so large-heap apps size from getLargeMemoryClass.
     * For a memory class of 256 MB, 256 * 1048576 / 7 gives 38347922 bytes for o60.k_2.
     */
    public ActionHolder(Context context) {
        this.type = 20;
        StringBuilder sb = c0_2.a;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // A seventh of the app's memory class, in bytes.
        this.target = new o60.k_2((int) (((context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L / 7L), 0);
    }

    public ActionHolder(Context context, Uri uri) {
        this.type = 7;
        // acquireUnstableContentProviderClient returns null when no provider matches, and both l
        // and close allow for that. close must be called to release the client.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public ActionHolder(ec0.a_2 threadFactory) {
        this.type = 0;
        // Zero core threads, no thread limit, a 60-second idle timeout and a SynchronousQueue mean
        // each submit runs on an idle thread or a new one, so tasks never wait in a queue.
        // TaskRunner casts target to ThreadPoolExecutor and depends on this type.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable leave unchanged. The RuntimeException
        // return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
