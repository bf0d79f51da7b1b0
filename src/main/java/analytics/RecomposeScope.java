/*
 * Several unrelated behaviours share one base class, and each one is chosen by which constructor
 * filled the single state field. A ConcurrentHashMap state supports event listeners. A HashMap
 * state supports a compute-once cache. An ArrayList state collects string values until onEnd hands
 * them to a subclass. A TransactionHost state supports nested transactions, and an AnalyticsHost
 * state serves the component and service getters. A ReceiverType or AnnotationSet state backs
 * getType or getAnnotations. Each method casts state to the type it needs, so calling a method
 * that doesn't match the constructor used throws ClassCastException.
 */
package analytics;

import android.content.Context;
import android.media.MediaCodecInfo;

import androidx.camera.video.internal.encoder.InvalidConfigException;

import j$.util.Objects;
import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import annotation.AnnotationOwner;
import annotation.AnnotationSet;
import classid.ClassIdImpl;
import classid.JvmNames;
import collect.KeySink;
import common.Checks;
import constant.ClassLiteral;
import event.callback.ArgsCallback;
import event.callback.ChainedCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import metrics.Metrics;
import receiver.Receiver;
import scope.TransactionScope;
import transaction.Transaction;
import transaction.TransactionHost;
import types.ReceiverType;
import visitor.ArrayArgumentVisitor;
import visitor.NestedArgumentVisitor;

/**
 * Shared base whose behaviour depends on the kind of {@link #state} it was created with.
 */
public abstract class RecomposeScope implements ComponentHost, Receiver, ArrayArgumentVisitor, AnnotationOwner {
  /**
   * Set exactly once by a constructor; its runtime type decides which methods of this instance can
   * work.
   */
  public final Object state;

  public RecomposeScope(AnalyticsHost host) {
    // The host is checked before storing so the getters below can dereference it without null
    // checks.
    Checks.checkNotNull(host);
    state = host;
  }

  public static void reportNullReceiver(int index) {
    boolean returnValue = index == 1 || index == 2;
    String format = returnValue ? "@NotNull method %s.%s must not return null"
        : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
    Object[] args = new Object[returnValue ? 2 : 3];
    if (returnValue) {
      args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
    } else {
      args[0] = "receiverType";
    }
    if (index == 1) {
      args[1] = "getType";
    } else if (index == 2) {
      args[1] = "getOriginal";
    } else {
      args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
    }
    if (!returnValue) {
      args[2] = "<init>";
    }
    String message = String.format(format, args);
    throw returnValue ? new IllegalStateException(message) : new IllegalArgumentException(message);
  }

  /**
   * Always throws: index 1 gives IllegalStateException for a null getAnnotations result. Any other
   * index gives IllegalArgumentException for a null constructor argument.
   */
  public static void reportNullAnnotations(int index) {
    boolean returnValue = index == 1;
    String format = returnValue ? "@NotNull method %s.%s must not return null"
        : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
    Object[] args = new Object[returnValue ? 2 : 3];
    if (returnValue) {
      args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
      args[1] = "getAnnotations";
    } else {
      args[0] = "annotations";
      args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
      args[2] = "<init>";
    }
    String message = String.format(format, args);
    throw returnValue ? new IllegalStateException(message) : new IllegalArgumentException(message);
  }

  @Override
  public void onAnnotationAdded(ClassIdImpl classId, JvmNames name) {
  }

  @Override
  public void onDescriptorChanged(ClassLiteral literal) {
  }

  /** Delivers {@code args} to every listener registered for {@code eventType}. */
  @SuppressWarnings("unchecked")
  public RecomposeScope emit(String eventType, Object... args) {
    // An event type with no queue is a silent no-op. Iterating a ConcurrentLinkedQueue doesn't
    // fail if listeners are added or removed during delivery.
    ConcurrentLinkedQueue handlers = (ConcurrentLinkedQueue) ((ConcurrentHashMap) state).get(eventType);
    if (handlers != null) {
      for (ArgsCallback callback : (ConcurrentLinkedQueue<ArgsCallback>) handlers) {
        callback.onEvent(args);
      }
    }
    return this;
  }

  /**
   * Returns a lazily created instance for {@code key}, creating a new one if there is none.
   * @param key Object used as a key to cache the element.
   */
  public Object getOrCompute(Object key) {
    // Locking the map means concurrent callers with the same key run createValue at most once.
    // Testing containsKey rather than a null result means a null produced by createValue is cached
    // too and not recomputed.
    synchronized ((HashMap) state) {
      if (!((HashMap) state).containsKey(key)) {
        Object newElem = createValue(key);
        ((HashMap) state).put(key, newElem);
        return newElem;
      }
      return ((HashMap) state).get(key);
    }
  }

  /**
   * Records a change with the given id. Inside a transaction the keys are collected into it once
   * per id; otherwise they are collected and reported right away.
   */
  public void trackChange(int id, Function1 block) {
    // Inside a transaction, changes are gathered into it and reported at the outermost commit.
    // Outside one, they are reported right away.
    TransactionHost host = (TransactionHost) state;
    Transaction transaction = (Transaction) host.currentTransaction.get();
    if (transaction != null) {
      // Set.add returns false for an id already recorded, so block runs only for the first change
      // with that id in this transaction.
      if (transaction.changedIds.add(id)) {
        block.invoke(new KeySink(22, transaction));
      }
      return;
    }
    // A LinkedHashSet drops duplicate keys but keeps the order the block emitted them.
    Collection keys = new LinkedHashSet<>();
    block.invoke(new KeySink(23, keys));
    String[] changed = (String[]) keys.toArray(new String[0]);
    host.notifyKeysChanged(Arrays.copyOf(changed, changed.length));
  }

  public void removeListener(String eventType, ArgsCallback callback) {
    ConcurrentLinkedQueue handlers = (ConcurrentLinkedQueue) ((ConcurrentHashMap) state).get(eventType);

    if (handlers == null) {
      return;
    }

    // Matches either the callback itself or a ChainedCallback wrapping it, so a callback
    // registered through once can be removed by passing the original. Only the first match is
    // removed, so a callback added twice stays registered once.
    for (Iterator iterator = handlers.iterator(); iterator.hasNext(); ) {
      ArgsCallback eventHandler = (ArgsCallback) iterator.next();
      if (callback.equals(eventHandler) || (eventHandler instanceof ChainedCallback
          && callback.equals(((ChainedCallback) eventHandler).next))) {
        iterator.remove();
        break;
      }
    }
  }

  public void addListener(String eventType, ArgsCallback callback) {
    ConcurrentHashMap listeners = (ConcurrentHashMap) state;
    ConcurrentLinkedQueue handlers = (ConcurrentLinkedQueue) listeners.get(eventType);
    // If two threads create a queue for the same event at once, putIfAbsent keeps the first. The
    // other thread adopts it, so neither callback is lost.
    if (handlers == null) {
      handlers = new ConcurrentLinkedQueue<>();
      ConcurrentLinkedQueue prev = (ConcurrentLinkedQueue) listeners.putIfAbsent(eventType, handlers);
      if (prev != null) {
        handlers = prev;
      }
    }

    handlers.add(callback);
  }

  @Override
  public Context getContext() {
    return ((AnalyticsHost) state).context;
  }

  public void once(String eventType, ArgsCallback callback) {
    // Registers a wrapper carrying this scope and the event type; removeListener recognises the
    // wrapper through its next field.
    addListener(eventType, new ChainedCallback(this, eventType, callback));
  }

  /**
   * Completes {@code transaction}: an outermost transaction commits or rolls back, a nested one
   * hands its state to {@code parent}. A pending {@code error} is rethrown afterwards.
   */
  @SuppressWarnings("unchecked")
  public void endTransaction(Transaction transaction, Transaction parent, Throwable error, Object result) {
    try {
      Set changedIds = transaction.changedIds;
      LinkedHashSet changedKeys = transaction.changedKeys;
      ArrayList commitActions = transaction.commitActions;
      ArrayList rollbackActions = transaction.rollbackActions;
      // Only the outermost transaction acts. It commits when both it and all nested transactions
      // succeeded; otherwise it rolls back. For example, if a child failed while its parent
      // succeeded, the child left childrenSuccessful false, so the outermost runs the child's
      // rollback actions as well.
      if (parent == null) {
        if (transaction.successful && transaction.childrenSuccessful) {
          // Keys collected across all nested levels are reported in one call.
          if (!changedKeys.isEmpty()) {
            TransactionHost host = (TransactionHost) state;
            String[] keys = (String[]) changedKeys.toArray(new String[0]);
            host.notifyKeysChanged(Arrays.copyOf(keys, keys.length));
          }
          changedKeys.clear();
          changedIds.clear();
          for (Function0 action : (ArrayList<Function0>) commitActions) {
            action.invoke();
          }
          commitActions.clear();
        } else {
          try {
            for (Function0 action : (ArrayList<Function0>) rollbackActions) {
              action.invoke();
            }
          } catch (Throwable rollbackError) {
            // If a rollback action throws while the block had already failed, both failures are
            // combined into one Throwable with the rollback failure as cause. The remaining
            // rollback actions are then skipped and the list is not cleared.
            if (error != null) {
              throw new Throwable("Exception while rolling back from an exception.\nOriginal exception: "
                  + error + "\nwith cause " + error.getCause() + "\n\nRollback exception: " + rollbackError,
                  rollbackError);
            }
            throw rollbackError;
          }
          rollbackActions.clear();
        }
      } else {
        // A nested transaction hands everything to its parent, and the success flags are ANDed so
        // any failure below propagates upward.
        parent.childrenSuccessful = parent.childrenSuccessful && transaction.successful && transaction.childrenSuccessful;
        parent.commitActions.addAll(commitActions);
        parent.rollbackActions.addAll(rollbackActions);
        parent.changedIds.addAll(changedIds);
        parent.changedKeys.addAll(changedKeys);
      }
      // The block's own failure is rethrown only after commit, rollback or merge has finished.
      if (error != null) {
        throw error;
      }
    } catch (Throwable thrown) {
      // Rethrows checked and unchecked throwables unchanged, without wrapping.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ReceiverType getType() {
    ReceiverType type = (ReceiverType) state;
    // A null state is reported through reportNullReceiver(1), which throws, so the throw null
    // after it is never reached.
    if (type == null) {
      reportNullReceiver(1);
      throw null;
    }
    return type;
  }

  public Object runInTransaction(Function1 block) {
    TransactionHost host = (TransactionHost) state;
    ThreadLocal current = host.currentTransaction;
    Transaction outer = (Transaction) current.get();
    // The transaction active on this thread becomes the new one's parent. Only the outermost level
    // starts a database transaction.
    Transaction transaction = new Transaction(host, outer);
    current.set(transaction);
    if (outer == null) {
      host.getDatabase().beginTransaction();
    }
    Transaction parent = transaction.parent;
    Throwable error = null;
    Object result = null;
    // Failures are captured instead of propagating, so finish and endTransaction still run.
    // endTransaction then rethrows the captured error.
    try {
      result = block.invoke(new TransactionScope());
      transaction.successful = true;
    } catch (Throwable thrown) {
      error = thrown;
    }
    transaction.finish();
    endTransaction(transaction, parent, error, result);
    return result;
  }

  @Override
  public void onValue(Object value) {
    // Non-string values are ignored; strings accumulate in arrival order until onEnd.
    if (value instanceof String) {
      ((ArrayList) state).add((String) value);
    }
  }

  public StateComponent getStateComponent() {
    StateComponent component = ((AnalyticsHost) state).stateComponent;
    // checkComponent runs before the component is returned, so callers get it only after that
    // check.
    AnalyticsHost.checkComponent(component);
    return component;
  }

  public UtilityComponent getUtilityComponent() {
    UtilityComponent component = ((AnalyticsHost) state).utilityComponent;
    AnalyticsHost.checkComponent(component);
    return component;
  }

  public void ensureReady() {
    Session session = ((AnalyticsHost) state).session;
    AnalyticsHost.checkService(session);
    session.ensureReady();
  }

  @Override
  public AnnotationSet getAnnotations() {
    AnnotationSet annotations = (AnnotationSet) state;
    if (annotations == null) {
      reportNullAnnotations(1);
      throw null;
    }
    return annotations;
  }

  @Override
  public EventLogger getLogger() {
    return ((AnalyticsHost) state).logger;
  }

  @Override
  public Session getSession() {
    Session session = ((AnalyticsHost) state).session;
    AnalyticsHost.checkService(session);
    return session;
  }

  @Override
  public Metrics getMetrics() {
    return ((AnalyticsHost) state).metrics;
  }

  @Override
  public void onEnd() {
    // Passes every string gathered by onValue, in order, to the subclass.
    onStringValues((String[]) ((ArrayList) state).toArray(new String[0]));
  }

  @Override
  public NestedArgumentVisitor onNestedAnnotation(ClassIdImpl classId) {
    return null;
  }

  @Override
  public Config getConfig() {
    Config config = ((AnalyticsHost) state).config;
    AnalyticsHost.checkService(config);
    return config;
  }

  public RecomposeScope(int kind) {
    // Kind 5 backs onValue and onEnd, and kind 7 backs getOrCompute. Any other kind gives the
    // ConcurrentHashMap used by the listener methods.
    switch (kind) {
      case 5:
        state = new ArrayList<>();
        return;
      case 7:
        state = new HashMap<>();
        return;
      default:
        state = new ConcurrentHashMap<>();
        return;
    }
  }

  public RecomposeScope(AnnotationSet annotations) {
    // A null argument is rejected eagerly with IllegalArgumentException, so getAnnotations later
    // finds a non-null state.
    if (annotations == null) {
      reportNullAnnotations(0);
      throw null;
    }
    state = annotations;
  }

  public RecomposeScope(ReceiverType receiverType) {
    if (receiverType == null) {
      reportNullReceiver(0);
      throw null;
    }
    state = receiverType;
  }

  public RecomposeScope(MediaCodecInfo info, String mimeType) {
    // Any RuntimeException, including requireNonNull failing on null capabilities, is wrapped in
    // InvalidConfigException naming the MIME type and thrown without being declared.
    try {
      MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(mimeType);
      Objects.requireNonNull(capabilities);
      state = capabilities;
    } catch (RuntimeException e) {
      throw sneakyThrow(new InvalidConfigException("Unable to get CodecCapabilities for mime: " + mimeType, e));
    }
  }

  public RecomposeScope(TransactionHost host) {
    state = host;
  }

  /**
   * Called by getOrCompute while the map lock is held, once per key that is not yet cached.
   */
  public abstract Object createValue(Object key);

  public abstract void onStringValues(String[] values);

  /** Rethrows {@code thrown} without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable escapes unchanged. The RuntimeException return
    // type lets callers write throw sneakyThrow(...) so the compiler sees that path end.
    throw (T) thrown;
  }
}
