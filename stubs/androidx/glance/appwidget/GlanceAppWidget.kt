// Stand-in for androidx.glance:glance-appwidget (an AAR that no registry here serves): update() runs
// the widget's provideGlance for one app widget; provideContent composes the content, with the
// widget's size (from the AppWidgetManager's options, else 250 x 110 dp) as LocalSize, in an
// ImageComposeScene of the served Compose desktop packages, lays it out and draws it, and keeps the
// picture for the widget (rendered(), writePng()). The receiver updates its widget's app widgets.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image

data class AppWidgetId(val appWidgetId: Int) : GlanceId

sealed interface SizeMode {
    object Single : SizeMode
    object Exact : SizeMode
    class Responsive(val sizes: Set<DpSize>) : SizeMode
}

class CornerRadiusModifier(val radius: androidx.compose.ui.unit.Dp) : GlanceModifier.Element

fun GlanceModifier.cornerRadius(radius: androidx.compose.ui.unit.Dp): GlanceModifier = then(CornerRadiusModifier(radius))

abstract class GlanceAppWidget {
    open val sizeMode: SizeMode = SizeMode.Single

    open val stateDefinition: androidx.glance.state.GlanceStateDefinition<*>? = androidx.glance.state.PreferencesGlanceStateDefinition

    private val pictures = ConcurrentHashMap<GlanceId, Image>()

    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    open suspend fun onDelete(context: Context, glanceId: GlanceId) {
        pictures.remove(glanceId)
    }

    /** Composes the widget's content for this app widget again. */
    suspend fun update(context: Context, id: GlanceId) {
        val session = Session(context, id, sizeOf(context, id))
        try {
            withContext(session) { provideGlance(context, id) }
        } catch (done: ContentComposed) {
            // provideContent composed and drew the content
        }
        session.picture?.let { pictures[id] = it }
    }

    /** The content as last drawn for this app widget, or null before the first update. */
    fun rendered(id: GlanceId): Image? = pictures[id]

    fun writePng(id: GlanceId, file: File) {
        val data = rendered(id)?.encodeToData(EncodedImageFormat.PNG) ?: error("No content drawn for $id")
        file.writeBytes(data.bytes)
    }

    private fun sizeOf(context: Context, id: GlanceId): DpSize {
        val appWidgetId = (id as? AppWidgetId)?.appWidgetId ?: return DEFAULT_SIZE
        val options = AppWidgetManager.getInstance(context)?.getAppWidgetOptions(appWidgetId) ?: return DEFAULT_SIZE
        val w = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val h = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        return if (w > 0 && h > 0) DpSize(w.dp, h.dp) else DEFAULT_SIZE
    }

    internal class Session(val context: Context, val id: GlanceId, val size: DpSize) : AbstractCoroutineContextElement(Key) {
        var picture: Image? = null

        companion object Key : CoroutineContext.Key<Session>
    }

    internal class ContentComposed : RuntimeException(null, null, false, false)

    private companion object {
        val DEFAULT_SIZE = DpSize(250.dp, 110.dp)
    }
}

/** Composes the widget's content, lays it out and draws it; ends the widget's session. */
suspend fun GlanceAppWidget.provideContent(content: @Composable () -> Unit): Nothing {
    val session = coroutineContext[GlanceAppWidget.Session] ?: error("provideContent is called outside of GlanceAppWidget.update")
    val density = session.context.resources.displayMetrics.density
    // Compose UI's node tables are not made to be filled from several threads at once; a widget is
    // updated from its receiver on the main thread and from its runtime's redraw on a worker, so one
    // content is composed at a time.
    synchronized(GlanceAppWidget::class.java) {
        val scene = ImageComposeScene(
            (session.size.width.value * density).toInt(),
            (session.size.height.value * density).toInt(),
            Density(density),
        ) {
            CompositionLocalProvider(
                LocalContext provides session.context,
                androidx.compose.ui.platform.LocalContext provides session.context,
                androidx.compose.ui.platform.LocalConfiguration provides session.context.resources.configuration,
                LocalSize provides session.size,
                LocalGlanceId provides session.id,
            ) { content() }
        }
        try {
            session.picture = scene.render()
        } finally {
            scene.close()
        }
    }
    throw GlanceAppWidget.ContentComposed()
}

suspend fun GlanceAppWidget.updateAll(context: Context) {
    GlanceAppWidgetManager(context).getGlanceIds(javaClass).forEach { update(context, it) }
}

class GlanceAppWidgetManager(private val context: Context) {
    private val manager: AppWidgetManager? = AppWidgetManager.getInstance(context)

    fun getAppWidgetId(glanceId: GlanceId): Int =
        (glanceId as? AppWidgetId)?.appWidgetId ?: throw IllegalArgumentException("Not an app widget id: $glanceId")

    fun getGlanceIdBy(appWidgetId: Int): GlanceId = AppWidgetId(appWidgetId)

    /** The ids of the app widgets whose receiver shows this kind of widget. */
    fun <T : GlanceAppWidget> getGlanceIds(provider: Class<T>): List<GlanceId> {
        val manager = manager ?: return emptyList()
        return manager.installedProviders.filter { info ->
            val receiver = runCatching { Class.forName(info.provider.className) }.getOrNull() ?: return@filter false
            GlanceAppWidgetReceiver::class.java.isAssignableFrom(receiver) &&
                runCatching { (receiver.getDeclaredConstructor().newInstance() as GlanceAppWidgetReceiver).glanceAppWidget.javaClass == provider }
                    .getOrDefault(false)
        }.flatMap { info -> manager.getAppWidgetIds(info.provider).map(::AppWidgetId) }
    }
}

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val pending = goAsync()
        MainScope().launch {
            try {
                appWidgetIds.forEach { glanceAppWidget.update(context, AppWidgetId(it)) }
            } finally {
                pending?.finish()
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val pending = goAsync()
        MainScope().launch {
            try {
                appWidgetIds.forEach { glanceAppWidget.onDelete(context, AppWidgetId(it)) }
            } finally {
                pending?.finish()
            }
        }
    }

    internal fun componentName(context: Context) = ComponentName(context, javaClass)
}
