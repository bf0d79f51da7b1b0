// Stand-in for androidx.core.content.ContextCompat and IntentCompat, and the core-ktx helper
// Context.getSystemService<T>() of androidx.core:core / core-ktx (AARs that no registry here serves):
// each forwards to the framework call of the current SDK.
package androidx.core.content

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Parcelable
import java.util.concurrent.Executor

object ContextCompat {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = context.getColor(id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = context.getDrawable(id)

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
            .let { if (it == PackageManager.PERMISSION_GRANTED) it else PackageManager.PERMISSION_DENIED }

    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)

    @JvmStatic
    fun getMainExecutor(context: Context): Executor = context.mainExecutor
}

object IntentCompat {
    @JvmStatic
    fun <T : Parcelable> getParcelableExtra(intent: Intent, name: String?, clazz: Class<T>): T? =
        intent.getParcelableExtra(name, clazz)
}

inline fun <reified T : Any> Context.getSystemService(): T? = getSystemService(T::class.java)
