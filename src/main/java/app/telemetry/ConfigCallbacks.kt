/*
 * Bundles several unrelated callback implementations in one class, and the integer mode fixed at
 * construction picks what most of them do; the secondary constructor always uses mode 15. The main
 * entry, d(enabled), does nothing when enabled is false. Otherwise, depending on mode, it reads
 * fields of the response from x_2.f into static collections and flags of other classes, hands a
 * runnable to an executor, or sends a GET request. h handles the outcome of a report task, and n
 * builds an mg.b_2 around a registrar that is created once and shared.
 */
package app.telemetry

import app.ui2.vb_2
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.view.autofill.AutofillManager
import android.window.OnBackInvokedDispatcher
import com.google.android.gms.tasks.Task
import ha.a2_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ya.i0_2
import ya.x_2

class ConfigCallbacks(@JvmField val mode: Int) : ya.o_2, le.v_2, kd.a_2<Any?, Any?>, lv.c_2, ef.e_2<Any?>, kd.f_2<Any?, Any?> {

    constructor(source: a2_2) : this(15)

    /**
     * Parses response.l as a JSON object keyed by event name while holding the lock on oa.b_2.a.
     * An entry whose is_deprecated_event is true only adds its key to oa.b_2.d. Any other entry
     * becomes an oa.a_2 that carries the deprecated_param list, or an empty list when that key is
     * absent, and is appended to oa.b_2.c. Only c is cleared first, so keys already in d stay
     * there. Any exception is swallowed and leaves whatever was added so far, for example one from
     * a key whose value is not an object.
     */
    private fun loadDeprecatedEvents(enabled: Boolean) {
        if (enabled) {
            // The flag is set before the lock is taken, and it stays set even if parsing fails.
            oa.b_2.b = true
            synchronized(oa.b_2.a) {
                try {
                    val response: ya.u_2? = x_2.f(ia.o_2.b(), false)
                    if (response != null) {
                        val settingsJson = response.l
                        if (settingsJson != null && settingsJson.length > 0) {
                            val json: JSONObject = JSONObject(settingsJson)
                            oa.b_2.c.clear()
                            val keys: Iterator<String> = json.keys()
                            while (keys.hasNext()) {
                                val key: String = keys.next()
                                val eventJson: JSONObject? = json.getJSONObject(key)
                                if (eventJson != null) {
                                    if (eventJson.optBoolean("is_deprecated_event")) {
                                        oa.b_2.d.add(key)
                                    } else {
                                        val deprecatedParamJson: JSONArray? = eventJson.optJSONArray("deprecated_param")
                                        val deprecatedParam: MutableList<String> = mutableListOf()
                                        val event: oa.a_2 = oa.a_2()
                                        event.a = key
                                        event.b = deprecatedParam
                                        if (deprecatedParamJson != null) {
                                            event.b = i0_2.f(deprecatedParamJson)
                                        }
                                        oa.b_2.c.add(event)
                                    }
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Both branches return kd.i_2.e(null); the cast only checks that data has the type this mode
     * expects, and throws ClassCastException otherwise.
     */
    override fun L(data: Any?): Task<Any?> {
        return when (mode) {
            19 -> {
                data as og.e_2
                kd.i_2.e(null)
            }
            else -> {
                data as og.f_2
                kd.i_2.e(null)
            }
        }
    }

    /**
     * Always throws, whatever the arguments.
     */
    override fun c(args: Array<Any?>): jd0.e_2 {
        throw IllegalStateException("should not be instantiated")
    }

    override fun d(enabled: Boolean) {
        when (mode) {
            // Mode 0 refills two shared collections from response.l. An event with a
            // restrictive_param object goes into the filter list with that map, and an event that
            // has a process_event_name key, whatever its value, goes into the pre-init set. For
            // example, {"a":{"restrictive_param":{"p":"x"}},"b":{"process_event_name":1}} adds a
            // to the filters and b to the set. Both collections are cleared before the loop, so a
            // swallowed failure partway leaves them partly filled.
            0 -> {
                if (enabled) {
                    ua.b_2.a = true
                    val preInitEvents = ua.b_2.c
                    val restrictiveParamFilters = ua.b_2.b
                    try {
                        val response: ya.u_2? = x_2.f(ia.o_2.b(), false)
                        if (response != null) {
                            val settingsJson = response.l
                            if (settingsJson != null && settingsJson.length != 0) {
                                val json: JSONObject = JSONObject(settingsJson)
                                restrictiveParamFilters.clear()
                                preInitEvents.clear()
                                val keys: Iterator<String> = json.keys()
                                while (keys.hasNext()) {
                                    val key: String = keys.next()
                                    val eventJson: JSONObject? = json.getJSONObject(key)
                                    if (eventJson != null) {
                                        val restrictiveParamJson: JSONObject? = eventJson.optJSONObject("restrictive_param")
                                        val restrictiveParam: MutableMap<String?, String?> = hashMapOf()
                                        val event: ua.a_2 = ua.a_2()
                                        event.a = key
                                        event.b = restrictiveParam
                                        if (restrictiveParamJson != null) {
                                            event.b = i0_2.h(restrictiveParamJson)
                                            restrictiveParamFilters.add(event)
                                        }
                                        if (eventJson.has("process_event_name")) {
                                            preInitEvents.add(key)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
                return
            }
            1 -> {
                if (enabled) {
                    // A failure to hand the runnable to the executor is swallowed, so this branch
                    // never throws.
                    val runnable = androidx.camera.core.processing.i_2(13)
                    try {
                        ia.o_2.c().execute(runnable)
                    } catch (ignored: Exception) {
                    }
                }
                return
            }
            2 -> {
                loadDeprecatedEvents(enabled)
                return
            }
            3 -> {
                if (enabled) {
                    pa.i_2.a.set(true)
                    pa.i_2.a()
                }
                return
            }
            // Mode 4 replaces qa.c_2.c. When response.m is null or empty it takes the set held in
            // qa.c_2.b. Otherwise it collects every string in the array, so ["x","y","x"] gives
            // {x, y}. A null response leaves c as it was.
            4 -> {
                if (enabled) {
                    qa.c_2.a = true
                    val response: ya.u_2? = x_2.f(ia.o_2.b(), false)
                    if (response != null) {
                        val array: JSONArray? = response.m
                        if (array == null || array.length() == 0) {
                            val set: HashSet<String> = qa.c_2.b.value as HashSet<String>
                            qa.c_2.c = set
                        } else {
                            val scImprovedApiVersions: HashSet<String> = HashSet()
                            val length: Int = array.length()
                            if (length > 0) {
                                var i: Int = 0

                                // Runs once for each index from 0 until length; the length > 0
                                // check guards the first getString.
                                while (true) {
                                    val next: Int = i + 1
                                    scImprovedApiVersions.add(array.getString(i))
                                    if (next >= length) {
                                        break
                                    }

                                    i = next
                                }
                            }

                            qa.c_2.c = scImprovedApiVersions
                        }
                    }
                }
                return
            }
            // Mode 5 overwrites qa.a_2.b only when a response exists. It sets qa.a_2.a to true
            // whenever b is non-null, even if that value was left by an earlier call.
            5 -> {
                if (enabled) {
                    val response: ya.u_2? = x_2.f(ia.o_2.b(), false)
                    if (response != null) {
                        qa.a_2.b = response.n
                    }
                    if (qa.a_2.b != null) {
                        qa.a_2.a = true
                    }
                }
                return
            }
            else -> {
                // Every other mode, 15 included, builds a GET request to ia.o_2.b() plus the
                // suffix and sends it with d(). A JSONException goes to r70.f_2.b and is followed
                // by ia.o_2.g() instead of escaping.
                if (enabled) {
                    try {
                        val callback = ia.r_2(1)
                        val request = ia.u_2(null, ia.o_2.b() + "/jalrinia_settings", null, ia.y_2.GET, callback)
                        // Waits for any current holder of the SDK lock before sending.
                        synchronized(ia.o_2.a) {
                        }

                        request.d()
                    } catch (e: JSONException) {
                        r70.f_2.b(e)
                        ia.o_2.g()
                    }
                }
                return
            }
        }
    }

    /**
     * When task.o() is true, it logs the enqueue, tries to delete the report file and returns
     * true; a failed delete is only logged and the result stays true. Otherwise it logs task.j()
     * and returns false, leaving the file in place.
     */
    override fun h(task: Task<Any?>): Any? {
        if (task.o()) {
            val report: lf.b_2 = task.k() as lf.b_2
            val logger = hf.c_2.a
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.b)
            val reportFile = report.c
            val deleted: Boolean = reportFile.delete()
            if (deleted) {
                logger.b("Deleted report file: " + reportFile.path)
            } else {
                val path: String = reportFile.path
                logger.d("Crashlytics could not delete report file: " + path, null)
            }

            return true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.j())
            return false
        }
    }

    /**
     * Creates mg.c_2.b on first use with double-checked locking. The second read inside the class
     * lock means two racing threads store only one registrar, and later calls skip the lock. The
     * container lookup still runs on every call.
     */
    override fun n(container: vb_2): Any? {
        val libraryVersions = container.f0(mg.a_2::class.java)
        var registrar = mg.c_2.b
        if (registrar == null) {
            synchronized(mg.c_2::class.java) {
                registrar = mg.c_2.b
                if (registrar == null) {
                    registrar = mg.c_2(0)
                    mg.c_2.b = registrar
                }
            }
        }
        return mg.b_2(libraryVersions, registrar)
    }

    /**
     * Thin static wrappers over platform members, each needing a device API level that has them:
     * colorMode and AutofillManager need 26, fontWeightAdjustment and SOC_MODEL need 31, and
     * OnBackInvokedDispatcher needs 33.
     */
    companion object {
        @JvmStatic
        fun getColorMode(receiver: Configuration): Int {
            return receiver.colorMode
        }

        @JvmStatic
        fun setColorMode(receiver: Configuration, colorMode: Int) {
            receiver.colorMode = colorMode
        }

        @JvmStatic
        fun getFontWeightAdjustment(receiver: Configuration): Int {
            return receiver.fontWeightAdjustment
        }

        @JvmStatic
        fun getAutofillManagerClass(): Class<*> {
            return AutofillManager::class.java
        }

        @JvmStatic
        fun toAutofillManager(input: Any): AutofillManager {
            return input as AutofillManager
        }

        @JvmStatic
        fun toOnBackInvokedDispatcher(input: Any): OnBackInvokedDispatcher {
            return input as OnBackInvokedDispatcher
        }

        @JvmStatic
        fun getSocModel(): String {
            return Build.SOC_MODEL
        }
    }
}
