/*
 * Connects a set of single-method interface calls to platform and library helpers, and keeps a few
 * static entry points in its companion. The interface methods build a locale list from the default
 * locale, parse language tags, query camcorder profiles, turn profile-installer result codes into
 * log lines, build a per-priority scheduling table, and start a daemon cleanup thread. The
 * companion passes app events to executors and schedules one repeating daily task on a
 * single-thread executor, stored in `ja.l.c` and created under the `ja.l.d` lock. It also collects
 * and sends stored reports and packs gradient offsets. The instance methods lazily create a shared
 * helper in `ia.j_2.g` and record removed access tokens in a shared replacements table.
 */
package core

import android.content.Context
import android.media.CamcorderProfile
import android.util.Log
import java.io.File
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONArray

class SdkBootstrap() : ad.ah_2, f4.d_2, ia.d_2, k7.d_2, q7.d_2, sc.c_2, qb.b_2, ef.e_2, y.d_2 {

    /**
     * Both arguments are ignored; this only delegates to the no-argument constructor.
     */
    constructor(first: Int, second: Int) : this()

    override fun a(): f4.c_2 {
        // The result holds exactly one entry, built from the device's default locale at call time.
        return f4.c_2(Collections.singletonList(f4.b_2(Locale.getDefault())))
    }

    companion object {
        @JvmField
        var instance: SdkBootstrap? = null

        @JvmStatic
        fun handleAppEvent(event: ja.e_2, accessTokenAppId: ja.b_2) {
            ja.j_2.b.execute(
                androidx.camera.core.impl.utils.a_2(29, accessTokenAppId, event)
            )

            if (ya.r_2.b(ya.p_2.OnDevicePostInstallEventProcessing) && ta.a_2.a()) {
                val appId = accessTokenAppId.a
                val isImplicit = event.b
                val hashSet = ta.a_2.a
                val eventName: String? = event.d
                val isAllowed = isImplicit && hashSet.contains(eventName)
                // Explicit events always pass this check, and implicit ones pass only if their
                // name is in the allow set. For example, an implicit event whose name is missing
                // from `ta.a_2.a` is skipped here.
                if (!isImplicit || isAllowed) {
                    ia.o_2.c()
                        .execute(t0.s_2(1, appId, event))
                }
            }
            val implicit: Boolean = event.b
                // Only explicit events are checked, and only until the activation event name is
                // seen. After that the flag stays true and later events skip this branch.
                if (!implicit && !ja.l.f) {
                    val activatedEventName: String? = event.d
                    if (activatedEventName == "fb_mobile_activate_app") {
                        ja.l.f = true
                    } else {
                        val logger = ya.b0_2.b
                        synchronized(ia.o_2.a)
                        {
                        }
                    }
                }
        }

        @JvmStatic
        fun resetEventSession() {
            val logger = ya.b0_2.b
            synchronized(ia.o_2.a)
            {
            }
        }

        @JvmStatic
        fun lockEventState() {
            synchronized(ja.l.d)
            {
            }
        }

        @JvmStatic
        fun scheduleDailyTask() {
            synchronized(ja.l.d) {
                val scheduledThreadPoolExecutor = ja.l.c
                if (scheduledThreadPoolExecutor != null) {
                    return
                }
                val scheduledThreadPoolExecutor2 = ScheduledThreadPoolExecutor(1)
                ja.l.c = scheduledThreadPoolExecutor2
            }
            val task = androidx.camera.core.processing.i_2(6)
            val executor = checkNotNull(ja.l.c)
            // Scheduling happens outside the lock with no initial delay. The task then runs every
            // 86400 seconds, once a day.
            executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
        }

        @JvmStatic
        fun uploadCrashReports() {
            if (ya.i0_2.s()) {
                return
            }
            val reportDir: File? = ad.d1_2.c()
            val files: Array<File> = reportDir?.listFiles(ab.e_2(0)) ?: arrayOf()
            val instrumentData = files.map { ad.c1_2.a(it) }
            val collectionArrayList = ArrayList<ab.d_2>()
            val it = instrumentData.iterator()
            while (it.hasNext()) {
                // Each parsed file must be an `ab.d_2`, or the cast throws. Only reports whose
                // `a()` is true are kept.
                val report = it.next() as ab.d_2
                if (report.a()) {
                    collectionArrayList.add(report)
                }
            }
            val largeReports: List<ab.d_2> = collectionArrayList.sortedWith(bb.b_2(2))
            val jSONArray = JSONArray()
            var i = 0
            // At most the first five sorted reports are put in the payload. The object passed
            // along below is built from the full sorted list. For example, 8 valid reports send 5
            // entries while all 8 go into `bb.c_2`.
            while (i < largeReports.size && i < 5) {
                jSONArray.put(largeReports.get(i))
                i++
            }
            ad.d1_2.f(
                "crash_reports",
                jSONArray, bb.c_2(1, largeReports)
            )
        }

        @JvmStatic
        fun createGradient(colors: Array<Pair<Float, v2.r_2>>, height: Float = Float.POSITIVE_INFINITY): v2.b0_2 {
            // Offsets are packed as raw float bits: x in the high word, y in the low word
            val start = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            // The start is (0, 0) and the end is (0, height). With the default infinite height the
            // gradient runs the full vertical extent.
            val end = (0f.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

            // Create a list of colors and offsets
            val colorStops = colors.map { v2.r_2(it.second.a) }
            val stops = colors.map { it.first.toFloat() }

            // Create the gradient brush
            return v2.b0_2(colorStops, stops, start, end)
        }
    }

    override fun b(string: String): Locale {
        val parsedLocale = Locale.forLanguageTag(string)
        // `forLanguageTag` does not throw on a malformed tag. A tag like one using '_' can resolve
        // to undetermined, and that locale is still returned after logging.
        if (parsedLocale.toLanguageTag() == "und") {
            Log.e(
                "Locale", "The language tag " + string + " is not well-formed. " +
                        "Locale is resolved to Undetermined. " +
                        "Note that underscore '_' is not a valid " +
                        "subtags delimiter and must be replaced with '-'."
            );
        }

        return parsedLocale
    }

    override fun c(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Unknown codes, including 9, log an empty message. For example, `e(7, ex)` logs
     * "RESULT_IO_EXCEPTION" as an error with `ex`'s stack trace, and `e(1, null)` logs a debug
     * line.
     */
    override fun e(code: Int, data: Any?) {
        val logMessage: String = when (code) {
            1 -> {
                "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                "RESULT_NOT_WRITABLE"
            }

            5 -> {
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                "RESULT_IO_EXCEPTION"
            }

            8 -> {
                "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> {
                ""
            }
        }

        if (code == 6 || code == 7 || code == 8) {
            // For codes 6–8, `data` must be null or a Throwable, or this cast throws.
            data as Throwable?
            Log.e("ProfileInstaller", logMessage, data)
            return
        }

        Log.d("ProfileInstaller", logMessage)
    }

    override fun f(): String {
        return "fb_extend_sso_token"
    }

    override fun g(configuration: p90.q_2): q7.e_2 {
        // The fields `c`, `d` and `e` are cast to their required types, so a configuration holding
        // other types throws ClassCastException.
        return r7.h_2(configuration.c as Context, configuration.d as String?, configuration.e as q7.c_2, configuration.a, configuration.b)
    };

    /**
     * Builds one entry per priority from a pair of long values and a flag set, then wraps the
     * table with a clock. Only VERY_LOW carries a non-empty flag set.
     */
    override fun get(): Any {
        val clock = ie.e_2(24)

        val hashMap: HashMap<lb.d_2, ub.b_2> = HashMap()

        val emptyFlags = Collections.EMPTY_SET
        if (emptyFlags == null) {
            throw NullPointerException("Null flags")
        }
        hashMap.put(lb.d_2.DEFAULT, ub.b_2(30000L, 86400000L, emptyFlags))

        if (emptyFlags == null) {
            throw NullPointerException("Null flags")
        }
        hashMap.put(lb.d_2.HIGHEST, ub.b_2(1000L, 86400000L, emptyFlags))

        if (emptyFlags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = arrayOf(ub.d_2.DEVICE_IDLE)
        val set: Set<ub.d_2>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        hashMap.put(lb.d_2.VERY_LOW, ub.b_2(86400000L, 86400000L, set))

        // If the enum gains a constant without an entry here, this throws rather than returning a
        // partial table.
        if (hashMap.keys.size < lb.d_2.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()

        return ub.a_2(clock, hashMap)
    }

    override fun h(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    override fun i(): String {
        return "oauth/access_token"
    };

    override fun j(input: Any?): Any {
        // A null or non-`ch.d_2` input makes the cast throw. A null `b` yields an empty string.
        return (input as ch.d_2).b as String? ?: ""
    };

    /**
     * The second check runs only when `versions.f` returns 0. For example, f → 0 and c → 3 gives c
     * = 1, while f → 2 gives c = -1 and skips `versions.c`.
     */
    override fun k(context: Context, moduleId: String, versions: sc.b_2): ae.p_2 {
        val permissionState = ae.p_2()
        permissionState.a = versions.f(context, moduleId)

        if (permissionState.a != 0) {
            permissionState.c = -1
            return permissionState
        }

        permissionState.b = versions.c(context, moduleId, true)

        if (permissionState.b != 0) {
            permissionState.c = 1
        }

        return permissionState
    }

    override fun n(container: ad.vb_2): Any {
        val cleanerService = zg.a_2()
        val cleanup = e6.m_2(2)
        val referenceQueue = cleanerService.a
        val mutableSet = cleanerService.b

        // Registers an entry built from the service's own queue and set before the worker starts,
        // so the worker sees it from its first pass.
        mutableSet.add(zg.j_2(cleanerService, referenceQueue, mutableSet, cleanup))

        val workerThread = Thread(
            z4.f_2(2, referenceQueue, mutableSet),
            "MlKitCleaner"
        )
        workerThread.isDaemon = true // Mark the thread as a daemon thread
        workerThread.start() // Start the worker thread

        return cleanerService
    };

    @Synchronized
    fun getSharedHelper(): ia.j_2 {
        if (ia.j_2.g == null) {
            val context = ia.o_2.a()
            val androidSyncUtil = f7.c_2.a(context)
            ia.j_2.g = ia.j_2(androidSyncUtil, ia.b_2(1))
        }
        return ia.j_2.g ?: throw NullPointerException()
    }

    @Synchronized
    fun clearAccessToken(str: String?) {
        // Runs `ia.o_2.g()` before recording the token, and both steps happen under the same
        // monitor.
        ia.o_2.g()
        markAccessTokenRemoved(str)
    }

    @Synchronized
    fun markAccessTokenRemoved(str: String?) {
        val replacements = ya.b0_2.c
        // The given string, which may be null, is mapped to a fixed marker in the shared
        // `ya.b0_2.c` table.
        replacements.put(str, "ACCESS_TOKEN_REMOVED")
    }
}
