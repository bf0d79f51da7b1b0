package app.util2

import android.os.Build

abstract class RobolectricEnvironment {
    companion object {
        @JvmField
        val flag: Int = 0

        init {
            // The result of this comparison is not used.
            Build.FINGERPRINT.lowercase() == "robolectric"
        }
    }
}
