// Stand-in for androidx.compose.ui.viewinterop.AndroidView of androidx.compose.ui:ui (an AAR that no
// registry here serves): the view made by factory is added to the hosting view (LocalView), measured
// and laid out to the size Compose gives it, updated after each composition, released on leaving.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

val NoOpUpdate: View.() -> Unit = {}

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = NoOpUpdate,
) = AndroidView(factory, modifier, onReset = null, onRelease = NoOpUpdate, update = update)

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)? = null,
    onRelease: (T) -> Unit = NoOpUpdate,
    update: (T) -> Unit = NoOpUpdate,
) {
    val context = LocalContext.current
    val host = LocalView.current as? ViewGroup
    val view = remember { factory(context) }
    val currentRelease = rememberUpdatedState(onRelease)
    DisposableEffect(view, host) {
        if (view.parent == null) host?.addView(view)
        onDispose {
            (view.parent as? ViewGroup)?.removeView(view)
            currentRelease.value(view)
        }
    }
    SideEffect { update(view) }
    Layout(modifier = modifier, content = {}) { _, constraints ->
        fun spec(min: Int, max: Int, hasBound: Boolean) = when {
            min == max -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY)
            hasBound -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
            else -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(
            spec(constraints.minWidth, constraints.maxWidth, constraints.hasBoundedWidth),
            spec(constraints.minHeight, constraints.maxHeight, constraints.hasBoundedHeight),
        )
        val w = view.measuredWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
        val h = view.measuredHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(w, h) {
            view.layout(0, 0, w, h)
        }
    }
}
