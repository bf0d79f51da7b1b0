/*
 * Returns a process-wide anonymous device GUID held in ja.l.e. It is loaded once from
 * SharedPreferences under the ja.l.d lock, or generated and saved when none is stored.
 * bindContainer forwards to container.n.
 */
package app.util3

import android.content.Context
import com.arkivanov.essenty.statekeeper.SerializableContainer
import java.util.UUID

/** 获取匿名设备 GUID（Anonymous Device GUID）。 */
fun getAnonymousDeviceGuid(context: Context): String {
    // Double-checked: the outer test skips the lock once a value is cached. The inner test stops
    // two threads from each generating their own GUID.
    if (ja.l.e == null) {
        synchronized(ja.l.d) {
            if (ja.l.e == null) {
                ja.l.e = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    .getString("anonymousAppDeviceGUID", null)
                if (ja.l.e == null) {
                    // 新生成的 GUID 以 "XZ" 为前缀，并写回偏好设置
                    ja.l.e = "XZ" + UUID.randomUUID()
                    // apply writes asynchronously, but the value is already cached in memory, so
                    // later calls in this process return it right away.
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                        .putString("anonymousAppDeviceGUID", ja.l.e).apply()
                }
            }
        }
    }
    return checkNotNull(ja.l.e)
}

/** 调用 container 的 n，未传入 serializer 时使用 null。 */
fun bindContainer(
    container: com.google.firebase.messaging.t_2,
    key: Any?,
    serializer: SerializableContainer? = null,
): x9.a_2 {
    // The third argument is always null here.
    return container.n(key, serializer, null)
}
