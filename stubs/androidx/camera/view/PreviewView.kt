// Stand-in for androidx.camera.view.PreviewView of androidx.camera:camera-view (an AAR that no
// registry here serves): the view a camera preview is shown in; its surface provider takes the
// preview's surface requests.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var lastSurfaceRequest: Preview.SurfaceRequest? = null
        private set

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { request -> lastSurfaceRequest = request }
}
