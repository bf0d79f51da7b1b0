// Stand-in for androidx.localbroadcastmanager:localbroadcastmanager (an AAR that no registry here
// serves): broadcasts inside the process, delivered on the main thread to the receivers whose
// filters match.
package androidx.localbroadcastmanager.content

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

class LocalBroadcastManager private constructor(private val appContext: Context) {
    private val receivers = ArrayList<Pair<BroadcastReceiver, IntentFilter>>()
    private val handler = Handler(Looper.getMainLooper())

    @Synchronized
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        receivers += receiver to filter
    }

    @Synchronized
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        receivers.removeAll { it.first === receiver }
    }

    /** Queues the intent for its matching receivers; false when none matches. */
    fun sendBroadcast(intent: Intent): Boolean {
        val targets = matching(intent)
        if (targets.isEmpty()) return false
        handler.post { targets.forEach { it.onReceive(appContext, intent) } }
        return true
    }

    fun sendBroadcastSync(intent: Intent) {
        matching(intent).forEach { it.onReceive(appContext, intent) }
    }

    @Synchronized
    private fun matching(intent: Intent): List<BroadcastReceiver> = receivers.filter { (_, filter) ->
        filter.match(intent.action, intent.type, intent.scheme, intent.data, intent.categories, "LocalBroadcastManager") >= 0
    }.map { it.first }

    companion object {
        private var instance: LocalBroadcastManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): LocalBroadcastManager =
            instance ?: LocalBroadcastManager(context.applicationContext ?: context).also { instance = it }
    }
}
