/*
 * Several unrelated helpers share one class: the constructor fixes an integer kind, and each kind
 * gives its own meaning to the untyped fields first, second and flag. Kind 0 feeds canMerge, kind
 * 1 answers isEnabledFor, kind 2 holds a report level with its annotation lambda, kind 4 runs a
 * callback queue guarded by a lock object, and kind 5 holds camera properties plus a capability
 * flag. Each method casts the fields to the types it expects, so it must be called on an instance
 * whose constructor stored those types. The companion object holds dynamic-range resolution checks
 * that use no instance state.
 */
package app.ui.screen

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.text.TextUtils
import android.util.Log
import androidx.camera.core.DynamicRange
import androidx.camera.core.Logger
import app.common.MultiHandler
import app.flows.SwitchLambda
import app.ui2.Preconditions
import camera.CameraProperties
import camera.session.FromAccountLambda
import camera.session.MetaTraderOption
import checker.BarCompanion
import com.google.android.gms.tasks.Task
import java.util.ArrayDeque
import java.util.Locale
import model.Callable2
import model.CurrentPrizeCompanion
import option.CentOption
import report.AccountKind
import report.ActionEntry
import report.FlowStepResult
import route.RouteItemUtils
import support.HelperCache
import support.PermissionUtils
import tasks.TaskCallback
import types.ContestResultCompanion

internal class CompositeHelper : BarCompanion {
    /**
     * Fixed at construction and never changed; it decides how the other three fields are read, for
     * example by toString.
     */
    @JvmField
    val kind: Int
    /**
     * Holds a different object per kind: the first Callable2 for kind 0, the report level for kind
     * 2, the lock object for kind 4, and the camera properties for kind 5.
     */
    @JvmField
    var first: Any? = null
    /**
     * Holds the second constructor argument or a derived object, and is filled lazily with a
     * HelperCache or a callback queue when a constructor leaves it null.
     */
    @JvmField
    var second: Any? = null
    /**
     * Per kind: the raw-merge switch for kind 0, the computed enablement for kind 2, the
     * drain-in-progress marker for kind 4, and the capability result for kind 5.
     */
    @JvmField
    var flag: Boolean = false

    constructor(findViewById: Callable2, findViewById2: Callable2, isRaw: Boolean) {
        this.kind = 0
        this.flag = isRaw
        this.first = findViewById
        this.second = findViewById2
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // the task queue of this kind locks on its own object
            4 -> this.first = Any()
        }
    }

    constructor(reportLevel: AccountKind, getReportLevelForAnnotation: SwitchLambda) {
        this.kind = 2
        this.first = reportLevel
        this.second = getReportLevelForAnnotation
        // The flag is true if the report level is enabled, or if the lambda maps
        // FlowStepResult.DEFAULT to ActionEntry.IGNORE; the lambda is called only when the level
        // is disabled.
        this.flag = reportLevel.enabled || getReportLevelForAnnotation.invoke(FlowStepResult.DEFAULT) === ActionEntry.IGNORE
    }

    constructor(multiHandler: CentOption, multiHandler2: MultiHandler) {
        this.kind = 1
        this.first = multiHandler
        this.second = multiHandler2
    }

    /**
     * The constructor scans the available capabilities linearly and stops at the first entry equal
     * to 18. A null capability array leaves the flag false.
     */
    constructor(supportedHardwareLevel: CameraProperties) {
        this.kind = 5
        this.first = supportedHardwareLevel
        this.second = MetaTraderOption.create(supportedHardwareLevel)
        val capabilities = supportedHardwareLevel.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        var hasCapability = false
        if (capabilities != null) {
            val length = capabilities.size
            var index = 0
            while (true) {
                if (index >= length) {
                    break
                }
                if (capabilities[index] == 18) {
                    hasCapability = true
                    break
                }
                index++
            }
        }
        this.flag = hasCapability
    }

    /**
     * Equal results merge without any classifier check. Otherwise both classifiers must be
     * CurrentPrizeCompanion, and the decision is left to ClassifierMerger, which receives the raw
     * flag and both Callable2 values wrapped with DEFAULT_KIND.
     */
    override fun canMerge(left: ContestResultCompanion, right: ContestResultCompanion): Boolean {
        val isRaw = this.flag
        val reportLevelBeforeIg = this.first as Callable2
        val reportLevelAfterIg = this.second as Callable2
        if (left == right) {
            return true
        }
        val classifier = left.classifier
        val classifier2 = right.classifier
        return if (classifier !is CurrentPrizeCompanion || classifier2 !is CurrentPrizeCompanion) {
            false
        } else {
            ClassifierMerger.instance.tryMerge(
                classifier,
                classifier2,
                isRaw,
                ScreenContentLambda(
                    DEFAULT_KIND,
                    reportLevelBeforeIg,
                    reportLevelAfterIg
                )
            )
        }
    }

    fun isEnabledFor(uid: Long): Boolean {
        // The first primary entry whose key matches the uid decides the result. If no entry
        // matches, or the matching entry is disabled, the method returns false.
        val appScope = (second as MultiHandler).primary.firstOrNull { RouteItemUtils.matchesKey(it.key, uid) }
        return appScope?.enabled == true
    }

    val helper: HelperCache
        get() {
            // The cache is created on first access with this helper as its owner, and later reads
            // return the same instance.
            if (this.second == null) {
                this.second = HelperCache(this)
            }
            return this.second as HelperCache
        }

    fun createGeocoder(): Geocoder {
        // The locale is always English, whatever the device locale is.
        return Geocoder(this.first as Context, Locale.ENGLISH)
    }

    val mostRecentLocation: Location?
        get() {
            val context = this.first as Context
            // The method returns null unless the flag is set and at least one of the coarse or
            // fine location permissions is granted.
            if (!this.flag || (!PermissionUtils.isGranted(context, "android.permission.ACCESS_COARSE_LOCATION") && !PermissionUtils.isGranted(context, "android.permission.ACCESS_FINE_LOCATION"))) {
                return null
            }
            val locationManager = context.getSystemService("location") as LocationManager?
            var providers: List<String>? = null
            if (locationManager == null) {
                return null
            }
            try {
                // Any exception while listing the enabled providers leaves providers null, so the
                // method returns null instead of throwing.
                providers = locationManager.getProviders(true)
            } catch (e: Exception) {
            }
            if (providers == null) {
                return null
            }
            val locations = ArrayList<Location?>()
            for (provider in providers) {
                try {
                    locations.add(locationManager.getLastKnownLocation(provider))
                } catch (e: SecurityException) {
                    Log.w("aa0.b", "Failed to get most recent location")
                    // A provider that fails adds a null slot, so the other providers are still
                    // read.
                    locations.add(null as Location?)
                } catch (e: Exception) {
                    Log.w("aa0.b", "Failed to get most recent location")
                    locations.add(null as Location?)
                }
            }
            // The location with the largest fix time wins, and on ties the earlier provider is
            // kept. If every slot is null, the result is null.
            var latestTime: Long = -1
            var location: Location? = null
            for (candidate in locations) {
                if (candidate != null && candidate.time > latestTime) {
                    latestTime = candidate.time
                    location = candidate
                }
            }
            return location
        }

    fun enqueue(task: TaskCallback) {
        // The lock is the object stored in first, which the kind 4 constructor creates. The queue
        // itself is created on the first enqueue.
        val lock = this.first
        synchronized(lock!!) {
            if (this.second == null) {
                this.second = ArrayDeque<TaskCallback>()
            }
            (this.second as ArrayDeque<TaskCallback>).add(task)
        }
    }

    fun drainQueue(task: Task<*>?) {
        val lock = this.first
        synchronized(lock!!) {
            // The method returns at once if nothing was ever queued or if another call is already
            // draining.
            if (this.second == null || this.flag) {
                return
            }
            this.flag = true
        }
        // callbacks run outside the lock; the flag keeps a single drainer active
        while (true) {
            val queueLock = this.first
            val callback = synchronized(queueLock!!) {
                // Each callback is taken under its own short lock, so tasks enqueued during a
                // drain are picked up by the same loop. When the queue is empty, the flag is
                // cleared under the lock and the whole method returns.
                val next = (this.second as ArrayDeque<TaskCallback?>).poll() ?: run {
                    this.flag = false
                    return
                }
                next
            }
            // Every callback receives the same task argument.
            callback.onComplete(task)
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            // Only kind 2 has a custom text form, which shows both of its stored values.
            2 -> "JavaTypeEnhancementState(jsr305=" + (this.first as AccountKind) + ", getReportLevelForAnnotation=" + (this.second as SwitchLambda) + ')'
            else -> super.toString()
        }
    }

    companion object {
        const val DEFAULT_KIND = 0

        @JvmStatic
        fun isCompatible(dynamicRange: DynamicRange, dynamicRange2: DynamicRange): Boolean {
            Preconditions.checkArgument("Fully specified range is not actually fully specified.", dynamicRange2.isFullySpecified)
            return (dynamicRange.encoding != 2 || dynamicRange2.encoding != 1) && (dynamicRange.encoding == 2 || dynamicRange.encoding == 0 || dynamicRange.encoding == dynamicRange2.encoding) && (dynamicRange.bitDepth == 0 || dynamicRange.bitDepth == dynamicRange2.bitDepth)
        }

        @JvmStatic
        fun isCandidateValid(
            dynamicRange: DynamicRange,
            dynamicRange2: DynamicRange,
            set: HashSet<DynamicRange>
        ): Boolean {
            // A candidate outside the constraint set is logged and rejected before any
            // compatibility check.
            if (set.contains(dynamicRange2)) {
                return isCompatible(dynamicRange, dynamicRange2)
            }
            Logger.d(
                "DynamicRangeResolver",
                "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + dynamicRange + "\nCandidate dynamic range:\n  " + dynamicRange2
            )
            return false
        }

        @JvmStatic
        fun resolveCandidate(
            dynamicRangeToResolve: DynamicRange,
            candidateRanges: LinkedHashSet<DynamicRange>,
            constraints: HashSet<DynamicRange>
        ): DynamicRange? {
            // A range to resolve with encoding 1 yields null at once. Otherwise the result is the
            // first candidate, in the set's insertion order, that has an encoding other than 1,
            // lies in the constraints and is compatible. If no candidate qualifies, the result is
            // null.
            if (dynamicRangeToResolve.encoding != 1) {
                for (fullySpecifiedDynamicRange in candidateRanges) {
                    Preconditions.checkNotNull(fullySpecifiedDynamicRange, "Fully specified DynamicRange cannot be null.")
                    val encoding = fullySpecifiedDynamicRange.getEncoding()
                    Preconditions.checkArgument("Fully specified DynamicRange must have fully defined encoding.", fullySpecifiedDynamicRange.isFullySpecified)
                    if (encoding != 1 && isCandidateValid(dynamicRangeToResolve, fullySpecifiedDynamicRange, constraints)) {
                        return fullySpecifiedDynamicRange
                    }
                }
                return null
            }
            return null
        }

        @JvmStatic
        fun updateConstraints(constraints: HashSet<DynamicRange>, dynamicRangeToResolve: DynamicRange, metatraderOption: MetaTraderOption) {
            Preconditions.checkArgument("Cannot update already-empty constraints.", !constraints.isEmpty())
            // An empty constraint set for this range means it adds no restriction, so the existing
            // set is left unchanged.
            val constraintsForDynamicRange = (metatraderOption.value as FromAccountLambda).constraintsFor(dynamicRangeToResolve)
            if (constraintsForDynamicRange.isEmpty()) {
                return
            }
            // A copy is kept only for the error message, because retainAll changes the caller's
            // set in place. For example, {A, B} intersected with {B, C} leaves {B}. With no
            // overlap the set is left empty and an exception is thrown.
            val hashSet = HashSet(constraints)
            constraints.retainAll(constraintsForDynamicRange)
            if (constraints.isEmpty()) {
                val join = TextUtils.join("\n  ", constraintsForDynamicRange)
                val join2 = TextUtils.join("\n  ", hashSet)
                throw IllegalArgumentException("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  " + dynamicRangeToResolve + "\nConstraints:\n  " + join + "\nExisting constraints:\n  " + join2)
            }
        }
    }
}
