/*
 * Callback object whose behavior is chosen by kind and whose payload is cast to whatever the
 * invoked method needs. a runs one of three SQLite maintenance jobs on an event store, each inside
 * its own transaction. createIntent builds a component by calling a factory payload with entries
 * of the argument array, selected by kind. The other methods commit input-method content to a
 * view, store a completer on a texture view and chain a camera future; they depend on the
 * payload's type alone, so it must match the method called.
 */
package app.transport;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import app.account5.AccountSettings;
import app.account5.Account2;
import app.chart.flow.TradeAction;
import app.chart.model.OrderSide;
import app.chart.model.Opened;
import app.chart.model.Position;
import app.chart.model.PostId;
import app.ralvovo.ComposeLambda;
import app.ralvovo.model.Trader2;
import app.createpost.PostTarget;
import app.di6.ServiceFactory;
import app.di7.BinaryProvider;
import app.di7.ComponentFactory;
import app.di7.ModelFactory;
import app.di7.ServiceProvider;
import app.registry.IntentFactory;
import app.screen.content.ComposeLambdaAdapter;
import app.trader2.TraderScreen;
import app.widgets.WidgetKind;
import cache.model.Symbol;
import cache.model.UserId;

import com.google.firebase.messaging.t_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ka0.k_2;

import o5.e_2;
import o5.x0_2;

import p4.i_2;
import p4.j_2;

import widget.u_2;

import t0.v_2;

import t5.f_2;
import t5.g_2;

import vb.d_2;
import vb.h_2;

public final class EventLogCleanupTask implements IntentFactory, AsyncFunction, j_2, wb.a_2 {
    /**
     * Selects the branch in a and createIntent; the other methods never read it.
     */
    public final int kind;
    /**
     * Cast on each call to the type the invoked method expects; a payload of another type throws
     * ClassCastException.
     */
    public final Object payload;

    public EventLogCleanupTask(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override // wb.a_2
    public Object a() {
        int i = this.kind;
        Object obj = this.payload;
        // 27: reads the dropped-event counts, 28: deletes expired events, otherwise: resets the dropped-event log
        switch (i) {
            case 27: {
                h_2 store = (h_2) ((vb.c_2) obj);
                // getClass throws NullPointerException at this point if the store is null.
                store.getClass();
                int e = rb.a_2.e;
                t_2 builder = new t_2();
                builder.b = null;
                builder.c = new ArrayList();
                builder.d = null;
                builder.a = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = store.a();
                // endTransaction in the finally block commits only if setTransactionSuccessful
                // ran, so a failed read leaves nothing half-applied.
                database.beginTransaction();
                rb.a_2 metrics;
                try {
                    // h_2.C walks the cursor over every dropped-event row with a callback that
                    // shares hashMap and builder, and its result becomes the returned metrics.
                    metrics = (rb.a_2) h_2.C(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new androidx.camera.core.processing.h_2(16, store, hashMap, builder));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 28: {
                h_2 store = (h_2) ((d_2) obj);
                // For example, with store.b.g() at 1000000 and store.d.d at 600000 the cutoff is
                // 400000, so only events stamped before 400000 are counted and deleted.
                long cutoff = store.b.g() - store.d.d;
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        // Each transport's number of expiring events is recorded as
                        // MESSAGE_TOO_OLD before the rows go, so the drop is still accounted for.
                        while (rawQuery.moveToNext()) {
                            store.p(rawQuery.getInt(0), rb.c_2.MESSAGE_TOO_OLD, rawQuery.getString(1));
                        }
                    } finally {
                        // The cursor is closed before the delete, even if recording a count
                        // throws.
                        rawQuery.close();
                    }
                    // Same condition and argument as the count query in the same transaction, so
                    // the rows deleted are the ones just counted; the row count is returned.
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Integer.valueOf(deleted);
            }
            default: {
                // Here the payload is a k_2 whose i field holds the store.
                h_2 store = (h_2) ((vb.c_2) ((k_2) obj).i);
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                try {
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction, so either both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.g()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        }
    }

    // Hands content committed by an input method over to the view as receivable content
    public boolean commitContent(g_2 contentInfo, int i, Bundle bundle) {
        // For this method the payload is the target view.
        u_2 view = (u_2) this.payload;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above with flag bit 1 set, read permission is requested first; if that
        // throws, the content is refused with false.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                ((f_2) contentInfo.a).f();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((f_2) contentInfo.a).h();
            // The caller's bundle is copied, not changed, before the content info is added under
            // the extra key; a null bundle gets a fresh one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        f_2 content = (f_2) contentInfo.a;
        ClipData clipData = new ClipData(content.b(), new ClipData.Item(content.c()));
        e_2 builder;
        // API 31 and above uses one builder, older levels the other; both get the clip data and
        // source value 2.
        if (sdkInt >= 31) {
            builder = new o5.d_2(clipData, 2);
        } else {
            o5.f_2 legacyBuilder = new o5.f_2();
            builder = legacyBuilder;
            legacyBuilder.b = clipData;
            legacyBuilder.c = 2;
        }
        builder.a(content.g());
        builder.setExtras(bundle);
        // True only when x0_2.h returns null for the built payload.
        return x0_2.h(view, builder.build()) == null;
    }

    @Override // p4.j_2
    public Object attachCompleter(i_2 completer) {
        ((v_2) this.payload).k.set(completer);
        return "textureViewImpl_waitForNextFrame";
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public we.d_2 apply(Object obj) {
        // The incoming value is ignored; the future returned by source.d.o() is what the chain
        // continues with.
        t0.c_2 source = (t0.c_2) this.payload;
        Void ignored = (Void) obj;
        return source.d.o();
    }

    @Override // app.registry.IntentFactory
    public jd0.e_2 createIntent(Object[] objArr) {
        int i = this.kind;
        Object obj = this.payload;
        // Argument order and types depend on kind: kind 1 expects a Position, a TradeAction and a
        // String, kind 22 an Account2 then a TraderScreen, while kinds 0, 17, 18 and 20 read no
        // arguments.
        switch (i) {
            case 0:
                return (jd0.e_2) ((ServiceFactory) obj).invoke();
            case 1:
                return (jd0.e_2) ((ComposeLambda) obj).invoke((Position) objArr[0], (TradeAction) objArr[1], (String) objArr[2]);
            case 2:
                return (jd0.e_2) ((ComposeLambdaAdapter) obj).invoke((Symbol) objArr[0], (OrderSide) objArr[1]);
            case 3:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((Opened) objArr[0]);
            case 4:
                return (jd0.e_2) ((ModelFactory) obj).invoke((Symbol) objArr[0]);
            case 5:
                return (jd0.e_2) ((ModelFactory) obj).invoke((Symbol) objArr[0]);
            case 6:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((PostId) objArr[0]);
            case 7:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((UserId) objArr[0]);
            case 8:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((UserId) objArr[0]);
            case 9:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((PostTarget) objArr[0]);
            case 10:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((List) objArr[0]);
            case 11:
                return (jd0.e_2) ((ModelFactory) obj).invoke((Symbol) objArr[0]);
            case 12:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((List) objArr[0]);
            case 13:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((Trader2) objArr[0]);
            case 14:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((UserId) objArr[0]);
            case 15:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((List) objArr[0]);
            case 16:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((WidgetKind) objArr[0]);
            case 17:
                return (jd0.e_2) ((ServiceProvider) obj).invoke();
            case 18:
                return (jd0.e_2) ((ServiceProvider) obj).invoke();
            case 19:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((Account2) objArr[0]);
            case 20:
                return (jd0.e_2) ((ServiceProvider) obj).invoke();
            case 21:
                return (jd0.e_2) ((ComponentFactory) obj).invoke((AccountSettings) objArr[0]);
            case 22:
                return (jd0.e_2) ((BinaryProvider) obj).invoke((Account2) objArr[0], (TraderScreen) objArr[1]);
            // Any kind outside 0 to 22 calls the payload as a ServiceProvider with no arguments.
            default:
                return (jd0.e_2) ((ServiceProvider) obj).invoke();
        }
    }
}
