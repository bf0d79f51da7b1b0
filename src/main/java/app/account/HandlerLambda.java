/*
 * One Function1 class serves many unrelated callbacks: caseId, fixed in the constructor, picks the
 * branch in invoke, and each branch reads receiver and captured as its own types. The most common
 * branch turns an index into a call with that index and the matching list element. Other branches
 * register listeners or component callbacks and return a j0_2 over the same objects, settle a
 * completer from a Throwable, build per-item constraints for a line of spans, or tear down text
 * input sessions and frame callbacks. If a caseId is paired with objects of the wrong types,
 * invoke fails with ClassCastException at the first cast.
 */
package app.account;

import app.animation.y_2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.o0_2;

import app.account2.ActionFunction2;

import app.copier.ScreenContentLambda;

import app.ralvovo.StateUpdater;

import app.flow3.ComposableLambda;

import app.navigation.SwitchFunction;

import animation2.j0_2;
import animation2.l0_2;

import app.task.g0_2;
import app.task.z0_2;

import app.common.model.d0_2;
import app.common.model.p_2;

import f80.r_2;

import gb.u_2;
import gb.v_2;

import app.coroutine.state.b0_2;
import app.coroutine.state.i0_2;

import h3.w_2;

import i1.s1_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import app.common.m_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lazy.layout.l;

import l2.j_2;

import app.layout.core.w0_2;

import m1.d1_2;

import n3.b2_2;

import o2.s_2;

import o3.p0_2;
import o3.r0_2;
import o3.u0_2;
import o3.v0_2;
import o3.v1_2;

import o5.m0_2;
import o5.x0_2;

import p4.i_2;

import text.input.o_2;

public final class HandlerLambda extends r_2 implements Function1 {
    /**
     * Values 0 to 28 have their own branch; any other value runs the default branch.
     */
    public final int caseId;
    public final Object receiver;
    public final Object captured;

    public HandlerLambda(int caseId, Object receiver, Object captured) {
        super(1);
        this.caseId = caseId;
        this.receiver = receiver;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1) {
        int id = this.caseId;

        switch (id){
            case 0:  {
                // Index-to-item adapter shared by cases 0, 1, 2, 4, 6, 8, 9, 14, 15, 16 and 19; an
                // index outside the list throws IndexOutOfBoundsException from get.
                int index = ((Number) p1).intValue();
                return ((SwitchFunction) this.receiver).invoke(index, ((List) this.captured).get(index));
            }

            case 1: {
                int index = ((Number) p1).intValue();
                return ((Function2) this.receiver).invoke(index, ((List) this.captured).get(index));
            }
            case 2: {
                int index = ((Number) p1).intValue();
                return ((ActionFunction2) this.receiver).invoke(index, ((List) this.captured).get(index));
            }
            case 3: {
                IOException exception = (IOException) p1;
                fc0.g_2 lock = (fc0.g_2) this.receiver;
                c2.r0_2 target = (c2.r0_2) this.captured;
                // The IOException is not read; h() runs while holding the receiver's monitor, so
                // it cannot overlap other code synchronized on the same object.
                synchronized (lock) {
                    target.h();
                }
                return Unit.a;
            }
            case 4: {
                int index = ((Number) p1).intValue();
                return ((ActionFunction2) this.receiver).invoke(index, ((List) this.captured).get(index));
            }
            case 5: {
                h.a_2 activityResult = (h.a_2) p1;
                // -1 is the value of Activity.RESULT_OK; only that code forwards fields a and b to
                // the receiver's O0, and any other code finishes the activity held in captured.
                if (activityResult.a == -1) {
                    u_2 loginManager = ((v_2) this.receiver).O0;
                    loginManager.j(ya.f_2.Login.a(), activityResult.a, activityResult.b);
                } else {
                    ((o0_2) this.captured).finish();
                }
                return Unit.a;
            }
            case 6: {
                int index = ((Number) p1).intValue();
                return ((gb0.v_2) this.receiver).invoke(index, ((List) this.captured).get(index));
            }
            case 7: {
                MotionEvent event = (MotionEvent) p1;
                w_2 filter = (w_2) this.captured;
                int actionMasked = event.getActionMasked();
                // 0 is MotionEvent.ACTION_DOWN: only a down event stores the filter's answer in
                // target.c as Dispatching or NotDispatching, while every other action still calls
                // the filter but discards its result.
                if (actionMasked == 0) {
                    m_2 target = (m_2) this.receiver;
                    target.c = ((Boolean) ((Function1) filter.a).invoke(event)).booleanValue()
                            ? h3.u_2.Dispatching : h3.u_2.NotDispatching;
                } else {
                    ((Function1) filter.a).invoke(event);
                }

                return Unit.a;

            }
            case 8: {
                int index = ((Number) p1).intValue();
                return ((gb0.v_2) this.receiver).invoke(index, ((List) this.captured).get(index));
            }
            case 9: {
                int index = ((Number) p1).intValue();
                return ((gb0.v_2) this.receiver).invoke(index, ((List) this.captured).get(index));
            }
            case 10: {
                Throwable cause = (Throwable) p1;
                i_2 completer = (i_2) this.receiver;
                // A null cause means normal completion and passes captured's E() to b(); a
                // CancellationException goes to c(), and any other Throwable goes to d(cause).
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        completer.c();
                    } else {
                        completer.d(cause);
                    }
                } else {
                    completer.b(((i0_2) this.captured).E());
                }
                return Unit.a;
            }
            case 11: {
                g0_2 scope = (g0_2) p1;
                s1_2 holder = (s1_2) this.receiver;
                View view = (View) this.captured;
                i1.r0_2 listener = holder.t;
                // holder.s counts registrations: only the first one (s == 0) installs the listener
                // on the view, requesting insets at once if the view is already attached; later
                // calls only increment the count.
                if (holder.s == 0) {
                    WeakHashMap views = x0_2.a;
                    m0_2.u(view, listener);
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }

                    view.addOnAttachStateChangeListener(listener);
                    x0_2.n(view, listener);
                }

                holder.s++;
                return new j0_2(6, holder, view);
            }
            case 12: {
                // Builds one (key, constraints) pair per span in the line. Example: line.b = 5
                // with spans 2, 1, 3 gives keys 5, 6 and 7, and calls provider.a with (0, 2), (2,
                // 1) and (3, 3), because startSlot adds each span before the next item.
                int lineIndex = ((Number) p1).intValue();
                l0_2 line = ((k90.e_2) this.receiver).b(lineIndex);
                int itemIndex = line.b;
                List spans = (List) line.c;
                ArrayList result = new ArrayList<>(spans.size());
                l1.m_2 provider = (l1.m_2) this.captured;
                int size = ((Collection) spans).size();
                int startSlot = 0;

                for (int i = 0; i < size; i++) {
                    int span = (int) ((l1.b_2) spans.get(i)).a;
                    Integer key = itemIndex;
                    long constraints = provider.a(startSlot, span);
                    k4.a_2 wrapped = new k4.a_2(constraints);
                    result.add(new Pair(key, wrapped));
                    itemIndex++;
                    startSlot += span;
                }

                return result;
            }
            case 13: {
                int index = ((Number) p1).intValue();
                l1.m_2 provider = (l1.m_2) this.receiver;
                k90.e_2 spanProvider = provider.e;
                int spanCount = spanProvider.a;
                // A single item is measured as if it started at slot 0, using the span that
                // spanProvider.e reports for its index.
                int span = spanProvider.e(index);
                long constraints = provider.a(0, span);
                l itemProvider = (l) this.captured;
                return itemProvider.b(index, 0, span, itemProvider.c, constraints);
            }
            case 14: {
                int index = ((Number) p1).intValue();
                return ((StateUpdater) this.receiver).invoke(index, ((List) this.captured).get(index));
            }
            case 15: {
                int index = ((Number) p1).intValue();
                return ((StateUpdater) this.receiver).invoke(index, ((ArrayList) this.captured).get(index));
            }
            case 16: {
                int index = ((Number) p1).intValue();
                return ((ComposableLambda) this.receiver).invoke(index, ((ArrayList) this.captured).get(index));
            }
            case 17: {
                Map map = (Map) p1;
                return new d1_2((j_2) this.receiver, map, (l2.d_2) this.captured);
            }
            case 18: {
                g0_2 scope = (g0_2) p1;
                d1_2 holder = (d1_2) this.receiver;
                y0.j0_2 keys = holder.c;
                Object key = this.captured;
                // The key is added to holder.c before the j0_2 holding the same holder and key is
                // returned.
                keys.i(key);
                return new j0_2(8, holder, key);
            }
            case 19: {
                int index = ((Number) p1).intValue();
                return ((ScreenContentLambda) this.receiver).invoke(index, ((List) this.captured).get(index));
            }
            case 20: {
                w0_2 scope = (w0_2) p1;
                y_2 placeBlock = new y_2((ArrayList) this.captured, 9);
                // scope.a is true only while the place block over captured runs; it is reset
                // before the receiver's value is read.
                scope.a = true;
                placeBlock.invoke(scope);
                scope.a = false;
                ((z0_2) this.receiver).getValue();
                return Unit.a;
            }

            case 21: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) p1;
                ((n3.g0_2) this.receiver).c0(modifier.j((androidx.compose.ui.Modifier) this.captured));
                return Unit.a;
            }

            case 22: {
                int index = ((Number) p1).intValue();
                // Works like the index adapters above, but passes on only the list element, not
                // the index.
                return ((jd0.f_2) this.receiver).invoke(((List) this.captured).get(index));
            }
            case 23:
                ((w0_2) p1).d((l3.x0_2) this.receiver, 0, 0, ((s_2) this.captured).o);
                return Unit.a;

            case 24: {
                g0_2 scope = (g0_2) p1;
                Context context = (Context) this.receiver;
                // The callbacks are registered on the application context rather than the given
                // one; the returned j0_2 keeps the given context and the callbacks. Case 25 does
                // the same with a p0_2.
                Context applicationContext = context.getApplicationContext();
                o3.o0_2 callbacks = (o3.o0_2) this.captured;
                applicationContext.registerComponentCallbacks(callbacks);
                return new j0_2(9, context, callbacks);
            }

            case 25: {
                g0_2 scope = (g0_2) p1;
                Context context = (Context) this.receiver;
                Context applicationContext = context.getApplicationContext();
                p0_2 callbacks = (p0_2) this.captured;
                applicationContext.registerComponentCallbacks(callbacks);
                return new j0_2(10, context, callbacks);
            }

            case 26: {
                b0_2 scope = (b0_2) p1;
                return new v1_2((o_2) this.receiver, new o1.b_2(1, (r0_2) this.captured));
            }

            case 27: {
                Throwable cause = (Throwable) p1;
                v1_2 service = (v1_2) this.receiver;
                // Under service.c, e is set first. Then, for each of the first sessions.c entries
                // whose get() yields a session with a pending request, that request is passed to
                // a(...) and cleared, and finally sessions.h() runs. Only after that, outside the
                // lock, is the captured text input's b reset and a.e() called.
                synchronized (service.c) {
                    service.e = true;
                    e2.e_2 sessions = service.d;
                    Object[] items = sessions.a;
                    int count = sessions.c;

                    for (int i = 0; i < count; i++) {
                        p_2 session = (p_2) ((b2_2) items[i]).get();
                        if (session != null) {
                            t1.p_2 request = session.b;
                            if (request != null) {
                                session.a(request);
                                session.b = null;
                            }
                        }
                    }

                    service.d.h();
                    Unit done = Unit.a;
                }

                d0_2 textInput = ((r0_2) this.captured).b;
                textInput.b.set(null);
                textInput.a.e();
                return Unit.a;
            }

            case 28: {
                Throwable cause = (Throwable) p1;
                u0_2 clock = (u0_2) this.receiver;
                v0_2 callback = (v0_2) this.captured;
                // The Throwable is not read; the callback is removed from clock.f while holding
                // clock.d.
                synchronized (clock.d) {
                    clock.f.remove(callback);
                }

                return Unit.a;
            }


            // Any caseId other than 0 to 28 lands here; the Throwable is not read, and captured is
            // passed to removeFrameCallback on the receiver's a.
            default: {
                Throwable cause = (Throwable) p1;
                ((o3.w0_2) this.receiver).a.removeFrameCallback((v0_2) this.captured);
                return Unit.a;
            }

        }
    }
}
