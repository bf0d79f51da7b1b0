/*
 * Attaches a suppressed exception to a target throwable, choosing the built-in
 * Throwable.addSuppressed or the base class fallback according to the Android SDK level, which is
 * read once by reflection.
 */
package util.suppression

import platform.BaseSuppressStrategy

internal open class SuppressStrategy : BaseSuppressStrategy {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    final override fun addSuppressed(target: Throwable, suppressed: Throwable) {
        // An unknown level, as happens off Android, also takes the built-in path.
        if (SdkVersion.sdkInt == null || SdkVersion.sdkInt >= 19) {
            target.addSuppressed(suppressed)
        } else {
            super.addSuppressed(target, suppressed)
        }
    }

    private object SdkVersion {

        // Android SDK level read reflectively; null when not running on Android
        @JvmField
        val sdkInt: Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            val field = clazz.getField("SDK_INT")
            field[null] as? Int
        } catch (e: Throwable) {
            null
        }?.let { value ->
            if (value > 0) value else null
        }
    }
}
