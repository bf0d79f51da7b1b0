// Stand-in for androidx.core.splashscreen.SplashScreen of androidx.core:core-splashscreen (an AAR
// that no registry here serves): installing it on an activity keeps no splash window, so the
// activity's own content shows at once.
package androidx.core.splashscreen

import android.app.Activity

class SplashScreen private constructor(private val activity: Activity) {
    companion object {
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this)
    }
}
