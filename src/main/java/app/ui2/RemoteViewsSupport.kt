/*
 * Emits a Compose node that wraps a RemoteViews, and lazily builds and caches a holder of four
 * reflective Class methods.
 */
package app.ui2

import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode

object RemoteViewsSupport {

    /**
     * Stays null until the first getReflectionCache call and is then reused by every later call.
     */
    @JvmField
    var reflectionCache: com.google.firebase.messaging.t_2? = null

    @Composable
    @JvmStatic
    fun renderRemoteViews(
        view: RemoteViews,
        modifier: k6.o_2
    ) {
        renderRemoteViewsContent(view, modifier)
    }

    @Composable
    @JvmStatic
    fun renderRemoteViewsContent(
        view: RemoteViews,
        modifier: k6.o_2
    ) {
        // Emits the node holding the RemoteViews; -1 means no container view id
        ComposeNode<_, k6.b_2>(
            factory = m6.b_2.b,
            update = {
                set(view, m6.c_2.g)
                set(-1, m6.c_2.h)
                set(modifier, m6.c_2.i)
            },
            content = {}
        )
    }

    @JvmStatic
    fun getReflectionCache(): com.google.firebase.messaging.t_2 {
        return reflectionCache ?: run {
            // getMethod throws as soon as one of the four methods is missing on the running JVM.
            val cache = try {
                com.google.firebase.messaging.t_2(
                    Class::class.java.getMethod("isSealed"),
                    Class::class.java.getMethod("getPermittedSubclasses"),
                    Class::class.java.getMethod("isRecord"),
                    Class::class.java.getMethod("getRecordComponents")
                )
            } catch (e: NoSuchMethodException) {
                // A single missing method makes all four slots null, even those that were found.
                com.google.firebase.messaging.t_2(null, null, null, null)
            }
            // Storing the result lets later calls skip the reflective lookups.
            reflectionCache = cache
            cache
        }
    }
}
