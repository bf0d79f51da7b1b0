package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.messaging.t_2
import nf.s0_2
import nf.s1_2

/** Reads the calling app's own processes from [ActivityManager]. */
object ProcessLookup {

    /** Every running process that shares this application's UID. */
    fun listAppProcesses(context: Context): List<s1_2> {
        // Only processes with this app's UID are kept, which covers processes started under a
        // different process name.
        val appUid = context.applicationInfo.uid
        val mainProcess = context.applicationInfo.processName
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty list rather than an
        // exception.
        val running = activityManager?.runningAppProcesses.orEmpty()

        return running
            .filterNotNull()
            .filter { it.uid == appUid }
            .map { info ->
                val builder = t_2()
                // One nameless process aborts the whole listing with NullPointerException instead
                // of being skipped.
                builder.a = info.processName ?: throw NullPointerException("Null processName")
                builder.c = info.pid
                builder.d = info.importance
                builder.b = info.processName == mainProcess
                builder.d()
            }
    }

    /** The single process this code is executing in. */
    fun currentProcess(context: Context): s1_2 {
        val pid = Process.myPid()
        // Returns the first listed entry whose pid matches this process.
        listAppProcesses(context).firstOrNull { (it as s0_2).b == pid }?.let { return it }

        // ActivityManager did not report this process, so fall back to what
        // the process tells about itself.
        val name =
            when {
                // myProcessName needs API 33 and getProcessName API 28, so below 28 the name is
                // empty.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
                else -> ""
            }
        val builder = t_2()
        builder.a = name ?: throw NullPointerException("Null processName")
        builder.c = pid
        // With no ActivityManager entry to copy from, importance is 0 and the process is not
        // marked as main.
        builder.d = 0
        builder.b = false
        return builder.d()
    }
}
