/*
 * Bundles an open-positions snapshot, a refreshing flag and string-keyed icons whose drawables may
 * be null.
 */
package app.widget.state2

import android.graphics.drawable.Drawable
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot

internal data class OpenPositionsConfigureState(
    val snapshot: OpenPositionsSnapshot,
    val refreshing: Boolean,
    val icons: Map<String, Drawable?>,
)
