package com.garmetor.uikit.component

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.garmetor.uikit.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HtmlTextTest {

    /** Draws [html] with images and taps the middle of [word]; returns the links opened. */
    private fun tap(html: String, word: String): List<String> {
        val opened = mutableListOf<String>()
        val uriHandler = object : UriHandler {
            override fun openUri(uri: String) { opened += uri }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { CompositionLocalProvider(LocalUriHandler provides uriHandler) { HtmlTextWithImages(html) } } }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        view.render().close()
        val node = view.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { word in it.text } }
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val box = layouts[0].getBoundingBox(layouts[0].layoutInput.text.text.indexOf(word) + word.length / 2)
        val (x, y) = node.positionInRoot.let { it.x + box.center.x to it.y + box.center.y }
        val time = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50)) {
            view.onTouchEvent(MotionEvent.obtain(time, at, action, x, y, 0))
            looper.idle()
        }
        return opened
    }

    @Test
    fun `a link in the text before an image opens from that text's own layout`() {
        val html = "Read the <a href=\"https://example.com/guide\">guide</a><img src=\"x\"/>end"
        assertEquals(listOf("https://example.com/guide"), tap(html, "guide"))
    }

    @Test
    fun `a relative link is not opened`() {
        assertEquals(emptyList<String>(), tap("Read the <a href=\"guide.html\">guide</a>", "guide"))
    }
}
