// Stand-in for androidx.work:work-runtime (an AAR that no registry here serves): WorkManager keeps
// queued work requests and runs each one's worker (made through its (Context, WorkerParameters)
// constructor) on a background coroutine after its initial delay; a periodic request runs again after
// each interval, a retry runs again after the backoff delay, unique work replaces or keeps the
// earlier request by its policy, and cancelling stops the worker. Constraints are kept with the
// request; the device is taken to meet them. Each application has its own WorkManager: a new one (a
// new process) ends the work of the last.
package androidx.work

import android.content.Context
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Data private constructor(private val values: Map<String, Any?>) {
    val keyValueMap: Map<String, Any?>
        get() = values

    fun getString(key: String): String? = values[key] as? String
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = values[key] as? Boolean ?: defaultValue
    fun getInt(key: String, defaultValue: Int): Int = values[key] as? Int ?: defaultValue
    fun getLong(key: String, defaultValue: Long): Long = values[key] as? Long ?: defaultValue
    fun getDouble(key: String, defaultValue: Double): Double = values[key] as? Double ?: defaultValue
    fun hasKeyWithValueOfType(key: String, klass: Class<*>): Boolean = values[key]?.let { klass.isInstance(it) } ?: false

    override fun equals(other: Any?): Boolean = other is Data && other.values == values
    override fun hashCode(): Int = values.hashCode()
    override fun toString(): String = "Data $values"

    class Builder {
        private val values = LinkedHashMap<String, Any?>()
        fun putString(key: String, value: String?) = apply { values[key] = value }
        fun putBoolean(key: String, value: Boolean) = apply { values[key] = value }
        fun putInt(key: String, value: Int) = apply { values[key] = value }
        fun putLong(key: String, value: Long) = apply { values[key] = value }
        fun putDouble(key: String, value: Double) = apply { values[key] = value }
        fun putAll(data: Data) = apply { values.putAll(data.values) }
        fun putAll(map: Map<String, Any?>) = apply { values.putAll(map) }
        fun build() = Data(values.toMap())
    }

    companion object {
        @JvmField
        val EMPTY = Data(emptyMap())
    }
}

fun workDataOf(vararg pairs: Pair<String, Any?>): Data = Data.Builder().putAll(pairs.toMap()).build()

enum class NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED }

class Constraints private constructor(
    val requiredNetworkType: NetworkType,
    val requiresBatteryNotLow: Boolean,
    val requiresCharging: Boolean,
    val requiresStorageNotLow: Boolean,
) {
    class Builder {
        private var network = NetworkType.NOT_REQUIRED
        private var batteryNotLow = false
        private var charging = false
        private var storageNotLow = false

        fun setRequiredNetworkType(networkType: NetworkType) = apply { network = networkType }
        fun setRequiresBatteryNotLow(requiresBatteryNotLow: Boolean) = apply { batteryNotLow = requiresBatteryNotLow }
        fun setRequiresCharging(requiresCharging: Boolean) = apply { charging = requiresCharging }
        fun setRequiresStorageNotLow(requiresStorageNotLow: Boolean) = apply { storageNotLow = requiresStorageNotLow }
        fun build() = Constraints(network, batteryNotLow, charging, storageNotLow)
    }

    companion object {
        @JvmField
        val NONE = Builder().build()
    }
}

enum class ExistingWorkPolicy { REPLACE, KEEP, APPEND, APPEND_OR_REPLACE }

enum class ExistingPeriodicWorkPolicy { REPLACE, KEEP, UPDATE, CANCEL_AND_REENQUEUE }

enum class BackoffPolicy { EXPONENTIAL, LINEAR }

abstract class WorkRequest internal constructor(builder: Builder<*, *>) {
    val id: UUID = UUID.randomUUID()
    val workerClass: Class<out ListenableWorker> = builder.workerClass
    val inputData: Data = builder.inputData
    val constraints: Constraints = builder.constraints
    val tags: Set<String> = builder.tags + builder.workerClass.name
    val initialDelayMillis: Long = builder.initialDelayMillis
    val backoffPolicy: BackoffPolicy = builder.backoffPolicy
    val backoffDelayMillis: Long = builder.backoffDelayMillis
    internal open val intervalMillis: Long = 0

    abstract class Builder<B : Builder<B, W>, W : WorkRequest> internal constructor(
        internal val workerClass: Class<out ListenableWorker>,
    ) {
        internal var inputData = Data.EMPTY
        internal var constraints = Constraints.NONE
        internal val tags = LinkedHashSet<String>()
        internal var initialDelayMillis = 0L
        internal var backoffPolicy = BackoffPolicy.EXPONENTIAL
        internal var backoffDelayMillis = 30_000L

        @Suppress("UNCHECKED_CAST")
        private fun self(): B = this as B

        fun setInputData(inputData: Data): B = self().also { this.inputData = inputData }
        fun setConstraints(constraints: Constraints): B = self().also { this.constraints = constraints }
        fun addTag(tag: String): B = self().also { tags += tag }
        fun setInitialDelay(duration: Long, timeUnit: TimeUnit): B = self().also { initialDelayMillis = timeUnit.toMillis(duration) }
        fun setBackoffCriteria(backoffPolicy: BackoffPolicy, backoffDelay: Long, timeUnit: TimeUnit): B = self().also {
            this.backoffPolicy = backoffPolicy
            backoffDelayMillis = timeUnit.toMillis(backoffDelay)
        }

        abstract fun build(): W
    }
}

class OneTimeWorkRequest private constructor(builder: Builder) : WorkRequest(builder) {
    class Builder(workerClass: Class<out ListenableWorker>) : WorkRequest.Builder<Builder, OneTimeWorkRequest>(workerClass) {
        override fun build() = OneTimeWorkRequest(this)
    }

    companion object {
        @JvmStatic
        fun from(workerClass: Class<out ListenableWorker>) = Builder(workerClass).build()
    }
}

inline fun <reified W : ListenableWorker> OneTimeWorkRequestBuilder() = OneTimeWorkRequest.Builder(W::class.java)

class PeriodicWorkRequest private constructor(builder: Builder) : WorkRequest(builder) {
    override val intervalMillis: Long = builder.interval
    val flexMillis: Long = builder.flex

    class Builder : WorkRequest.Builder<Builder, PeriodicWorkRequest> {
        internal val interval: Long
        internal val flex: Long

        constructor(workerClass: Class<out ListenableWorker>, repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit) : super(workerClass) {
            interval = maxOf(repeatIntervalTimeUnit.toMillis(repeatInterval), MIN_PERIODIC_INTERVAL_MILLIS)
            flex = interval
        }

        constructor(
            workerClass: Class<out ListenableWorker>,
            repeatInterval: Long,
            repeatIntervalTimeUnit: TimeUnit,
            flexInterval: Long,
            flexIntervalTimeUnit: TimeUnit,
        ) : super(workerClass) {
            interval = maxOf(repeatIntervalTimeUnit.toMillis(repeatInterval), MIN_PERIODIC_INTERVAL_MILLIS)
            flex = flexIntervalTimeUnit.toMillis(flexInterval).coerceIn(MIN_PERIODIC_FLEX_MILLIS, interval)
        }

        override fun build() = PeriodicWorkRequest(this)
    }

    companion object {
        const val MIN_PERIODIC_INTERVAL_MILLIS = 15 * 60 * 1000L
        const val MIN_PERIODIC_FLEX_MILLIS = 5 * 60 * 1000L
    }
}

class WorkerParameters(
    val id: UUID,
    val inputData: Data,
    val tags: Set<String>,
    val runAttemptCount: Int,
)

abstract class ListenableWorker(appContext: Context, private val workerParams: WorkerParameters) {
    val applicationContext: Context = appContext.applicationContext ?: appContext
    val id: UUID get() = workerParams.id
    val inputData: Data get() = workerParams.inputData
    val tags: Set<String> get() = workerParams.tags
    val runAttemptCount: Int get() = workerParams.runAttemptCount

    @Volatile
    var isStopped: Boolean = false
        internal set

    open fun onStopped() {}

    internal abstract suspend fun run(): Result

    abstract class Result internal constructor(val outputData: Data) {
        class Success internal constructor(outputData: Data) : Result(outputData)
        class Failure internal constructor(outputData: Data) : Result(outputData)
        class Retry internal constructor() : Result(Data.EMPTY)

        companion object {
            @JvmStatic
            fun success(): Result = Success(Data.EMPTY)

            @JvmStatic
            fun success(outputData: Data): Result = Success(outputData)

            @JvmStatic
            fun failure(): Result = Failure(Data.EMPTY)

            @JvmStatic
            fun failure(outputData: Data): Result = Failure(outputData)

            @JvmStatic
            fun retry(): Result = Retry()
        }
    }
}

/** A worker that runs blocking work on the background thread it is given. */
abstract class Worker(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    abstract fun doWork(): Result

    override suspend fun run(): Result = doWork()
}

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result

    override suspend fun run(): Result = doWork()
}

class WorkInfo internal constructor(val id: UUID, val state: State, val outputData: Data, val tags: Set<String>, val runAttemptCount: Int) {
    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        val isFinished: Boolean
            get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}

class WorkManager private constructor(private val context: Context) {
    private class Entry(val request: WorkRequest, val uniqueName: String?) {
        @Volatile
        var state = WorkInfo.State.ENQUEUED
        @Volatile
        var output = Data.EMPTY
        @Volatile
        var attempts = 0
        var job: Job? = null
        @Volatile
        var worker: ListenableWorker? = null
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val entries = ConcurrentHashMap<UUID, Entry>()
    private val unique = ConcurrentHashMap<String, UUID>()

    fun enqueue(request: WorkRequest): WorkManager = apply { start(Entry(request, null)) }

    fun enqueue(requests: List<WorkRequest>): WorkManager = apply { requests.forEach(::enqueue) }

    @Synchronized
    fun enqueueUniqueWork(uniqueWorkName: String, existingWorkPolicy: ExistingWorkPolicy, request: OneTimeWorkRequest): WorkManager = apply {
        val current = unique[uniqueWorkName]?.let(entries::get)?.takeUnless { it.state.isFinished }
        if (current != null && existingWorkPolicy == ExistingWorkPolicy.KEEP) return@apply
        current?.let(::cancel)
        unique[uniqueWorkName] = request.id
        start(Entry(request, uniqueWorkName))
    }

    @Synchronized
    fun enqueueUniquePeriodicWork(
        uniqueWorkName: String,
        existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy,
        request: PeriodicWorkRequest,
    ): WorkManager = apply {
        val current = unique[uniqueWorkName]?.let(entries::get)?.takeUnless { it.state.isFinished }
        if (current != null && existingPeriodicWorkPolicy == ExistingPeriodicWorkPolicy.KEEP) return@apply
        current?.let(::cancel)
        unique[uniqueWorkName] = request.id
        start(Entry(request, uniqueWorkName))
    }

    fun cancelWorkById(id: UUID): WorkManager = apply { entries[id]?.let(::cancel) }

    fun cancelUniqueWork(uniqueWorkName: String): WorkManager = apply {
        unique.remove(uniqueWorkName)?.let(entries::get)?.let(::cancel)
    }

    fun cancelAllWorkByTag(tag: String): WorkManager = apply {
        entries.values.filter { tag in it.request.tags }.forEach(::cancel)
    }

    fun cancelAllWork(): WorkManager = apply { entries.values.forEach(::cancel) }

    /** What is known of each request, as WorkInfo. */
    fun getWorkInfoById(id: UUID): WorkInfo? = entries[id]?.info()

    fun getWorkInfosForUniqueWork(uniqueWorkName: String): List<WorkInfo> =
        listOfNotNull(unique[uniqueWorkName]?.let(entries::get)?.info())

    fun getWorkInfosByTag(tag: String): List<WorkInfo> = entries.values.filter { tag in it.request.tags }.map { it.info() }

    private fun Entry.info() = WorkInfo(request.id, state, output, request.tags, attempts)

    private fun cancel(entry: Entry) {
        if (entry.state.isFinished) return
        entry.state = WorkInfo.State.CANCELLED
        entry.worker?.let {
            it.isStopped = true
            it.onStopped()
        }
        entry.job?.cancel()
    }

    private fun start(entry: Entry) {
        entries[entry.request.id] = entry
        entry.job = scope.launch {
            var wait = entry.request.initialDelayMillis
            while (true) {
                if (wait > 0) delay(wait)
                if (entry.state == WorkInfo.State.CANCELLED) return@launch
                entry.state = WorkInfo.State.RUNNING
                val result = runOnce(entry)
                entry.attempts++
                when {
                    entry.state == WorkInfo.State.CANCELLED -> return@launch
                    result is ListenableWorker.Result.Retry -> {
                        entry.state = WorkInfo.State.ENQUEUED
                        wait = backoff(entry)
                    }
                    entry.request is PeriodicWorkRequest -> {
                        entry.output = result.outputData
                        entry.state = WorkInfo.State.ENQUEUED
                        wait = entry.request.intervalMillis
                    }
                    else -> {
                        entry.output = result.outputData
                        entry.state = if (result is ListenableWorker.Result.Success) WorkInfo.State.SUCCEEDED else WorkInfo.State.FAILED
                        return@launch
                    }
                }
            }
        }
    }

    private fun backoff(entry: Entry): Long {
        val base = entry.request.backoffDelayMillis
        val delayMillis = when (entry.request.backoffPolicy) {
            BackoffPolicy.LINEAR -> base * entry.attempts
            BackoffPolicy.EXPONENTIAL -> base shl (entry.attempts - 1).coerceIn(0, 20)
        }
        return delayMillis.coerceAtMost(5 * 60 * 60 * 1000L)
    }

    private suspend fun runOnce(entry: Entry): ListenableWorker.Result {
        val request = entry.request
        val params = WorkerParameters(request.id, request.inputData, request.tags, entry.attempts)
        val worker = try {
            request.workerClass.getConstructor(Context::class.java, WorkerParameters::class.java).newInstance(context, params)
        } catch (e: ReflectiveOperationException) {
            return ListenableWorker.Result.failure()
        }
        entry.worker = worker
        return try {
            worker.run()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ListenableWorker.Result.failure()
        } finally {
            entry.worker = null
        }
    }

    companion object {
        @Volatile
        private var instance: WorkManager? = null

        /** One a process; a new application (each Robolectric test has its own) gets its own, and the last one's work ends. */
        @JvmStatic
        fun getInstance(context: Context): WorkManager = synchronized(this) {
            val app = context.applicationContext ?: context
            instance?.takeIf { it.context === app } ?: WorkManager(app).also {
                instance?.scope?.cancel()
                instance = it
            }
        }
    }
}
