// Stand-in for panel.PanelController, outside code that no registry here serves: the controller
// that DebugPanelActivity.PanelStateEffect attaches the panel's activity to. Only the members
// that effect calls: its state's current value (the activity attached last) and attach.
package panel

import android.app.Activity

class PanelController {
    class State {
        @Volatile
        internal var attached: Activity? = null

        fun current(): Activity? = attached
    }

    val state = State()

    fun attach(activity: Activity) {
        state.attached = activity
    }
}
