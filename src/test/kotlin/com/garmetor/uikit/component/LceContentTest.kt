package com.garmetor.uikit.component

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.uikit.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlarex.resources.strRef

@RunWith(RobolectricTestRunner::class)
class LceContentTest {

    @Test
    fun `a failed load draws the error's message and its retry by default`() {
        var retries = 0
        val message = UiMessage(strRef("The form could not be loaded"), strRef("Check the connection"), primaryAction = UiMessage.Action.Generic(strRef("Retry")) { retries++ })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { LceContent(ContentLoadState.Error(UiError(message))) {} } }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        view.render().close()
        val nodes = view.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
        val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "The form could not be loaded" in texts && "Check the connection" in texts)

        nodes.first { SemanticsActions.OnClick in it.config && "Retry" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, retries)
    }
}
