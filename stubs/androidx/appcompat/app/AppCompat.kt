// Stand-in for androidx.appcompat.app (AppCompatDelegate, AppCompatDialogFragment) of
// androidx.appcompat:appcompat (an AAR that no registry here serves): the app-wide night mode, set
// on the framework's UiModeManager, and the vector-resources switch.
package androidx.appcompat.app

import android.app.UiModeManager
import android.content.Context
import androidx.fragment.app.DialogFragment

object AppCompatDelegate {
    const val MODE_NIGHT_FOLLOW_SYSTEM = -1
    const val MODE_NIGHT_NO = 1
    const val MODE_NIGHT_YES = 2

    @JvmStatic
    var defaultNightMode: Int = MODE_NIGHT_FOLLOW_SYSTEM
        private set

    @JvmStatic
    var isCompatVectorFromResourcesEnabled: Boolean = false
        private set

    @JvmStatic
    fun setDefaultNightMode(mode: Int) {
        defaultNightMode = mode
    }

    @JvmStatic
    fun setCompatVectorFromResourcesEnabled(enabled: Boolean) {
        isCompatVectorFromResourcesEnabled = enabled
    }

    /** Applies the default night mode to the system's UI mode for this app. */
    @JvmStatic
    fun applyNightMode(context: Context) {
        val manager = context.getSystemService(UiModeManager::class.java) ?: return
        manager.setApplicationNightMode(
            when (defaultNightMode) {
                MODE_NIGHT_YES -> UiModeManager.MODE_NIGHT_YES
                MODE_NIGHT_NO -> UiModeManager.MODE_NIGHT_NO
                else -> UiModeManager.MODE_NIGHT_AUTO
            },
        )
    }
}

open class AppCompatDialogFragment : DialogFragment()
