// Stand-in for the Android-only composition locals of androidx.compose.ui:ui (an AAR that no
// registry here serves): LocalContext, LocalConfiguration and LocalView, which AbstractComposeView
// provides around its content, and, for Java callers, LocalLifecycleOwner, the served
// lifecycle-compose one.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

val LocalConfiguration: ProvidableCompositionLocal<Configuration> =
    compositionLocalOf { error("CompositionLocal LocalConfiguration not present") }

val LocalView: ProvidableCompositionLocal<View> =
    staticCompositionLocalOf { error("CompositionLocal LocalView not present") }

/** For Java callers of AndroidCompositionLocals_androidKt (Kotlin reads the served LocalLifecycleOwner). */
@JvmName("getLocalLifecycleOwner")
fun localLifecycleOwnerOfAndroidLocals(): ProvidableCompositionLocal<LifecycleOwner> =
    androidx.lifecycle.compose.LocalLifecycleOwner
