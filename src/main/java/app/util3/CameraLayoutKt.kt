/*
 * Builds a skeleton placeholder for a list row and returns a future built around a single shared
 * CameraX instance. The row places a leading circle, two text columns and a trailing block. Both
 * columns take weight 1f, so they split the remaining width equally. The camera future is created
 * once under a lock and then mapped, on each call, with a transform built from the caller's
 * context.
 */
package app.util3

import android.content.Context
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.skeleton.SkeletonBlock
import app.skeleton.SkeletonLine
import app.skeleton.SkeletonSpacer

@Composable
fun WeightedRowLayout(modifier: Modifier) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SkeletonBlock(40.dp, shape = CircleShape)
        SkeletonSpacer(12.dp, null)
        Column(
            Modifier.weight(1f),
            Arrangement.spacedBy(4.dp), Alignment.Start
        ) {
            // Width Unspecified plus widthIn(max = 160.dp).fillMaxWidth() makes this line fill its
            // column but never exceed 160dp.
            SkeletonLine(
                Dp.Unspecified, 16.dp,
                Modifier.widthIn(max = 160.dp).fillMaxWidth(),
                RoundedCornerShape(8.dp)
            )
            SkeletonLine(120.dp, 14.dp, shape = RoundedCornerShape(8.dp))
        }
        SkeletonSpacer(8.dp, null)
        // Alignment.End pushes the 48dp and 72dp lines against the column's trailing edge.
        Column(
            Modifier.weight(1f),
            Arrangement.spacedBy(4.dp), Alignment.End
        ) {
            SkeletonLine(48.dp, 16.dp, shape = RoundedCornerShape(8.dp))
            SkeletonLine(72.dp, 14.dp, shape = RoundedCornerShape(8.dp))
        }
        SkeletonSpacer(4.dp, null)
        SkeletonBlock(24.dp, shape = RoundedCornerShape(6.dp))
    }
}

fun getCameraProviderFuture(context: Context): we.d_2 {
    val instance = i0.g_2.h
    var ref: p4.l?
    // The shared future is created once and reused by later callers.
    synchronized(instance.a) {
        ref = instance.b
        // Only the first caller finds null and builds CameraX from its own context; later contexts
        // never reach that instance, and the lock keeps two concurrent first calls from creating
        // two.
        if (ref == null) {
            val cameraX = CameraX(context, null)
            ref = ad.yd_2.c(androidx.camera.core.streamsharing.c_2(10, instance, cameraX))
            instance.b = ref
        }
    }
    val transform = a1.m0_2(17, context)
    // Each call wraps the same shared future anew; the direct executor runs the mapping on
    // whichever thread completes it.
    return Futures.transform(
        ref,
        i0.f_2(0, transform),
        CameraXExecutors.directExecutor()
    )
}
