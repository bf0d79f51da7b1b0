package app.task

import android.content.Context
import android.graphics.Bitmap
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.accounts.AccountKey
import app.actions.ActionHandler
import app.auth.AuthInteractor
import app.collectors.EventCollector
import app.common.ApiErrors
import app.common.LoginSignature
import app.events.EventHub
import app.form3.Attribute
import app.form.LoginForm
import app.forms.Forms
import app.loading.LoadUtils
import app.mapping.AuthMapper
import app.belvara.KeyedFlow
import app.belvara.BelvaRaLoadTask
import app.belvara.BelvaRaRepository
import app.belvara.BelvaRaRequest
import app.resources.ResourceLoader
import app.results.ValueHandler
import app.selection.ResultHandler
import app.series.SeriesRepository
import app.task.b_2
import app.task.n1_2
import app.task.u0_2
import app.task.u_2
import app.task.v0_2
import app.task.v1_2
import app.task.w1
import app.task.z0_2
import com.garmetor.common.feature.auth.data.entity.AuthResponse
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import `j$`.time.Instant
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import app.util3.p6_2

// Runs one of several suspend blocks, chosen by caseId, over the captured values.
class TaskContinuation(
    private val caseId: Int,
    private val value: Any? = null,
    private val arg0: Any? = null,
    private val arg1: Any? = null,
    private val arg2: Any? = null,
    private val arg3: Any? = null,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? = when (caseId) {
        0 -> runStateCase0(receiver)
        1 -> runStateCase1(receiver)
        2 -> runStateCase2()
        3 -> runStateCase3(receiver)
        4 -> runStateCase4(receiver)
        5 -> runStateCase5()
        6 -> runStateCase6(receiver)
        7 -> runStateCase7(receiver)
        8 -> runStateCase8()
        9 -> runStateCase9()
        10 -> runStateCase10()
        11 -> runStateCase11()
        12 -> runStateCase12(receiver)
        13 -> runStateCase13(receiver)
        else -> runStateCase14(receiver)
    }

    private suspend fun runStateCase0(receiver: Any?): Any? {
        val recomposer = arg1 as w1
        val callingJob = gb0.e0_2.o((receiver as gb0.b0_2).P())
        w1.y(recomposer, callingJob)
        val applyObserver = m2.r_2.g(a1.i_2(4, recomposer))
        val info = recomposer.x
        // Appends the info to the shared ordered set unless it is already there.
        while (true) {
            val running = w1.y
            val current = running.value as f2.c_2
            var updated = current as i2.b_2
            val end = j2.b_2.a
            val links = updated.d
            if (!links.containsKey(info)) {
                if (updated.isEmpty()) {
                    val newLinks = links.f(info, i2.a_2(end, end))
                    updated = i2.b_2(info, info, newLinks)
                } else {
                    val last = updated.c
                    val lastLinks = links.get(last) as i2.a_2
                    val newLinks = links.f(last, i2.a_2(lastLinks.a, info)).f(info, i2.a_2(last, end))
                    updated = i2.b_2(updated.b, info, newLinks)
                }
            }
            if (current === updated || running.n(current, updated)) {
                break
            }
        }
        try {
            val compositions = synchronized(recomposer.c) {
                recomposer.F()
            }
            for (i in 0 until compositions.size) {
                (compositions[i] as u_2).t()
            }
            gb0.e0_2.k(a1.d0_2(arg2 as v1_2, arg3 as v0_2, null, 14))
        } finally {
            applyObserver.a()
            synchronized(recomposer.c) {
                if (recomposer.d === callingJob) {
                    recomposer.d = null
                }
                recomposer.C()
            }
            u0_2.b(recomposer.x)
        }
        return Unit
    }

    private suspend fun runStateCase1(receiver: Any?): Any? {
        val request = arg3 as BelvaRaRequest
        val repository = arg2 as BelvaRaRepository
        val scope = receiver as gb0.b0_2
        val first = gb0.e0_2.e(scope, null, BelvaRaLoadTask(repository, request, null, 1), 3)
        val second = gb0.e0_2.e(scope, null, BelvaRaLoadTask(repository, request, null, 0), 3)
        try {
            val select = ob0.e_2(coroutineContext)
            select.g(first.H(), ResultHandler(2, null, 9))
            select.g(second.H(), ValueHandler(2, null, 1))
            return select.d() as BelvaRaSnapshot
        } finally {
            first.f(null)
            second.f(null)
        }
    }

    private suspend fun runStateCase2(): Any? {
        val interactor = arg3 as AuthInteractor
        val form = arg2 as LoginForm
        val login = Forms.value(form, Attribute.Login)
        val password = Forms.value(form, Attribute.Password)
        try {
            val api = interactor.api
            val signature = LoginSignature.create(login + password)
            val response = api.login(login, password, signature, null)
            return AuthMapper.toDomain(response as AuthResponse)
        } catch (e: ApiError) {
            throw ApiErrors.mapEuCountriesError(e) ?: e
        }
    }

    private suspend fun runStateCase3(receiver: Any?): Any? {
        val config = arg2 as e1.c_2
        val node = arg1 as e1.g_2
        val gestureState = arg0 as e1.p2_2
        val pointerScope = receiver as e1.z1_2
        gestureState.e = e1.g_2.z0(node, config)
        gestureState.a(
            a1.k_2(5, node, arg3 as gb0.k1_2, pointerScope),
            androidx.fragment.app.n_2(1, node, gestureState, config),
        )
        return Unit
    }

    private suspend fun runStateCase4(receiver: Any?): Any? {
        val scope = receiver as gb0.b0_2
        val pointerScope = arg0 as h3.t_2
        e1.v1_2.f(
            pointerScope,
            e1.h2_2(scope, arg1 as e80.l, arg2 as Function1<*, *>, arg3 as e1.f1_2, null),
        )
        return Unit
    }

    private suspend fun runStateCase5(): Any? {
        return SeriesRepository.fetchSeries(
            arg0 as SeriesRepository,
            value as AccountKey,
            arg1 as String,
            arg2 as String,
            arg3 as Instant,
        )
    }

    private suspend fun runStateCase6(receiver: Any?): Any? {
        val state = receiver as n1_2
        val loader = arg2 as ResourceLoader?
        if (loader != null) {
            val current = state.b.value as Map<*, *>
            val ids = arg3 as List<*>
            val loaded = LoadUtils.loadAll(ids, loader::load)
            state.value = s70.o0_2.i(current, loaded as Map<*, *>)
        }
        return Unit
    }

    private suspend fun runStateCase7(receiver: Any?): Any? {
        val database: WorkDatabase = arg0 as WorkDatabase_Impl
        val scope = receiver as gb0.b0_2
        val observerChannel = p6_2.a(-1, 6, null)
        val observer = k8.l(arg2 as Array<String>, observerChannel)
        observerChannel.n(Unit)
        // The transaction element type is never created, so one found here always fails the cast.
        if (scope.P().get(m7.o_2.a) != null) {
            throw ClassCastException()
        }
        val backingFieldMap = database.j
        var dispatcher = backingFieldMap.get("QueryDispatcher")
        if (dispatcher == null) {
            dispatcher = gb0.e0_2.m(database.b)
            backingFieldMap.put("QueryDispatcher", dispatcher)
        }
        val resultChannel = p6_2.a(0, 7, null)
        gb0.e0_2.u(
            scope,
            dispatcher as gb0.x_2,
            null,
            androidx.lifecycle.v0_2(database, observer, observerChannel, arg3 as bh.d_2, resultChannel, null, 5),
            2,
        )
        jb0.u_2.t(arg1 as jb0.j_2, resultChannel, true)
        return Unit
    }

    private suspend fun runStateCase8(): Any? {
        val state = arg0 as r1.a1_2
        try {
            val flow = b_2.C(k1.m_2(value as z0_2, 4))
            flow.collect(c1.c0_2(state, arg1 as d4.d0_2, arg2 as v1.f1_2, arg3 as d4.m_2, 2))
        } finally {
            r1.w0_2.l(state)
        }
        return Unit
    }

    private suspend fun runStateCase9(): Any? {
        val requester = arg0 as o1.c_2
        val fieldValue = value as d4.c0_2
        val textDelegate = (arg1 as r1.a1_2).a
        val layoutResult = (arg2 as r1.w1).a
        val offsetMapping = arg3 as d4.u_2
        val offset = offsetMapping.s(y3.n0.d(fieldValue.b))
        val bounds = if (offset < layoutResult.a.a.b.length) {
            layoutResult.b(offset)
        } else if (offset != 0) {
            layoutResult.b(offset - 1)
        } else {
            val size = r1.m1_2.b(textDelegate.b, textDelegate.g, textDelegate.h)
            u2.b_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
        }
        requester.a(bounds)
        return Unit
    }

    private suspend fun runStateCase10(): Any? {
        val request = arg0 as d9.i_2
        val chain = y8.h_2(
            request,
            (value as s8.i_2).k,
            0,
            request,
            arg1 as e9.h_2,
            arg2 as s8.c_2,
            arg3 as Bitmap? != null,
        )
        return chain.b(request)
    }

    private suspend fun runStateCase11(): Any? {
        val events = (arg0 as EventHub).events
        val key = value as String
        jb0.u_2.k(
            KeyedFlow(events, key, 4),
            EventCollector(arg1 as Function1<*, *>, arg2 as Context, arg3 as ActionHandler, null, 4),
        )
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runStateCase12(receiver: Any?): Any? {
        val pending = arg2 as t1.c_2
        val session = arg0 as o3.r0_2
        val scope = receiver as gb0.b0_2
        val view = session.a
        val inputManager = t1.j_2(view)
        val request = t1.o_2(session.a, t1.b_2(arg3 as t1.k_2), inputManager)
        if (s1.b_2.a) {
            gb0.e0_2.u(scope, null, null, s8.g_2(pending, inputManager, null, 11), 3)
        }
        (arg1 as ((Any?) -> Any?)?)?.invoke(request)
        pending.c = request
        try {
            return session.a(request)
        } catch (e: Throwable) {
            pending.c = null
            throw e
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runStateCase13(receiver: Any?): Any? {
        val scope = receiver as gb0.b0_2
        val context = u6.x_2(
            scope,
            arg1 as sg.n_2,
            arg2 as gb0.b0_2,
            arg0 as Function2<*, *, *>,
            arg3 as AtomicReference<*>,
        )
        val block = arg0 as suspend (Any?) -> Any?
        return block(context)
    }

    private fun runStateCase14(receiver: Any?): Any? {
        val iterator = (arg2 as List<*>).iterator()
        if (!iterator.hasNext()) {
            return receiver
        }
        // The element type is never created: a non-null element fails the cast, a null one is dereferenced.
        if (iterator.next() != null) {
            throw ClassCastException()
        }
        throw NullPointerException()
    }
}
