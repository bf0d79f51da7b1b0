// Stand-in for coil.transform.Transformation of Coil 2 (an AAR that no registry here serves): a
// change made to a loaded bitmap before it is handed out.
package coil.transform

import android.graphics.Bitmap
import coil.size.Size

interface Transformation {
    val cacheKey: String

    suspend fun transform(input: Bitmap, size: Size): Bitmap
}
