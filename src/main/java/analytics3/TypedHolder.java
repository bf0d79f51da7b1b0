/*
 * One class implements many callback, visitor and provider interfaces. Each constructor fixes a
 * kind code and a payload, and the matching methods cast the payload back to the type they need.
 * The int constructor seeds a latch, vector, map or action holder. Other constructors wrap app
 * metadata, a stream reader, a binder request or an insets controller, and the two-argument
 * constructor accepts any payload. Only methods whose cast fits an instance's payload can be used
 * on it; any other throws ClassCastException. After construction, kind is read only by onSuccess.
 */
package analytics3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.coroutine.state.ReflectionError;

import app.lambdas.AccessibilityCompat;
import app.lambdas.ContestModelCompanion;
import app.lambdas.ContextualProperty;
import app.lambdas.CurrentPrizeCompanion;
import app.lambdas.HomeState;
import app.lambdas.PairState;
import app.lambdas.PlainProperty;
import app.lambdas.TitleWithValueCompanion;
import app.lambdas.TradingUpdateBalanceNetworkModelCompanion;

import app.store2.SessionEvent;

import app.task.AccessibilityStateHolder;

import app.ui2.DelayedRunnable;

import compat.ChangeHandlerDefault;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerBase;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import naming.ClassIdImpl;
import naming.JvmNames;

public class TypedHolder
    implements AboutModelCompanion,
        menuview.ComponentHolder,
        runnables.WorkCallback,
        tasks.MetaTraderOption,
        tasks.TaskListener,
        tasks.CardStatus,
        diff.AppContainer,
        modules.ApplicationModule,
        drawables.BarCompanion,
        widget.StateCallback,
        mapping.AccountRowLambda,
        callables.ApplicationModule,
        widget.BankListFieldCompanion,
        FutureCallback,
        metadata.DormantOption,
        diagnostics.AboutModelCompanion,
        handlers.CardStatus {
  /**
   * Fixed role code; besides selecting the int constructor's payload, it only matters to
   * onSuccess.
   */
  public final int kind;
  /**
   * Shared state for every role; it is not final, and its runtime type must match whichever method
   * is called.
   */
  public Object payload;

  /**
   * Generic constructor for roles whose payload is built elsewhere, such as a ReentrantLock for
   * lock and unlock or a ProfileInstallReceiver for onResultReceived.
   */
  public TypedHolder(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  /**
   * Kinds 5, 7 and 14 get a one-count latch, a vector over a 16-slot node array and a map of
   * capacity 3. Kind 21 leaves payload null, and every other kind, for example 0, gets an
   * ActionHolder(10).
   */
  public TypedHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 5:
        // A count of 1 means the first of onSuccess, onFailure(Exception) or onCanceled releases
        // any waiter; later countDown calls change nothing.
        this.payload = new CountDownLatch(1);
        return;
      case 7:
        this.payload = new vectors.ArrayVector(new nodes.Node[16]);
        return;
      case 14:
        this.payload = new HashMap<>(3);
        return;
      case 21:
        return;
      default:
        this.payload = new app.task2.ActionHolder(10);
        return;
    }
  }

  public TypedHolder(InputStream inputStream) {
    this.kind = 28;
    this.payload = new readers.StreamReader(inputStream, kotlin.text.c_2.b);
  }

  /**
   * Kind 9 keeps only the request, which accept later writes into the binder call.
   */
  public TypedHolder(gmsclient.CacheEntry client, gmsclient.AboutModelCompanion request) {
    this.kind = 9;
    this.payload = request;
  }

  /**
   * Kind 25 holds a snapshot of the app's manifest metadata, later read by
   * readSessionsEnabledFlag.
   */
  public TypedHolder(Context context) {
    this.kind = 25;
    try {
      // Flag 128 is PackageManager.GET_META_DATA; without it metaData is not filled in.
      Bundle bundle =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), 128)
              .metaData;
      // Missing metadata becomes Bundle.EMPTY, so readers need no null check.
      this.payload = bundle == null ? Bundle.EMPTY : bundle;
    } catch (Throwable th) {
      // Lookup failures such as NameNotFoundException escape unchecked instead of being declared.
      throw sneakyThrow(th);
    }
  }

  /**
   * Kind 11 picks an insets controller by API level: 30 and up, 26 to 29, or else the base one.
   * For example, SDK 28 gets InsetsControllerApi26.
   */
  public TypedHolder(Window window, View view) {
    this.kind = 11;
    ViewRef viewRef = new ViewRef(view);
    this.payload =
        Build.VERSION.SDK_INT >= 30
            ? new InsetsControllerApi30(window, viewRef)
            : Build.VERSION.SDK_INT >= 26
                ? new InsetsControllerApi26(window, viewRef)
                : new InsetsControllerBase(window, viewRef);
  }

  @Override
  public Object create() {
    // Expects payload to be a ViewRef whose target is a ContextHolder, so this role needs the
    // generic constructor.
    Context context = ((contexts.ContextHolder) ((ViewRef) this.payload).target).context;
    return new components.ContextComponent(context);
  }

  @Override
  public void accept(Object obj, Object obj2) {
    gmscommon.BaseClient client = (gmsclient.ClientImpl) obj;
    tasks.TaskCompletionSource completionSource = (tasks.TaskCompletionSource) obj2;
    gmsclient.ContentLambdaTwo callback = new gmsclient.ContentLambdaTwo(0, completionSource);
    app.ui2.BaseProxy proxy = (gmsclient.ServiceProxy) client.getService();
    gmsclient.AboutModelCompanion request = (gmsclient.AboutModelCompanion) this.payload;
    // Parcel data is read back in write order, so the order interface token, callback binder, then
    // request is the call format; reordering it breaks the call.
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(proxy.descriptor);
    parcels.AboutModelCompanion.writeBinder(parcel, callback);
    parcels.AboutModelCompanion.writeParcelable(parcel, request);
    // Transaction code 1 selects the remote method; the completion source travels only inside the
    // callback binder, not as a return value.
    proxy.transact(parcel, 1);
  }

  @Override
  public Object visitSetter(declarations.GetInternalTransferRequestResponseCompanion setter, Object obj) {
    // Setters, getters and constructors all collapse into visitFunction, so each yields the same
    // ContestModelCompanion wrapper.
    return visitFunction(setter, obj);
  }

  @Override
  public void onCloseMenu(menuview.DormantOption menuBuilder, boolean allMenusAreClosing) {
    ((ChangeHandlerDefault) this.payload).closePanel(menuBuilder);
  }

  @Override
  public void onDiagnosticReceived() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  @Override
  public void onResultReceived(int i, Object obj) {
    String str;
    switch (i) {
      case 1:
        str = "RESULT_INSTALL_SUCCESS";
        break;
      case 2:
        str = "RESULT_ALREADY_INSTALLED";
        break;
      case 3:
        str = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case 4:
        str = "RESULT_NOT_WRITABLE";
        break;
      case 5:
        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case 6:
        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case 7:
        str = "RESULT_IO_EXCEPTION";
        break;
      case 8:
        str = "RESULT_PARSE_EXCEPTION";
        break;
      case 9:
      default:
        str = "";
        break;
      case 10:
        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case 11:
        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        break;
    }
    // Codes 6 to 8 carry a Throwable in obj. For example, 7 logs RESULT_IO_EXCEPTION at error
    // level with that exception, while 1 logs at debug level.
    if (i == 6 || i == 7 || i == 8) {
      Log.e("ProfileInstaller", str, (Throwable) obj);
    } else {
      Log.d("ProfileInstaller", str);
    }
    ((ProfileInstallReceiver) this.payload).setResultCode(i);
  }

  /**
   * Cancels the delayed submenu action that onItemHoverEnter posted with this menu as its token.
   */
  @Override
  public void onItemHoverExit(menuview.DormantOption menuBuilder, MenuItem menuItem) {
    ((menuview.BaseOption) this.payload).handler.removeCallbacksAndMessages(menuBuilder);
  }

  @Override
  public void onDrawable(Drawable drawable) {
    imageload.AccountRowLambda target = (imageload.AccountRowLambda) this.payload;
    // A null drawable is not skipped; the state is still replaced, with a null inner value.
    target.setState(
        new imageload.FromAccountLambda(drawable != null ? target.wrapDrawable(drawable) : null));
  }

  @Override
  public Object get() {
    String packageName =
        ((Context) ((providers.AboutModelCompanion) this.payload).get()).getPackageName();
    // A null package name fails immediately with NullPointerException instead of being returned.
    if (packageName == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return packageName;
  }

  @Override
  public Object visitConstructor(declarations.AccountRowLambda constructor, Object obj) {
    return visitFunction(constructor, obj);
  }

  @Override
  public void onSelected(int i) {}

  @Override
  public Object visitProperty(declarations.DeletedTradeNetworkModelCompanion property, Object obj) {
    Unit unit = (Unit) obj;
    app.lambdas.DeletedTradeNetworkModelCompanion container =
        (app.lambdas.DeletedTradeNetworkModelCompanion) this.payload;
    // -1 marks a property with extra receivers; otherwise the count is 0, 1 or 2 from the dispatch
    // and extension receivers.
    int receiverCount;
    if (!((Collection) property.getExtraReceivers()).isEmpty()) {
      receiverCount = -1;
    } else {
      receiverCount =
          (property.dispatchReceiver != null ? 1 : 0)
              + (property.extensionReceiver != null ? 1 : 0);
    }
    // Mutability and receiver count pick one of eight wrappers. For example, a mutable property
    // with only a dispatch receiver has count 1 and gets AccessibilityCompat, while a read-only
    // property with no receivers gets PlainProperty.
    if (property.isMutable) {
      if (receiverCount == -1) {
        return new HomeState(container, property);
      }
      if (receiverCount == 0) {
        return new PairState(container, property);
      }
      if (receiverCount == 1) {
        return new AccessibilityCompat(container, property);
      }
      if (receiverCount == 2) {
        return new CurrentPrizeCompanion(container, property);
      }
    } else {
      if (receiverCount == -1) {
        return new ContextualProperty(container, property);
      }
      if (receiverCount == 0) {
        return new PlainProperty(container, property);
      }
      if (receiverCount == 1) {
        return new TitleWithValueCompanion(container, property);
      }
      if (receiverCount == 2) {
        return new TradingUpdateBalanceNetworkModelCompanion(container, property);
      }
    }
    throw new ReflectionError("Unsupported property: " + property);
  }

  @Override
  public Object visitGetter(declarations.Presenter getter, Object obj) {
    return visitFunction(getter, obj);
  }

  @Override
  public void onScrollStateChanged(int i) {}

  /**
   * Payload must be a ReentrantLock, and each lock needs a matching unlock on the same thread, or
   * unlock throws IllegalMonitorStateException.
   */
  @Override
  public void lock() {
    ((ReentrantLock) this.payload).lock();
  }

  /**
   * Forwards the bundle under fixed origin and event-name strings.
   */
  @Override
  public void logEvent(Bundle bundle) {
    ((measurement.MeasurementEventLogger) ((measurement.EventLogger) this.payload))
        .logEvent("clx", "_ae", bundle);
  }

  @Override
  public Object visitFunction(callables.FunctionDescriptor functionDescriptor, Object obj) {
    // obj is cast to Unit, so callers must pass Unit or null.
    Unit unit = (Unit) obj;
    return new ContestModelCompanion(
        (app.lambdas.DeletedTradeNetworkModelCompanion) this.payload, functionDescriptor);
  }

  @Override
  public void onItemHoverEnter(menuview.DormantOption menuBuilder, menuview.Composer item) {
    menuview.BaseOption popup = (menuview.BaseOption) this.payload;
    Handler handler = popup.handler;
    // A null token drops every pending callback and message on the popup handler, not just this
    // menu's, before a new one is posted.
    handler.removeCallbacksAndMessages(null);
    ArrayList arrayList = popup.showingMenus;
    int size = arrayList.size();
    int index = 0;
    // Linear search for the hovered menu among the showing menus; if the menu is absent (index
    // -1), nothing is posted.
    while (true) {
      if (index >= size) {
        index = -1;
        break;
      }
      if (menuBuilder == ((menuview.CacheEntry) arrayList.get(index)).menu) {
        break;
      }
      index++;
    }
    if (index == -1) {
      return;
    }
    // Takes the menu after the hovered one, or null if it is last. For example, with 3 showing
    // menus, index 1 gives entry 2 and index 2 gives null.
    index++;
    menuview.CacheEntry nextInfo =
        index < arrayList.size() ? (menuview.CacheEntry) arrayList.get(index) : null;
    // Posted 200 ms ahead with menuBuilder as its token, so onItemHoverExit can cancel it before
    // it runs.
    handler.postAtTime(
        new DelayedRunnable(this, nextInfo, item, menuBuilder, 9, false),
        menuBuilder,
        SystemClock.uptimeMillis() + 200L);
  }

  @Override
  public void onScrolled(int i, float f) {}

  /**
   * Always reports the submenu as handled, even when the window has no callback to notify.
   */
  @Override
  public boolean onOpenSubMenu(menuview.DormantOption menuBuilder) {
    Window.Callback callback = ((ChangeHandlerDefault) this.payload).window.getCallback();
    if (callback == null) {
      return true;
    }
    callback.onMenuOpened(108, menuBuilder);
    return true;
  }

  @Override
  public metadata.ArrayArgumentVisitor visitArray(JvmNames name) {
    // Only the array argument named b gets a collector; every other array argument gets null.
    if ("b".equals(name.getIdentifier())) {
      return new metadataimpl.ArgumentCollector(this, 2);
    }
    return null;
  }

  @Override
  public void unlock() {
    ((ReentrantLock) this.payload).unlock();
  }

  @Override
  public metadata.DormantOption visitAnnotation(ClassIdImpl classId, JvmNames name) {
    return null;
  }

  @Override
  public void visitClassLiteral(JvmNames name, constants.ClassLiteral value) {}

  @Override
  public void visit(JvmNames name, Object value) {}

  /**
   * Completes the pending task held in the ActionHolder with a null result.
   */
  public void resetState() {
    ((tasks.PendingTask) ((app.task2.ActionHolder) this.payload).target).setResult(null);
  }

  @Override
  public void visitEnd() {}

  @Override
  public void visitEnum(JvmNames name, ClassIdImpl enumClassId, JvmNames entryName) {}

  public tokens.TokenResult getCachedToken() {
    AccessibilityStateHolder holder = (AccessibilityStateHolder) this.payload;
    tokens.TokenStore store = (tokens.TokenStore) holder.store;
    tokens.StoredToken token;
    // Preparing and reading happen under the store's monitor, so no other synchronized user of the
    // store runs between them.
    synchronized (store) {
      holder.prepare(true);
      token = store.read(((tokens.TokenConfig) holder.config).key);
    }
    // A missing token yields null rather than an empty result.
    if (token != null) {
      return new tokens.TokenResult(token);
    }
    return null;
  }

  public Boolean readSessionsEnabledFlag() {
    Bundle bundle = (Bundle) this.payload;
    // Three-state answer: null when the manifest key is absent, so an unset flag can be told apart
    // from false.
    if (bundle.containsKey("firebase_sessions_enabled")) {
      return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
    }
    return null;
  }

  public void logSessionEvent(SessionEvent sessionEvent) {
    // The factory is fetched from the lazy provider on every call.
    transport.BaseOption factory =
        (transport.BaseOption) ((inject.LazyProvider) this.payload).get();
    transport.PayloadEncoding encoding = new transport.PayloadEncoding("json");
    // The transformer wraps this holder with index 6; events are JSON-encoded and scheduled at
    // DEFAULT priority.
    functions.IndexedFunction transformer = new functions.IndexedFunction(6, this);
    ((transportimpl.CountryCodeFormatter) factory)
        .getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
        .schedule(
            new transport.PayloadEvent(sessionEvent, transport.EventPriority.DEFAULT, null),
            new insets.IndexedCallback(1));
  }

  /**
   * Payload must be the HashMap from kind 14. A repeated type replaces its earlier factory, and
   * returning this allows chained registration.
   */
  public TypedHolder register(Class type, mapping.ModelFactory factory) {
    ((HashMap) this.payload).put(type, factory);
    return this;
  }

  /**
   * Cancellation and failure release the latch just as success does, so a waiter wakes on any of
   * the three outcomes.
   */
  @Override
  public void onCanceled() {
    ((CountDownLatch) this.payload).countDown();
  }

  @Override
  public void onFailure(Exception exc) {
    ((CountDownLatch) this.payload).countDown();
  }

  @Override
  public void onFailure(Throwable th) {
    // A CodecException is reported with error code 1 and any other throwable with 0; both pass
    // their message and cause to the encoder.
    app.task2.ActionHolder holder = (app.task2.ActionHolder) this.payload;
    if (th instanceof MediaCodec.CodecException) {
      media.CodecEncoder encoder = (media.CodecEncoder) holder.target;
      Throwable codecException = (MediaCodec.CodecException) th;
      encoder.getClass();
      encoder.onError(1, codecException.getMessage(), codecException);
      return;
    }
    ((media.CodecEncoder) holder.target).onError(0, th.getMessage(), th);
  }

  @Override
  public void onSuccess(Object result) {
    // Only kind 5 acts on success; other kinds just cast the result to Void.
    switch (this.kind) {
      case 5:
        ((CountDownLatch) this.payload).countDown();
        return;
      default:
        Void unused = (Void) result;
        return;
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes this cast a no-op, so the original throwable propagates unchanged while
    // callers see a RuntimeException return type.
    throw (T) thrown;
  }
}
