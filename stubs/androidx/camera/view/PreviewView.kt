// Stand-in for androidx.camera.view.PreviewView of androidx.camera:camera-view (an AAR that no
// registry here serves): the view a camera preview is shown in; its surface provider takes the
// preview's surface requests.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var lastSurfaceRequest: Preview.SurfaceRequest? = null
        private set

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { request -> lastSurfaceRequest = request }

    // Turns a touch on this view into a metering point; the stand-in's preview is not rotated, so
    // the view's points are the surface's.
    val meteringPointFactory: MeteringPointFactory
        get() = SurfaceOrientedMeteringPointFactory(width.toFloat(), height.toFloat())
}
