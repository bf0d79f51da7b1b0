// Stand-in for androidx.activity:activity-compose (an AAR that no registry here serves): setContent
// shows composable content in the activity through a ComposeView; rememberLauncherForActivityResult
// and BackHandler register with the activity's result registry and back-press dispatcher.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import java.util.UUID

fun ComponentActivity.setContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit,
) {
    val existing = (window.decorView.findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setParentCompositionContext(parent)
        existing.setContent(content)
        return
    }
    val view = ComposeView(this)
    view.setParentCompositionContext(parent)
    view.setContent(content)
    setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}

private inline fun <reified T> Context.findOwner(): T? {
    var c: Context? = this
    while (c != null) {
        if (c is T) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    return null
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ActivityResultLauncher<I> {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    val key = rememberSaveable { UUID.randomUUID().toString() }
    val registry = LocalContext.current.findOwner<ActivityResultRegistryOwner>()?.activityResultRegistry
        ?: error("No ActivityResultRegistryOwner was provided via LocalContext")
    val holder = remember { LauncherHolder<I>() }
    val launcher = remember { ForwardingLauncher(holder, currentContract.value) }
    DisposableEffect(registry, key, contract) {
        holder.launcher = registry.register(key, contract) { currentOnResult.value(it) }
        onDispose { holder.launcher?.unregister() }
    }
    return launcher
}

private class LauncherHolder<I> {
    var launcher: ActivityResultLauncher<I>? = null
}

private class ForwardingLauncher<I>(
    private val holder: LauncherHolder<I>,
    override val contract: ActivityResultContract<I, *>,
) : ActivityResultLauncher<I>() {
    override fun launch(input: I) {
        (holder.launcher ?: error("Launcher has not been initialized")).launch(input)
    }

    override fun unregister() {
        throw UnsupportedOperationException("Registration is managed by the composition")
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack.value()
            }
        }
    }
    SideEffect { callback.isEnabled = enabled }
    val owner = LocalContext.current.findOwner<OnBackPressedDispatcherOwner>()
    DisposableEffect(owner) {
        owner?.onBackPressedDispatcher?.addCallback(owner, callback)
        onDispose { callback.remove() }
    }
}
