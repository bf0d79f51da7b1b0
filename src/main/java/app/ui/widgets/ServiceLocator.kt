package app.ui.widgets

import android.content.Context
import com.garmetor.common.app.component.AppComponentHolder

/**
 * How widgets, their actions and their workers, which Android creates outside any screen, reach
 * the app's component: it is handed out as the entry point asked for when it provides one.
 */
object ServiceLocator {
    /** The application's component as [type], or null when the component does not provide it. */
    fun <T : Any> find(context: Context, type: Class<T>): T? {
        val holder = context.applicationContext as? AppComponentHolder ?: return null
        return type.takeIf { it.isInstance(holder.appComponent) }?.cast(holder.appComponent)
    }

    fun <T : Any> get(context: Context, type: Class<T>): T? = find(context, type)
}
