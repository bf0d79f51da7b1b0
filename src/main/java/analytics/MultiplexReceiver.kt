/*
 * A single BroadcastReceiver whose integer kind picks, on every broadcast, which handler runs and
 * what type the untyped target is cast to. Kinds 0 to 5 forward to a measurement receiver, an
 * event sink, two custom-tab activities, an MVI holder and a connectivity listener. Any other kind
 * logs the broadcast as an analytics event. The kind is fixed at construction, so a target of the
 * wrong type fails with a ClassCastException only when a broadcast arrives. Kind 6 is built from a
 * Context, takes the analytics branch in onReceive, and is the one kind that finalize unregisters
 * from BroadcastHub.
 */
package analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle

import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.google.android.gms.internal.measurement.x8_2

import appcontext.AppContextProvider
import appcontext.FeatureGate
import broadcast.BroadcastHub
import concurrency.TaskExecutors
import events.EventSink
import mvi.MviIntentHolder
import network.Attachment
import network.ConnectivityListener
import telemetry.EventLogger

class MultiplexReceiver(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : BroadcastReceiver() {

    /**
     * Takes the target first and the kind last, so MultiplexReceiver(o, b, 3) gives kind 3 with
     * target o.
     */
    constructor(o: Any, b: Boolean, i: Int) : this(i, o)

    /**
     * Stores the application context rather than the one passed in, so the target is the
     * application context even when an Activity is given.
     */
    constructor(context: Context) : this(6, context.applicationContext)

    /**
     * Runs when the collector finalizes the receiver. Only kind 6 calls unregister on the
     * BroadcastHub for its stored context, and every other kind does nothing.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            6 -> {
                BroadcastHub.get(target as Context).unregister(this)
            }
            else -> {
                // Object.finalize() has nothing to release
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 -> {
                // Measurement trigger notifications
                val receiver = target as AppMeasurementReceiver
                // Each of the three rejection paths (null intent, null action, any action other
                // than TRIGGERS_AVAILABLE) logs its own error and stops, and nothing is posted.
                if (intent == null) {
                    AppMeasurementReceiver.ensureInitialized(receiver.logger)
                    receiver.logger.error.log("App receiver called with null intent")
                } else {
                    val action = intent.getAction()
                    if (action == null) {
                        AppMeasurementReceiver.ensureInitialized(receiver.logger)
                        receiver.logger.error.log("App receiver called with null action")
                    } else if (action != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        AppMeasurementReceiver.ensureInitialized(receiver.logger)
                        receiver.logger.error.log("App receiver called with unknown action")
                    } else {
                        x8_2.a()
                        // Even a TRIGGERS_AVAILABLE broadcast goes no further than the call above
                        // unless the config reports TRIGGER_NOTIFICATIONS as enabled.
                        if (receiver.config.isEnabled(null, AnimatedValueNode.TRIGGER_NOTIFICATIONS)) {
                            AppMeasurementReceiver.ensureInitialized(receiver.logger)
                            receiver.logger.info.log("App receiver notified triggers are available")
                            val fileReader = receiver.fileReader
                            AppMeasurementReceiver.ensureInitialized(fileReader)
                            // Sets the receiver in the posted object's b field before handing the
                            // object to fileReader.
                            fileReader.post(androidx.lifecycle.e0_2(6).also { it.b = receiver })
                        }
                    }
                }
            }
            1 -> {
                // EventSink.accept(intent)
                val sink = target as EventSink
                sink.accept(intent)
            }
            2 -> {
                // CustomTabActivity.finish()
                val activity = target as CustomTabActivity
                activity.finish()
            }
            3 -> {
                // CustomTabMainActivity: start main activity
                val activity = target as CustomTabMainActivity
                val mainIntent = Intent(activity, CustomTabMainActivity::class.java).apply {
                    action = CustomTabMainActivity.h
                    // The received intent must be non-null here, because a null intent throws at
                    // !! before any activity starts. The extra under key f is copied across, and
                    // it is null if absent.
                    putExtra(CustomTabMainActivity.f, intent!!.getStringExtra(CustomTabMainActivity.f))
                    addFlags(603979776)
                }
                activity.startActivity(mainIntent)
            }
            4 -> {
                // MviIntentHolder.dispatch()
                val holder = target as MviIntentHolder
                holder.dispatch()
            }
            5 -> {
                // ConnectivityListener
                val listener = target as ConnectivityListener
                // A null intent, or any action other than these two, is ignored.
                if (intent != null) {
                    val action = intent.getAction()
                    if ("android.intent.action.AIRPLANE_MODE" == action) {
                        // Nothing is sent without a state extra. With one, arg1 carries 1 for true
                        // and 0 for false, so state=true sends what 10 with arg1 1.
                        if (intent.hasExtra("state")) {
                            val state = intent.getBooleanExtra("state", false)
                            val airplaneModeOn = if (state) 1 else 0
                            val handler = listener.handler
                            handler.sendMessage(handler.obtainMessage(10, airplaneModeOn, 0))
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                        val sharedBuilder = Attachment.buffer
                        val cm = context.getSystemService("connectivity") as ConnectivityManager
                        // activeNetworkInfo is null when there is no active network, and that null
                        // is then sent as the message object.
                        val networkInfo = cm.activeNetworkInfo
                        val handler = listener.handler
                        handler.sendMessage(handler.obtainMessage(9, networkInfo))
                    }
                }
            }
            else -> {
                // Logs the broadcast event with sanitised argument keys
                val logger = EventLogger(context, null)
                // "bf_" is prefixed. A null intent or a missing extra gives
                // "bf_null", because a null String? concatenates as "null".
                val eventName = "bf_" + intent?.getStringExtra("event_name")
                val extras = if (intent == null) null else intent.getBundleExtra("event_args")
                val bundle = Bundle()
                val keys: Set<String>? = extras?.keySet()
                if (keys != null) {
                    for (key in keys) {
                        // Example: " a.b! " becomes " a-b- ", then "a-b- " after the leading trim,
                        // then "a-b". Keys that sanitise to the same string, such as "a.b" and
                        // "a!b", collide, and the later putString replaces the earlier value.
                        val newKey = Regex("[^0-9a-zA-Z _-]").replace(key, "-")
                        val trimmedStart = Regex("^[ -]*").replace(newKey, "")
                        val trimmedEnd = Regex("[ -]*$").replace(trimmedStart, "")
                        // Each value must be a String or null, because any other type throws
                        // ClassCastException at this cast.
                        bundle.putString(trimmedEnd, extras?.get(key) as String?)
                    }
                }
                val params = AppContextProvider.keys
                // The bundle is built on every broadcast, but the event is logged only while the
                // gate is enabled.
                if (FeatureGate.enabled()) {
                    logger.log(eventName, null, bundle, false, TaskExecutors.io())
                }
            }
        }
    }

    companion object {
        @JvmField
        var instance: MultiplexReceiver? = null
    }
}
