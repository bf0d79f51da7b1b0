/*
 * Runs a Compose debug panel in an activity: onCreate sets the content to ShowPanel and passes the
 * activity itself. Two composable effects are offered. One re-attaches a PanelController to this
 * activity, and the other sets the status bar color. The companion builds the Intent that launches
 * the activity.
 */
package com.garmetor.common.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import panel.PanelController

class DebugPanelActivity : ComponentActivity() {

    // Restarts whenever the controller's current state changes.
    @Composable
    fun PanelStateEffect(controller: PanelController) {
        // The key is read on every recomposition, but attach runs only when that value differs
        // from the previous one, not on each recomposition.
        LaunchedEffect(controller.state.current()) {
            controller.attach(this@DebugPanelActivity)
        }
    }

    // Restarts whenever the requested window color changes.
    @Composable
    fun WindowColorEffect(color: Color) {
        LaunchedEffect(color) {
            // statusBarColor takes an ARGB Int, so the Compose Color is converted; for example,
            // Color.Red becomes 0xFFFF0000.
            window.statusBarColor = color.toArgb()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            com.garmetor.common.feature.panel.ui.ShowPanel(activity = this)
        }
    }

    companion object {
        /** The Intent that opens the panel. */
        fun create(context: Context): Intent = Intent(context, DebugPanelActivity::class.java)
    }
}
