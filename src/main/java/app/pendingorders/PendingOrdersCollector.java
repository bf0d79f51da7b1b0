/*
 * Throttles a stream of PendingOrdersSnapshot values before they reach output. emit reduces each
 * snapshot to a PendingOrdersStructureKey of login, server and order ids. It sends the snapshot
 * when that key differs from the one held in snapshotState. Otherwise it sends only when the check
 * of the elapsed time since lastEmitTime against throttleMillis passes. snapshotState and
 * lastEmitTime are holder objects whose field a is read and written here, so the last key and send
 * time carry over between calls.
 */
package app.pendingorders;

import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem;
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot;

import f80.h0_2;
import f80.i0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import s70.d0_2;
import s70.w_2;

public final class PendingOrdersCollector implements jb0.j_2 {
    public final i0_2 snapshotState;
    public final h0_2 lastEmitTime;
    public final ib0.v_2 output;
    public final long throttleMillis;

    public PendingOrdersCollector(i0_2 snapshotState, h0_2 longRef, ib0.v_2 messageChannel, long throttleMillis) {
        this.snapshotState = snapshotState;
        this.lastEmitTime = longRef;
        this.output = messageChannel;
        this.throttleMillis = throttleMillis;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation completion) {
        PendingOrdersSnapshot snapshot = (PendingOrdersSnapshot) obj;
        String accountLogin = snapshot.login;
        String accountServer = snapshot.server;
        Iterable<PendingOrderItem> orderItems = (Iterable) snapshot.orders;
        // Only each item's order number enters the key. A snapshot whose other per-order fields
        // change but whose ids stay the same compares equal and falls through to the time check.
        ArrayList orderIds = new ArrayList(w_2.m(orderItems, 10));
        for (PendingOrderItem pendingOrderItem : orderItems) {
            orderIds.add(Long.valueOf(pendingOrderItem.order));
        }
        List orders = d0_2.g0(orderIds);
        PendingOrdersStructureKey candidate = new PendingOrdersStructureKey(accountLogin, accountServer, orders);
        long now = ab0.f_2.a();
        i0_2 jobRef = this.snapshotState;
        boolean z = !candidate.equals(jobRef.a);
        ib0.v_2 messageChannel = this.output;
        h0_2 longRef = this.lastEmitTime;
        // Forward when the order set changed, or when the throttle interval has elapsed.
        if (z) {
            // Key and time are recorded before send, so they are already updated if the send
            // suspends and emit returns early.
            jobRef.a = candidate;
            longRef.a = now;
            Object send = ((ib0.u_2) messageChannel).d.send(snapshot, completion);
            if (send == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return send;
            }
        } else {
            // With an equal key, lastEmitTime advances only when a snapshot is actually sent, so
            // the interval is always measured from the last send, not the last arrival.
            if (kotlin.time.a_2.c(kotlin.time.d_2.b(now, longRef.a), this.throttleMillis) >= 0) {
                longRef.a = now;
                Object send2 = ((ib0.u_2) messageChannel).d.send(snapshot, completion);
                if (send2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return send2;
                }
            }
        }
        return Unit.a;
    }
}
