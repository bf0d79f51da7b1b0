/*
 * Runs one of several suspend bodies chosen by kind, so a single callable type can carry tab and
 * directory navigation, a rectangle request queue, channel and flow collection, settings and
 * locale writes, an activity start, a text toolbar update and paged loading. The fields never
 * change after construction, and each body casts receiver, argument, extra and the invoke
 * parameter to the types it expects, so a field of another type ends in ClassCastException. Kinds
 * 1 and 3 do not show anything themselves: they build a kind 0 or kind 2 task from the same values
 * and hand it to the current navigator entry. Kinds 23 to 26 go to private helpers, and any kind
 * outside 0 to 26 falls into the final paging block.
 */
package app.flow5

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.mvi.Timer
import app.mvi.TimerState
import com.garmetor.core.domain.entity.AppLocaleError
import com.garmetor.lib.multilanguage.entity.AppLocale
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarWidgetUserConfig
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import symbolwidget.symbolWidgetDataStore

/**
 * Suspend block shared by several features. [kind] selects the body that runs;
 * [receiver], [argument] and [extra] hold the values that body works on.
 */
public class CoroutineTask(
    public val receiver: Any?,
    public val argument: Any?,
    public val extra: Any?,
    public val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, so it suits only kinds that never read receiver, such as 0 and 2,
     * which kinds 1 and 3 build with this constructor.
     */
    public constructor(argument: Any?, extra: Any?, kind: Int) : this(null, argument, extra, kind)

    /**
     * Sets only extra, which suits kinds that read just extra and the parameter, such as 5, 16, 19
     * and 21.
     */
    public constructor(extra: Any?, kind: Int) : this(null, null, extra, kind)

    /**
     * Fixes kind to 8, so invoke always takes the activity start branch; onNotFound is kept in
     * extra and called only when no activity matches the intent.
     */
    public constructor(
        manager: launching.ActivityLauncher,
        intent: Intent,
        onNotFound: suspend () -> Any?
    ) : this(manager, intent, onNotFound, 8)

    /**
     * Branches are tested in order of kind. Kind 14 is the only one whose result is not Unit: it
     * returns the value of its coroutineScope block.
     */
    override suspend fun invoke(param: Any?): Any? {
        if (kind == 0) {
            val disp = param as navigation.ScreenHost
            val tabs = argument as screens.Tabs
            val tabId = extra as tabids.TabId
            // The tabs and tab id are wrapped into a screen and the call suspends until disp.show
            // returns. Only the type of the result is checked, and the value itself is dropped.
            val screen = wrappers.ContentWrapper(content.ScreenContent(9, tabs, tabId), 27)
            val key = c2.b_2.t(k2.b_2(screen, true, 2012564242))
            val res = disp.show(key, 0) as results.ScreenResult
            // The safe cast gives null both for a null value and for a value of another type, so
            // either case throws an IllegalStateException naming the expected class and the actual
            // value.
            if ((res.value as? tabsresult.TabsResult) == null) {
                throw IllegalStateException(
                    "expected ${tabsresult.TabsResult::class.java.simpleName} screen result but was ${res.value}"
                )
            }
            return Unit
        }
        if (kind == 1) {
            // When current() returns null the tabs and tab id are dropped and Unit is returned
            // without any navigation.
            val nd = (receiver as ScreenController).navigator.current()
            if (nd != null) {
                val tabs = argument as screens.Tabs
                val tabId = extra as tabids.TabId
                nd.launch(CoroutineTask(tabs, tabId, 0))
            }
            return Unit
        }
        if (kind == 2) {
            val disp = param as navigation.ScreenHost
            val screenDirectories = argument as screens.ScreenDirectories
            val screenId = extra as directories.ScreenId
            // Same flow as kind 0, but for directories, and it requires a DirectoryResult.
            val screen = wrappers.ContentWrapper(content.ScreenContent(10, screenDirectories, screenId), 28)
            val key = c2.b_2.t(k2.b_2(screen, true, 2012564242))
            val res = disp.show(key, 0) as results.ScreenResult
            if ((res.value as? directoryresult.DirectoryResult) == null) {
                throw IllegalStateException(
                    "expected ${directoryresult.DirectoryResult::class.java.simpleName} screen result but was ${res.value}"
                )
            }
            return Unit
        }
        if (kind == 3) {
            val nd = (receiver as ScreenController).navigator.current()
            if (nd != null) {
                val screenDirectories = argument as screens.ScreenDirectories
                val screenId = extra as directories.ScreenId
                // Mirrors kind 1, handing a kind 2 task to the current navigator entry.
                nd.launch(CoroutineTask(screenDirectories, screenId, 2))
            }
            return Unit
        }
        if (kind == 4) {
            val node = receiver as o1.g_2
            val responder = node.o
            // localRect is a callable, not a fixed value. It is invoked again inside the
            // suspension, so a rectangle that has become null by then resumes at once.
            val localRect = o1.e_2(node, argument as n3.e1_2, extra as s3.b_2)
            val rect = localRect.invoke() as u2.b_2?
            if (rect != null && !responder.B0(rect, responder.w)) {
                // The coroutine stays suspended until the queued request resumes it or it is
                // cancelled. When the rectangle reads null inside the block, it resumes
                // immediately with Unit.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val request = e1.f_2(localRect, continuation)
                    val queue = responder.s
                    val requests = queue.a as e2.e_2
                    val current = localRect.invoke() as u2.b_2?
                    if (current == null) {
                        continuation.resume(Unit)
                    } else {
                        // The cancellation handler is registered before the request is inserted.
                        continuation.invokeOnCancellation(a1.f_2(26, queue, request))
                        // Inserts the request after the last queued one that contains it, else at the front.
                        run enqueue@{
                            // The scan runs from the newest entry back to the oldest. With three
                            // entries, if current.e(other) equals current at index 1, the request
                            // is inserted at index 2 and the scan ends. If at index 2 the value
                            // equals neither current nor other, the cause is passed to entry 2
                            // only (j runs from 2 down to 2), and the scan goes on at index 1.
                            for (index in (0 until requests.c).reversed()) {
                                val other = (requests.a[index] as e1.f_2).a.invoke() as u2.b_2?
                                if (other != null) {
                                    val intersection = current.e(other)
                                    if (intersection == current) {
                                        requests.a(index + 1, request)
                                        return@enqueue
                                    }
                                    if (intersection != other) {
                                        val cause = CancellationException(
                                            "bringIntoView call interrupted by a newer, non-overlapping call"
                                        )
                                        for (j in requests.c - 1 downTo index) {
                                            (requests.a[j] as e1.f_2).b.m(cause)
                                        }
                                    }
                                }
                            }
                            // Reached only when no entry matched, including when the queue is
                            // empty, because requests.c of zero gives an empty range.
                            requests.a(0, request)
                        }
                        if (!responder.x) {
                            responder.C0()
                        }
                    }
                }
            }
            return Unit
        }
        if (kind == 5) {
            // Every element resets the pending flag and applies changes when some are waiting.
            (extra as ReceiveChannel<Unit>).consumeEach {
                // consumeEach ends only when the channel closes or the coroutine is cancelled, and
                // it cancels the channel on exit. The flag is cleared before each check.
                o3.r1_2.b.set(false)
                val hasChanges = synchronized(m2.n_2.b) {
                    val modified = m2.n_2.i.h
                    modified != null && modified.h()
                }
                if (hasChanges) {
                    m2.n_2.a()
                }
            }
            return Unit
        }
        if (kind == 6) {
            val disp = param as FlowCollector<Any?>
            val callable = argument as Flow<Any?>
            val latestCaseId = extra as cases.LatestCaseId
            // Returns only when the upstream flow completes; each value passes through a collector
            // built from disp and latestCaseId.
            val collector = flows.ForwardingCollector(21, disp, latestCaseId)
            callable.collect(collector)
            return Unit
        }
        if (kind == 7) {
            val clientCase = argument as calendarwidget.CalendarWidgetConfigStore
            val uid = param as calendaroptions.CalendarOption
            val currentConfig = clientCase.load() as EconomicCalendarWidgetUserConfig
            // This is a reference comparison, so an equal option held in a different instance
            // still causes a rewrite and a widget update.
            if (currentConfig.option === uid) {
                return Unit
            }
            clientCase.dataStore().edit(
                preferences.PreferencesEdit(
                    EconomicCalendarWidgetUserConfig(
                        currentConfig.enabled,
                        currentConfig.items,
                        uid
                    ),
                    6
                )
            )
            val flow = extra as calendarwidget.CalendarWidgetUpdater
            flow.update(false)
            return Unit
        }
        if (kind == 8) {
            // When not on the main thread, the message goes to nd0.b_2.a.b and the method still
            // goes on to start the activity.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                nd0.b_2.a.b("must be invoked on the main thread")
            }
            val manager = receiver as launching.ActivityLauncher
            val intent = argument as Intent
            try {
                // Only ActivityNotFoundException is caught. It is passed to nd0.b_2.a.c, then the
                // fallback runs and its result is ignored; other exceptions propagate.
                manager.context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                nd0.b_2.a.c(ex)
                (extra as suspend () -> Any?).invoke()
            }
            return Unit
        }
        if (kind == 9) {
            val loadingActions = argument as loading.LoadingActions
            val configKey = extra as loading.ConfigKey
            try {
                val configRepository = loadingActions.configRepository
                val key = configKey.entry.id
                configRepository.set(key, "2")
            } catch (e: Throwable) {
                // kotlinx.coroutines cancellation on the JVM uses this same exception class, so
                // rethrowing it keeps cancellation from being turned into a user message. Any
                // other failure becomes a Message built from ErrorTexts.
                if (e is CancellationException) {
                    throw e
                }
                val message = errors.ErrorTexts.from(e)
                loadingActions.show(messages.Message(message, null, null, 54))
            }
            return Unit
        }
        if (kind == 10) {
            val mutableState = argument as c2.z0_2
            val eventSource = extra as v1.f1_2
            // The state is derived from the event source and published by a plain assignment to
            // value.
            val uiState = r1.w0_2.x(eventSource)
            mutableState.value = uiState
            return Unit
        }
        if (kind == 11) {
            val animation = receiver as b1.m_2
            // The boolean argument is true only when animation.e equals Long.MIN_VALUE. The
            // callback in extra runs after this call returns.
            b1.f_2.i(animation, 0.0f, (argument as s9.c_2).a, !(animation.e != Long.MIN_VALUE), null, 8)
            (extra as () -> Any?).invoke()
            return Unit
        }
        if (kind == 12) {
            val stats = (receiver as statistics.StatsController).repository
            val statsData = argument as statsmodel.StatsData
            val userScope = extra as statsmodel.UserScope
            // Kinds 12 and 13 only queue a StatsRequest on the repository executor and return at
            // once; when or whether the request finishes is not observed here.
            stats.executor.execute(requests.StatsRequest(userScope, statsData, 15))
            return Unit
        }
        if (kind == 13) {
            val dispatcher = (receiver as statistics.StatsController).repository
            val forward = argument as statsmodel.StatsForward
            val userScope = extra as statsmodel.UserScope
            dispatcher.executor.execute(requests.StatsRequest(userScope, forward, 16))
            return Unit
        }
        if (kind == 14) {
            val scope = param as CoroutineScope
            // The holder is passed into the scoped block. Once coroutineScope returns, after all
            // its children are done, any Job left in it is cancelled.
            val result = AtomicReference<Job?>(null)
            val sub = argument as Function2<*, *, *>
            val channel = extra as sg.n_2
            val value = coroutineScope(c2.t1_2(sub, channel, scope, result, null, 13))
            result.get()?.cancel(null)
            return value
        }
        if (kind == 15) {
            val scope = param as CoroutineScope
            val service = argument as c2.q2_2
            // Values from the source built from the service are collected through a forwarding
            // collector made from extra and the scope.
            val source = c2.b_2.C(a2.a1_2(service, 3))
            val busEventCollector = flows.ForwardingCollector(28, extra as b1.e_2, scope)
            source.collect(busEventCollector)
            return Unit
        }
        if (kind == 16) {
            val manager = extra as v1.f1_2
            // Nothing is shown when manager.i() is false, or when manager.d exists and its q value
            // is false.
            if (!manager.i()) {
                return Unit
            }
            val focusable = manager.d
            if (focusable != null && !(focusable.q.value as Boolean)) {
                return Unit
            }
            val restricted = manager.f is d4.v_2
            // Copy needs y3.n0.b on the packed selection to be false and manager.f not to be a
            // d4.v_2. Cut additionally needs manager.h() to be true.
            val onCopy = if (!y3.n0.b(manager.k().b) && !restricted) v1.d1_2(manager, 1) else null
            val onCut = if (!y3.n0.b(manager.k().b) && manager.h() && !restricted) v1.d1_2(manager, 2) else null
            val onPaste = if (manager.h()) {
                val provider = manager.h
                val hasText = if (provider == null) {
                    false
                } else {
                    val clip = (provider as o3.h_2).a() as o3.g1_2?
                    clip != null && clip.a.description.hasMimeType("text/*")
                }
                if (hasText) v1.d1_2(manager, 3) else null
            } else {
                null
            }
            // Select all is offered only when y3.n0.c of the selection differs from the length of
            // k().a.b.
            val onSelectAll =
                if (y3.n0.c(manager.k().b) != manager.k().a.b.length) v1.d1_2(manager, 4) else null
            val onCollapsed = if (manager.h() && y3.n0.b(manager.k().b)) v1.d1_2(manager, 0) else null
            val toolbar = manager.j
            if (toolbar != null) {
                val current = manager.d
                val layoutState = if (current != null && !current.p) current else null
                val rect: u2.b_2
                if (layoutState != null) {
                    // The selection packs two Ints into one Long, with the start in the high 32
                    // bits and the end in the low 32 bits. For example, 0x0000000500000009 gives
                    // start 5 and end 9.
                    val start = manager.b.s((manager.k().b shr 32).toInt())
                    val end = manager.b.s((manager.k().b and 0xffffffffL).toInt())
                    val startPosition = manager.d?.c()?.J(manager.j(true)) ?: 0L
                    val endPosition = manager.d?.c()?.J(manager.j(false)) ?: 0L
                    // Line tops are mapped through the coordinates as the offset (0, top).
                    val startTop = manager.d?.c()?.let { coordinates ->
                        val layout = layoutState.d()
                        val lineTop = if (layout != null) layout.a.c(start).b else 0.0f
                        // Packs x = 0f into the high half and the line top's raw float bits into
                        // the low half. A lineTop of 12f puts 0x41400000 in the low half. After
                        // mapping through J, the low half is read back as the y.
                        val packed = (0.0f.toRawBits().toLong() shl 32) or (lineTop.toRawBits().toLong() and 0xffffffffL)
                        Float.fromBits((coordinates.J(packed) and 0xffffffffL).toInt())
                    } ?: 0.0f
                    val endTop = manager.d?.c()?.let { coordinates ->
                        val layout = layoutState.d()
                        val lineTop = if (layout != null) layout.a.c(end).b else 0.0f
                        val packed = (0.0f.toRawBits().toLong() shl 32) or (lineTop.toRawBits().toLong() and 0xffffffffL)
                        Float.fromBits((coordinates.J(packed) and 0xffffffffL).toInt())
                    } ?: 0.0f
                    // Each position holds x in its high 32 bits and y in its low 32 bits. The
                    // rectangle spans the smaller and larger of the two x values, and from the
                    // smaller line top to below the larger y.
                    val startX = Float.fromBits((startPosition shr 32).toInt())
                    val endX = Float.fromBits((endPosition shr 32).toInt())
                    val left = Math.min(startX, endX)
                    val right = Math.max(startX, endX)
                    val top = Math.min(startTop, endTop)
                    val maxY = Math.max(
                        Float.fromBits((startPosition and 0xffffffffL).toInt()),
                        Float.fromBits((endPosition and 0xffffffffL).toInt())
                    )
                    // For example, a.g.a() = 2 and maxY = 100 give a bottom of 150.
                    val bottom = layoutState.a.g.a() * 25 + maxY
                    rect = u2.b_2(left, top, right, bottom)
                } else {
                    // Without a usable layout state the toolbar still gets its actions, with
                    // u2.b_2.e as the rectangle.
                    rect = u2.b_2.e
                }
                (toolbar as o3.s0_2).a(rect, onCopy, onPaste, onCut, onSelectAll, onCollapsed)
            }
            return Unit
        }
        if (kind == 17) {
            val service = argument as Flow<Any?>
            val scope = param as FlowCollector<Any?>
            val notificationId = extra as String
            // Each value from the flow passes through a KeyedCollector built from the collector
            // and the notification id.
            service.collect(collectors.KeyedCollector(scope, notificationId, 8))
            return Unit
        }
        if (kind == 18) {
            val detail = argument as localesync.LocaleSync
            val locale = extra as AppLocale
            // The local store is updated before the remote call, so a failed remote call leaves
            // the new locale stored locally.
            val token = detail.currentToken() as String
            (detail.localStore as localestore.LocalSettingsStore).update(repository.LocaleUpdate(locale, 8))
            val service = detail.remote
            val localeBcp47 = locale.code
            try {
                (service.a as app.locale5.LocaleApi).setLocale(token, localeBcp47)
            } catch (ex: HttpException) {
                // HttpException is Retrofit's error for a non-success response. Its status code
                // and message become an AppLocaleError; other exceptions propagate unchanged.
                nd0.b_2.a.d(ex, "Failed to set app locale")
                throw AppLocaleError(ex.code(), text.RawText(ex.message()))
            }
            return Unit
        }
        if (kind == 19) {
            val action = extra as lookup.LookupViewModel
            val mergedInfo = action.items
            val query = param as String
            // The list is emptied before the search runs, so if find throws, it stays empty.
            mergedInfo.value = emptyList()
            val postHookData = action.source.find(query)
            mergedInfo.value = postHookData
            return Unit
        }
        if (kind == 20) {
            val groups = param as List<*>
            // The symbols derived from groups are saved as UserIndices through the application
            // context's data store. The widget update runs once the edit has completed.
            val symbols = s70.d0_2.i0(s70.d0_2.z(groups), 3)
            val service = argument as symbolwidget.SymbolWidgetStore
            val userIndices = indices.UserIndices(symbols)
            val context = service.context.applicationContext
            context.symbolWidgetDataStore.edit(preferences.PreferencesEdit(userIndices, 28))
            (extra as symbolwidget.SymbolWidgetUpdater).update(false)
            return Unit
        }
        if (kind == 21) {
            val ids = extra as tradersinfo.TraderInfoViewModel
            val session = param as tradersstate.TraderInfoState
            var url = session.url
            // A url already in the state is used as is. Otherwise one is built from the current
            // user and locale: a missing user throws, and a null locale falls back to the default
            // locale's country.
            if (url == null) {
                val user = jb0.u_2.y(ids.userRepository.observeUser()) as account.model.User?
                    ?: throw IllegalStateException("user is missing")
                val localeFlow = jb0.u_2.p(
                    flowmaps.LocaleFlow((ids.settings.store as localestore.LocalSettingsStore).data, 7)
                )
                val locale = jb0.u_2.y(localeFlow) as AppLocale?
                val code = locale?.code ?: Locale.getDefault().country
                val accountId = user.id
                val traderId = "${user.uid.value}"
                url = "https://my.broker.example/$code/traders/info?id=$accountId&uid=$traderId"
            }
            val manager = ids.launcher
            manager.open(text.RawText(url))
            return Unit
        }
        if (kind == 22) {
            val scope = extra as g1.n_2
            val node = argument as y1.c_2
            val sub = node.y
            // The finally block makes sure sub.j(scope) and n3.f_2.l(node) run even when a()
            // throws or the coroutine is cancelled.
            try {
                (receiver as y1.k_2).a()
            } finally {
                sub.j(scope)
                n3.f_2.l(node)
            }
            return Unit
        }
        // Kinds 23 to 26 delegate to the private helpers below, which read the same fields.
        if (kind == 23) { return collectInteractions(param) }
        if (kind == 24) { return emitInteraction() }
        if (kind == 25) { return collectTransformed(param) }
        if (kind == 26) { return loadFirstPage() }
        run {
            val timer = argument as Timer
            val input = (receiver as paging.PageEvent).info
            // Loads the next page only while pages remain. On page 3 of 5 it requests page 4 with
            // SkipCache and the timer's cursor; on page 5 of 5 it does nothing.
            if (input.page < input.pageCount) {
                val delayValue = (timer.state.value as TimerState).cursor
                val delayId = timer.loader
                delayId.load(caching.CachePolicy.SkipCache, extra as paging.PageRequest, input.page + 1, delayValue)
            }
            return Unit
        }
    }

    /**
     * Collects flow a from argument into a y1.f_2 built with extra and the scope, and returns when
     * that flow completes.
     */
    private suspend fun collectInteractions(param: Any?): Any? {
        val scope = param as CoroutineScope
        (argument as g1.l).a.collect(y1.f_2(0, extra as y1.a_2, scope))
        return Unit
    }

    private suspend fun emitInteraction(): Any? {
        val holder = receiver as interactions.InteractionSources
        // The BooleanRef picks primary when its element is true, and secondary otherwise; extra is
        // then passed to that source's a.
        val tabId = (if ((argument as Ref.BooleanRef).element) holder.primary else holder.secondary) as g1.l
        tabId.a(extra as g1.d_2)
        return Unit
    }

    private suspend fun collectTransformed(param: Any?): Any? {
        val collector = param as FlowCollector<Any?>
        (argument as Flow<Any?>).collect(y1.f_2(6, collector, extra as transforms.ItemTransformer))
        return Unit
    }

    /**
     * Always asks for page 1 with the caller's cache policy and the timer's current cursor,
     * whereas the final block in invoke asks for the following page with SkipCache.
     */
    private suspend fun loadFirstPage(): Any? {
        val trigger = receiver as Timer
        val cursor = (trigger.state.value as TimerState).cursor
        trigger.loader.load(argument as caching.CachePolicy, extra as paging.PageRequest, 1, cursor)
        return Unit
    }
}
