// Stand-in for androidx.compose.ui.platform.ViewRootForInspector of androidx.compose.ui:ui (an AAR
// that no registry here serves): a view root that names the compose view it hosts.
package androidx.compose.ui.platform

import android.view.View

interface ViewRootForInspector {
    val subCompositionView: AbstractComposeView?
        get() = null

    val viewRoot: View?
        get() = null
}
