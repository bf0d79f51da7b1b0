/*
 * Bundles unrelated helpers behind one class that implements several interfaces, with `kind`
 * choosing what `j` and `n` produce. The instance methods give fixed answers to camera lookups,
 * read the monotonic clock, register a factory, convert recognised lines into result objects and
 * open links in a browser. The companion holds stateless utilities: integer product, per-key value
 * normalisation, body stripping, length-prefixed protocol encoding, piecewise interpolation,
 * tag-to-text substitution, focus-listener attachment and a header filter. The only shared state
 * it touches is the detector map `ka.b_2.e`, reached through `attachFocusListener`.
 */
package app.helpers

import androidx.camera.core.DynamicRange
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.provider.Browser
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.View
import java.io.EOFException
import java.io.File
import java.util.Arrays

class AppHelpers(val kind: Int) : p60.f_2, b7.b_2, ad.ah_2, j0.f0_2, p.w_2, sc0.a_2, ef.e_2,
    xb.a_2 {

    /**
     * Ignores `source` and fixes `kind` to 1, so `j` and `n` both take their `else` branches.
     */
    constructor(source: a70.b_2) : this(1)

    /**
     * Reports no match for any input, as `a` does; `d` likewise returns a new empty list.
     */
    override fun f(n: j0.n_2, range: DynamicRange): l0.e_2? {
        return null
    }

    public override fun g(): Long {
        // Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes, so
        // differences between readings are reliable durations.
        return SystemClock.elapsedRealtime()
    }

    public override fun a(size: Size, range: DynamicRange): l0.e_2? {
        return null
    }

    public override fun d(range: DynamicRange): List<l0.e_2> {
        return ArrayList<l0.e_2>()
    }

    override fun apply(h_: p60.h_2) {
        // Throws ClassCastException if the registry is not a `q60.a_2`.
        val registry = h_ as q60.a_2
        registry.a.add(a70.a_2())
    }

    override fun j(o: Any?): Any {
        // Kind 4 expects an `ad.qh_2`. Every other kind expects an `ad.me_2`, and a mismatched
        // input throws ClassCastException.
        return when (kind) {
            4 -> {
                val source = o as ad.qh_2
                ch.a_2(source)
            }
            else -> {
                val line = o as ad.me_2
                val geometry = line.b
                val language = line.f
                val cornerPoints = dh.c_2.b(geometry)
                val rawText = line.d
                // The `ad.l1_2.c` check swaps the raw text for an empty string. The same check on
                // the language substitutes "und", the BCP 47 tag for an undetermined language.
                val text = if (ad.l1_2.c(rawText)) "" else rawText
                // Derived from the corner points, so it must follow their computation.
                val boundingBox: Rect = dh.c_2.a(cornerPoints)
                val languageTag = if (ad.l1_2.c(language)) "und" else language
                val confidence = line.e
                val angle = line.b.e
                val symbolsDefault: ad.t_2 = ad.v_2.b
                val elementsDefault = ad.d0_2.e
                // Only these five values reach the result.
                ch.a_2(text, boundingBox, cornerPoints, languageTag, confidence)
            }
        }
    }

    override fun b(tag: String) {
        mc0.n_2.j(mc0.n_2.a, tag, 6)
    }

    companion object {
        fun product(ints: IntArray): Int {
            // Int multiplication wraps silently on overflow; for example, [2, 3, 4] gives 24.
            var result = 0

            if (ints.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }

            // Seeding with the first element makes a one-element array return that element
            // unchanged.
            result = ints[0]
            var i = 1
            while (i <= ints.size - 1) {
                result *= ints[i]
                i++
            }
            return result
        }

        fun putNormalizedValue(
                dialingCodeToIsoCountryCodeMap: HashMap<String, String>,
                key: String,
                normalizedValue: String) {
            val observers = ka.b_2.e
            var newValue = normalizedValue

            when(key) {
                "r3" -> {
                    // Case-sensitive prefix test: "male" or "boy" becomes "m", while "Male" or an
                    // empty value becomes "f".
                    newValue = if (newValue.startsWith("m") || newValue.startsWith("b") || newValue.startsWith("ge")) {
                        "m"
                    } else {
                        "f"
                    }
                }
                "r4", "r5" -> {
                    // Strips every character outside lowercase a–z, uppercase included, so "Ab-1c"
                    // becomes "bc".
                    newValue = newValue.replace("[^a-z]+".toRegex(), "")
                }
                "r6" -> {
                    if (newValue.contains("-")) {
                        // Keeps the part before the first hyphen: "en-US" becomes "en", and "-x"
                        // becomes "".
                        newValue = newValue.split("-".toRegex()).toTypedArray()[0]
                    }
                }
            }
            // Keys not listed above are stored unchanged, and an existing entry is overwritten.
            dialingCodeToIsoCountryCodeMap[key] = newValue
        }

        fun withoutBody(response: dc0.k0_2?): dc0.k0_2? {
            var result = response
            // A null response, or one whose `g` is already null, is returned as is. Otherwise a
            // copy is built through `e()` with `g` cleared and finished by `a()`.
            if (result?.g != null) {
                result = result.e().run {
                    g = null
                    a()
                }
            }
            return result
        }

        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<dc0.e0_2>): ByteArray {
            val result = tc0.i_2()
            // Each name is written after its character count via `l0`, then the whole buffer is
            // read out with `J(result.b)`.
            for (protocol in toProtocolNames(protocols)) {
                result.l0(protocol.length)
                result.r0(protocol, 0, protocol.length)
            }
            return result.J(result.b)
        }

        fun toProtocolNames(
                protocols: List<dc0.e0_2>): ArrayList<String> {
            val result = ArrayList<String>()
            for (protocol: dc0.e0_2 in protocols) {
                // HTTP_1_0 is matched by identity and omitted.
                if (protocol === dc0.e0_2.HTTP_1_0) {
                    continue
                }
                result.add(protocol.a)
            }
            return result
        }

        fun parseFile(file: File): tc0.y_2 {
            val separator = tc0.y_2.b
            // Delegates on the path string, so relative paths stay relative.
            return parseString(file.toString())
        }

        fun parseString(s: String): tc0.y_2 {
            val fileSystem: tc0.l = uc0.c_2.a
            val buffer = tc0.i_2()
            // The string is written into a fresh buffer, which `uc0.c_2.d` then parses with the
            // flag false.
            buffer.q0(s)
            return uc0.c_2.d(buffer, false)
        }

        fun isDalvik(): Boolean {
            // The comparison is case-sensitive, and a missing property gives false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        // Piecewise linear interpolation of |x| over the (xData, yData) table, keeping the sign of x.
        fun interpolate(x: Float, xData: FloatArray, yData: FloatArray): Float {
            val absX = Math.abs(x)
            val sign = Math.signum(x)

            // `xData` must be sorted ascending, and `yData` must be at least as long. An exact hit
            // returns its y value with x's sign.
            val currentIndex = Arrays.binarySearch(xData, absX)
            if (currentIndex >= 0) {
                return sign * yData[currentIndex]
            }
            val insertionIndex = -(currentIndex + 1)
            val lowerIndex = insertionIndex - 1

            // Past the last point, the value extrapolates along the line through the origin and
            // the last point. With xData [1, 2], yData [10, 30] and x = -4, it returns 30 / 2 × -4
            // = -60; using `x` here already carries the sign.
            if (lowerIndex >= xData.size - 1) {
                val lastX = xData[xData.size - 1]
                val lastY = yData[xData.size - 1]
                // Avoids dividing by a zero last x.
                if (lastX == 0f) {
                    return 0f
                }
                return lastY / lastX * x
            }

            val lowerX: Float
            val upperX: Float
            val lowerY: Float
            val upperY: Float
            // Below the first point, the value interpolates from the origin. With xData [2, 4],
            // yData [10, 30] and x = 1, the step is 0.5, giving 5.
            if (lowerIndex == -1) {
                upperX = xData[0]
                upperY = yData[0]
                lowerX = 0f
                lowerY = 0f
            } else {
                lowerX = xData[lowerIndex]
                upperX = xData[insertionIndex]
                lowerY = yData[lowerIndex]
                upperY = yData[insertionIndex]
            }
            // Equal neighbouring x values give step 0, and the step is clamped to [0, 1]. For x =
            // 3 on the table above, (30 − 10) × 0.5 + 10 = 20.
            val currentStepIndicator = if (lowerX == upperX) 0f else (absX - lowerX) / (upperX - lowerX)
            return ((upperY - lowerY) * Math.max(0f, Math.min(1f, currentStepIndicator)) + lowerY) * sign
        }

        fun getTagText(element: kb0.a_2): String? {

            val tag = element.c as String
            // Tags match case-sensitively. An img with a missing or empty alt yields U+FFFC,
            // iframe yields a non-breaking space, and unlisted tags yield null.
            if ("br" == tag) {
                return "\n"
            } else if ("img" == tag) {
                val altText = element.e()["alt"] as String?
                return (if (altText == null
                                || 0 == altText.length) "\ufffc" else altText)
            } else if ("iframe" == tag) {
                return "\u00a0"
            }

            return null
        }

        fun attachFocusListener(activity: Activity) {
            val activityId = activity.hashCode()
            val observers = ka.b_2.e
            // Detectors are cached in the shared map keyed by the activity's hashCode, so repeated
            // calls reuse one.
            var detector = observers[activityId]

            if (detector == null) {
                detector = ka.b_2(activity)
                observers[activityId] = detector
            }
            detector as ka.b_2

            //Attach to viewTreeObserver to get callback on focus change
            val listenerAttached = detector.d.getAndSet(true)
            // `getAndSet` lets only the first caller attach. The flag stays true even when no root
            // view or live observer was found, so later calls do not retry.
            if (!listenerAttached) {
                val rootView = ra.j_2.d(detector.c.get() as Activity?)
                if (rootView != null) {
                    val viewTreeObserver = rootView.viewTreeObserver
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.addOnGlobalFocusChangeListener(detector)
                    }
                }
            }
        }

        fun isEndToEndHeader(header: String): Boolean {
            // Returns false for the eight listed connection-level names, compared
            // case-insensitively; any other name, such as "Content-Type", returns true.
            return (!"Connection".equals(header, ignoreCase = true)
                    && !"Keep-Alive"
                            .equals(header, ignoreCase = true)
                    && !"Proxy-Authenticate"
                            .equals(header, ignoreCase = true)
                    && !"Proxy-Authorization"
                            .equals(header, ignoreCase = true)
                    && !"TE"
                            .equals(header, ignoreCase = true)
                    && !"Trailers"
                            .equals(header, ignoreCase = true)
                    && !"Transfer-Encoding"
                            .equals(header, ignoreCase = true)
                    && !"Upgrade".equals(header, ignoreCase = true))
        }
    }

    /**
     * Ignores both arguments, and `q` always reports false.
     */
    override fun c(param: p.l, allowed: Boolean) {}

    override fun q(param: p.l): Boolean {
        return false
    }

    override fun n(container: ad.vb_2): Any {
        // Kind 22 needs nothing from the container, 23 fetches an `xg.a_2` from it, and other
        // kinds fetch a Context.
        return when (kind) {
            22 -> zg.g_2()
            23 -> yg.b_2(container.i(xg.a_2::class.java))
            else -> zg.i_2(container.b(Context::class.java) as Context)
        }
    }

    /**
     * Synchronised on this instance. Falls back to `ya.l.d.p()` when `ya.x_2.b` yields no
     * settings.
     */
    @Synchronized
    fun getCurrentConfig(): ya.l {
        val settingsManager = ya.x_2.a
        val settings = ya.x_2.b(ia.o_2.b())
        if (settings == null) {
            return ya.l.d.p()
        }
        return settings.e
    }

    fun resolve(view: View, link: String) {
        var uri = Uri.parse(link)
        // A link without a scheme is given "https".
        if (TextUtils.isEmpty(uri.scheme)) {
            uri = uri.buildUpon().scheme("https").build()
        }

        val context = view.context

        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Browsers use the application ID to reuse one window for links from the same app.
            putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("LinkResolverDef", "Actvity was not found for the link: '" + link + "'")
        }
    }
}
