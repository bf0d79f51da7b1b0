/*
 * Gathers unrelated helpers behind one class whose int variant picks the mapping used by j. The
 * companion holds static utilities. It splits a number from its trailing unit and builds typefaces
 * from a family, weight and italic flag. It also keeps a timeout list sorted by deadline, guarded
 * by the shared lock h and its condition i. scheduleTimeout inserts nodes under that lock, and the
 * watchdog calls takeNextTimeout to wait on the same condition and pop due nodes. Instance methods
 * wrap platform calls for camera profiles, package signatures and version comparison, and rewrap
 * registrar components with a new factory.
 */
package app.compat

import app.ui2.ah_2
import app.ui2.g1_2
import app.ui2.l1_2
import app.ui2.ph_2
import app.ui2.r8_2
import app.ui2.tb_2
import app.ui2.vb_2
import ae.p_2
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.media.CamcorderProfile
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import c4.u_2
import c4.w_2
import c4.x_2
import com.google.firebase.components.ComponentRegistrar
import analytics.f2_2
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.min
import o60.b0_2
import app.compat.a_2

/**
 * Each secondary constructor fixes variant: 23 from ah.a_2 and 7 from na0.k_2. j treats 3 as one
 * mapping and every other value as the other.
 */
class AppServices(
    @JvmField val variant: Int,
) : b7.b_2,
    x_2,
    ah_2,
    ia.d_2,
    jf.a_2,
    kotlin.coroutines.h_2,
    qb.b_2,
    sc.c_2,
    ef.f_2,
    ef.e_2,
    y.d_2 {

    constructor(component: ah.a_2) : this(23)

    constructor(source: na0.k_2) : this(7) {
        val tag: String = na0.k_2.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    companion object {
        @JvmField
        var primary: AppServices? = null

        @JvmField
        var secondary: AppServices? = null

        /**
         * Returns the first entry of pl.a_2.g whose b flag is set and whose a equals name; a null
         * name matches only entries whose a is null, and no match gives Unknown.
         */
        @JvmStatic
        fun findByName(name: String?): pl.a_2 {
            return pl.a_2.g
                .firstOrNull { entry -> entry.b && entry.a == name }
                ?: pl.a_2.Unknown
        }

        // Splits a value such as "12.5px" into its number and the trailing unit, if any.
        @JvmStatic
        fun parseFloatWithUnit(value: String?): y60.b_2? {
            // Scans from the end for the last digit and parses everything up to it as the number,
            // with the rest as the unit. For example "12.5px" gives 12.5 and "px", while "40"
            // gives 40 and a null unit. No digit, empty input or an unparsable prefix such as "a1"
            // gives null.
            if (!TextUtils.isEmpty(value)) {
                val length = value!!.length
                for (i in length - 1 downTo 0) {
                    if (Character.isDigit(value[i])) {
                        try {
                            val digitPart = value.substring(0, i + 1).toFloat()
                            val unitPart = if (i == length - 1) null else value.substring(i + 1, length)
                            return y60.b_2(digitPart, unitPart)
                        } catch (_: NumberFormatException) {
                            return null
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: u_2,
            italic: Int
        ): Typeface {
            // With italic 0, weight u_2.e and no family, the shared default typeface is returned
            // without computing a style.
            if (italic == 0 &&
                weight == u_2.e &&
                (familyName == null || familyName.isEmpty())
            ) {
                return Typeface.DEFAULT
            }
            // tb_2.b folds italic and weight into a platform style int; a null or empty family
            // uses the default family with that style.
            val style = tb_2.b(italic, weight)
            return if (familyName == null || familyName.isEmpty()) {
                Typeface.defaultFromStyle(style)
            } else {
                Typeface.create(familyName, style)
            }
        }

        // Inserts the node into the list ordered by remaining time and wakes the watchdog if it became the first.
        @JvmStatic
        fun scheduleTimeout(
            node: tc0.e_2,
            timeoutNanos: Long,
            hasDeadline: Boolean
        ) {
            // Every list change happens under the shared lock h. On the first call the sentinel
            // head l is created once, together with a daemon watchdog thread.
            val lock: ReentrantLock = tc0.e_2.h
            lock.lock()
            try {
            if (tc0.e_2.l == null) {
                tc0.e_2.l = tc0.e_2()
                b0_2("Okio Watchdog").apply {
                    isDaemon = true
                }.start()
            }
            val now = System.nanoTime()
            // g is an absolute nanoTime deadline, and with both a timeout and a deadline the
            // earlier wins. With now 1000, timeout 500 and c() 1200, min(500, 200) + 1000 gives
            // 1200. Having neither is rejected with AssertionError.
            when {
                timeoutNanos != 0L && hasDeadline -> {
                    node.g =
                        min(timeoutNanos, node.c() - now) + now
                }

                timeoutNanos != 0L -> {
                    node.g = timeoutNanos + now
                }

                hasDeadline -> {
                    node.g = node.c()
                }

                else -> {
                    throw AssertionError()
                }
            }
            // Walks from the sentinel until the next node has more time remaining, so the list
            // stays in ascending g and equal deadlines keep insertion order.
            val remainingNanos = node.g - now
            var pred = tc0.e_2.l!!
            while (true) {
                val next = pred.f
                if (next == null || remainingNanos < next.g - now) {
                    break
                } else {
                    pred = next
                }
            }
            node.f = pred.f
            pred.f = node
            // The watchdog is woken only when this node became first, because its current wait was
            // computed for a later deadline.
            if (pred === tc0.e_2.l) {
                tc0.e_2.i.signal()
            }
            } finally {
                lock.unlock()
            }
        }

        /**
         * Must run with the lock that owns condition i held, since it awaits on i. It returns null
         * when the caller should simply check again, and the due node when one has expired. It
         * returns the sentinel l when the list stayed empty through a wait of at least k
         * nanoseconds.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextTimeout(): tc0.e_2? {
            val timeoutNode = tc0.e_2.l!!.f
            if (timeoutNode == null) {
                val startNanos = System.nanoTime()
                // Empty list: waits up to j milliseconds, and an early wake-up or a newly added
                // node gives null.
                tc0.e_2.i.await(
                    tc0.e_2.j,
                    TimeUnit.MILLISECONDS
                )
                return if (tc0.e_2.l!!.f == null &&
                    System.nanoTime() - startNanos >= tc0.e_2.k
                ) {
                    tc0.e_2.l
                } else {
                    null
                }
            }

            // Head not due yet: waits for the rest, e.g. g equal to now plus 300 waits 300 ns,
            // then returns null so the caller re-reads the head, which may have changed meanwhile.
            val waitNanos: Long = timeoutNode.g - System.nanoTime()
            return if (waitNanos > 0) {
                tc0.e_2.i.await(
                    waitNanos,
                    TimeUnit.NANOSECONDS
                )
                null
            } else {
                // Due: unlinks the head from the sentinel, clears its link and sets e to 2 before
                // handing it back.
                tc0.e_2.l!!.f = timeoutNode.f
                timeoutNode.f = null
                timeoutNode.e = 2
                timeoutNode
            }
        }
    }

    /**
     * A package that is not installed surfaces as NameNotFoundException to the caller rather than
     * null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(
        manager: PackageManager,
        packageName: String,
    ): Array<Signature>? {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Each call builds a new f2_2 with its own single-thread executor.
     */
    override fun get(): Any {
        return f2_2(3, Executors.newSingleThreadExecutor())
    }

    override fun i(): String = "refresh_access_token"
    override fun f(): String = "ig_refresh_token"

    /**
     * Returns a new AppServices with variant 0, so j on it takes the r8_2 mapping.
     */
    override fun n(container: vb_2): Any {
        val dependency = container.b(a_2::class.java)
        return AppServices(0)
    }

    /**
     * Copies the components in order. Each one with a non-null name a is rebuilt as ef.b_2 with
     * the same fields, except that its factory becomes a c_2 wrapping that name and the original
     * component. Unnamed components pass through unchanged.
     */
    override fun b(registrar: ComponentRegistrar): List<Any?> {
        val list = ArrayList<Any?>()
        for (component in registrar.components) {
            var processed = component
            val name = component.a
            if (name != null) {
                val factory = androidx.camera.core.streamsharing.c_2(25, name, component)
                processed = ef.b_2(
                    name,
                    component.b,
                    component.c,
                    component.d,
                    component.e,
                    factory,
                    component.g
                )
            }
            list.add(processed)
        }
        return list
    }

    override fun j(input: Any?): Any? {
        // Variant 3 maps a ph_2 through ch.d_2; any other variant casts the input to r8_2, so an
        // input of the other type throws ClassCastException.
        when (variant) {
            3 -> {
                val source = input as ph_2
                return ch.d_2(source)
            }

            else -> {
                val dto = input as r8_2
                val language = dto.b
                val articleId = dto.g
                val articlePath = dh.c_2.b(language)
                val title = dto.e

                // Blank titles per l1_2.c become empty and blank article ids become "und"; the
                // path derived from the language feeds both dh.c_2.a and the result itself.
                return ch.b_2(
                    if (l1_2.c(title)) "" else title,
                    dh.c_2.a(articlePath),
                    articlePath,
                    if (l1_2.c(articleId)) "und" else articleId,
                    g1_2.b(Arrays.asList(*dto.a), cg.f_2(5)),
                    dto.f,
                    dto.b.e
                )
            }
        }
    }

    override fun a(
        italic: Int,
        weight: u_2
    ): Typeface {
        // Uses no family, so weight u_2.e with italic 0 returns Typeface.DEFAULT.
        return createTypeface(null, weight, italic)
    }

    override fun h(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    /**
     * The bundle is not forwarded anywhere; the only effect is a debug log when that tag is
     * loggable.
     */
    override fun m(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    override fun c(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    // Selection: 0 when neither version exists, -1 when the local one is at least as new, otherwise 1.
    override fun k(
        context: Context,
        packageName: String,
        googleApiManager: sc.b_2
    ): p_2 {
        // a holds the installed version from f and b the available version from c with true; e.g.
        // 0 and 0 give 0, 5 and 3 give -1, 3 and 5 give 1.
        val result = p_2()
        val installedVersion =
            googleApiManager.f(context, packageName)
        result.a = installedVersion
        val availableVersion =
            googleApiManager.c(context, packageName, true)
        result.b = availableVersion
        result.c = if (installedVersion == 0 && availableVersion == 0) {
            0
        } else if (installedVersion >= availableVersion) {
            -1
        } else {
            1
        }
        return result
    }

    // Picks a generic family name from the weight bucket and falls back to plain sans-serif.
    override fun d(
        family: w_2,
        weight: u_2,
        fontStyle: Int
    ): Typeface {
        // Integer division by 100 picks the bucket, e.g. weight 350 gives 3 and sans-serif-light,
        // 500 gives sans-serif-medium, and 1100 or more falls to sans-serif.
        val generic = if (weight.a / 100 in 0..1) "sans-serif-thin" else if (weight.a / 100 in 2..3) "sans-serif-light" else if (weight.a / 100 == 4) "sans-serif" else if (weight.a / 100 == 5) "sans-serif-medium" else if (weight.a / 100 in 6..7) "sans-serif" else if (weight.a / 100 in 8..10) "sans-serif-black" else "sans-serif"
        if (generic.isNotEmpty()) {
            val typeface = createTypeface(
                generic,
                weight,
                fontStyle
            )
            // The generic typeface is kept only if it differs from both the styled default family
            // and the style-only default; otherwise plain sans-serif is built with the same weight
            // and style.
            if (typeface != Typeface.create(Typeface.DEFAULT, tb_2.b(fontStyle, weight)) &&
                typeface != createTypeface(null, weight, fontStyle)
            ) {
                return typeface
            }
        }
        return createTypeface(
            "sans-serif",
            weight,
            fontStyle
        )
    }
}
