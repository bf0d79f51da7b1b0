package app.cabinet3

import android.app.Activity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.CoroutineScope

/**
 * Paints the window behind the system bars in the given colour (a packed Compose colour).
 */
internal class SystemBarEffect(
    private val activity: Activity,
    private val color: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.window.decorView.setBackgroundColor(Color(color.toULong()).toArgb())
    }
}
