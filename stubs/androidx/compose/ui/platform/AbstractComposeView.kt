// Stand-in for androidx.compose.ui.platform.AbstractComposeView and ComposeView of
// androidx.compose.ui:ui (an AAR that no registry here serves). The content is composed, laid out
// and drawn by the served Compose desktop packages in an ImageComposeScene of the view's size, with
// LocalContext, LocalView, LocalConfiguration and the view tree's lifecycle and view-model owners
// provided around it, with the locals of the parent composition when one is set; render() and
// writePng() draw the current frame, semanticsOwners tells what it shows. Frames run on the main looper
// whenever a snapshot change leaves the scene invalid; touches reach the scene as pointer events.
// The work that the desktop packages hand to their UI thread (AWT's event thread) runs on the main
// looper too, Android's UI thread, where the frames run (see MainLooperEventQueue).
package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.awt.AWTEvent
import java.awt.EventQueue
import java.awt.Toolkit
import java.awt.event.InvocationEvent
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image

abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    private var parentContext: CompositionContext? = null
    private var scene: ImageComposeScene? = null
    private var applyObserver: ObserverHandle? = null
    @Volatile
    private var framePending = false
    /** The main looper's time of the last frame. */
    private var lastFrameMillis = Long.MIN_VALUE / 2
    private val handler = Handler(Looper.getMainLooper())

    @Composable
    abstract fun Content()

    protected open val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = true

    val hasComposition: Boolean
        get() = scene != null

    /** The composition this view's content belongs under: its locals are provided to the content. */
    fun setParentCompositionContext(parent: CompositionContext?) {
        parentContext = parent
    }

    fun createComposition() {
        if (scene != null) return
        val metrics = resources.displayMetrics
        val w = if (width > 0) width else metrics.widthPixels
        val h = if (height > 0) height else metrics.heightPixels
        MainLooperEventQueue.install()
        val created = ImageComposeScene(w, h, Density(metrics.density, resources.configuration.fontScale), Dispatchers.Main)
        scene = created
        created.setContent { ProvideAndroidLocals { Content() } }
        applyObserver = Snapshot.registerApplyObserver { _, _ -> scheduleFrame() }
        scheduleFrame()
    }

    fun disposeComposition() {
        applyObserver?.dispose()
        applyObserver = null
        scene?.close()
        scene = null
    }

    /**
     * The composition locals of the parent composition that this scene does not provide itself (the
     * theme and the app's own locals, not the parent scene's platform locals), so content composed
     * for a parent, such as a dialog's, reads the same values.
     */
    @Composable
    private fun parentLocals(): List<ProvidedValue<*>> {
        val parent = parentContext ?: return emptyList()
        val own = rememberCompositionContext()
        return remember(parent) {
            val parentScope = localScope(parent) ?: return@remember emptyList()
            val ownKeys = localScope(own)?.keys.orEmpty()
            parentScope.keys.filter { it !in ownKeys }.mapNotNull { key ->
                @Suppress("UNCHECKED_CAST")
                (key as? ProvidableCompositionLocal<Any?>)?.provides(parentScope.get(key))
            }
        }
    }

    @Composable
    private fun ProvideAndroidLocals(content: @Composable () -> Unit) {
        val values = mutableListOf<ProvidedValue<*>>()
        values += parentLocals()
        values += listOf<ProvidedValue<*>>(
            LocalContext provides context,
            LocalView provides this,
            LocalConfiguration provides resources.configuration,
        )
        val lifecycleOwner = ViewTreeLifecycleOwner.get(this) ?: findOwner<LifecycleOwner>()
        if (lifecycleOwner != null) values += androidx.lifecycle.compose.LocalLifecycleOwner provides lifecycleOwner
        val storeOwner = ViewTreeViewModelStoreOwner.get(this) ?: findOwner<ViewModelStoreOwner>()
        if (storeOwner != null) values += LocalViewModelStoreOwner provides storeOwner
        CompositionLocalProvider(*values.toTypedArray(), content = content)
    }

    @Suppress("UNCHECKED_CAST")
    private fun localScope(context: CompositionContext): CompositionLocalMapView? = try {
        val scope = CompositionContext::class.java.getMethod("getCompositionLocalScope\$runtime").invoke(context)
        (scope as? Map<CompositionLocal<Any?>, *>)?.let { CompositionLocalMapView(it.keys, scope as CompositionLocalMap) }
    } catch (e: ReflectiveOperationException) {
        null
    }

    private class CompositionLocalMapView(val keys: Set<CompositionLocal<Any?>>, private val map: CompositionLocalMap) {
        fun get(key: CompositionLocal<Any?>): Any? = map[key]
    }

    private inline fun <reified T> findOwner(): T? {
        var c: Context? = context
        while (c != null) {
            if (c is T) return c
            c = (c as? android.content.ContextWrapper)?.baseContext
        }
        return null
    }

    /**
     * Asks for a frame on the main looper. Frames follow the display's frame clock, as Choreographer
     * paces them: one at most each display frame, however often the content changes (a running
     * animation writes its state in each frame, which asks for the next one at once).
     */
    private fun scheduleFrame() {
        if (framePending) return
        framePending = true
        val delay = (lastFrameMillis + FRAME_MILLIS - SystemClock.uptimeMillis()).coerceIn(0, FRAME_MILLIS)
        handler.postDelayed({
            framePending = false
            val current = scene ?: return@postDelayed
            // The image is freed at once: one kept alive makes the next frame copy its pixels before
            // drawing, and holds native memory that the heap doesn't see.
            drawFrame(current).close()
            if (current.hasInvalidations()) scheduleFrame()
        }, delay)
    }

    private fun drawFrame(current: ImageComposeScene): Image {
        lastFrameMillis = SystemClock.uptimeMillis()
        return current.render(lastFrameMillis * 1_000_000)
    }

    /** Composes what is pending and draws the content as it stands now. */
    fun render(): Image {
        if (scene == null) createComposition()
        return drawFrame(scene!!)
    }

    /** The semantics of the content as it stands now, to read what it shows. */
    val semanticsOwners: Collection<SemanticsOwner>
        get() = scene?.semanticsOwners.orEmpty()

    /** Draws the content to a PNG file. */
    fun writePng(file: File) {
        val data = render().use { it.encodeToData(EncodedImageFormat.PNG) } ?: error("PNG encoding failed")
        file.writeBytes(data.bytes)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldCreateCompositionOnAttachedToWindow) createComposition()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec),
        )
        for (i in 0 until childCount) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = right - left
        val h = bottom - top
        if (w > 0 && h > 0) scene?.constraints = Constraints.fixed(w, h)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val current = scene ?: return false
        val type = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> PointerEventType.Press
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> PointerEventType.Release
            MotionEvent.ACTION_MOVE -> PointerEventType.Move
            else -> return false
        }
        current.sendPointerEvent(type, Offset(event.x, event.y), timeMillis = event.eventTime)
        scheduleFrame()
        return true
    }
}

/**
 * The desktop packages run part of a scene's work on their UI thread, AWT's event thread: after a
 * layout, each owner's index of node bounds (RectManager) posts its rect callbacks there, and
 * compacts its list of bounds there once nodes were removed. Here the frames run on the main
 * looper, so that work would run beside a frame on another thread and lose entries of the list
 * ("LayoutNode N not found in RectList" when the node is detached later). This queue, put on top of
 * AWT's, hands each task posted to that thread to the main looper instead: the scene's work runs on
 * the one thread that draws it, as on a device.
 */
private object MainLooperEventQueue : EventQueue() {
    private val installed = AtomicBoolean()

    fun install() {
        if (installed.compareAndSet(false, true)) Toolkit.getDefaultToolkit().systemEventQueue.push(this)
    }

    override fun dispatchEvent(event: AWTEvent) {
        if (event is InvocationEvent) Handler(Looper.getMainLooper()).post { event.dispatch() } else super.dispatchEvent(event)
    }
}

/** One frame of a 60 Hz display. */
private const val FRAME_MILLIS = 16L

/** A view that shows the composable content given to setContent. */
class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var shownContent: (@Composable () -> Unit)? by mutableStateOf(null)
    private var contentSet = false

    @Composable
    override fun Content() {
        shownContent?.invoke()
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = contentSet

    fun setContent(content: @Composable () -> Unit) {
        contentSet = true
        shownContent = content
        if (isAttachedToWindow) createComposition()
    }
}
