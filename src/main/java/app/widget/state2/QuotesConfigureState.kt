/*
 * Bundles a quotes snapshot, a refreshing flag and string-keyed drawables, each of which may be
 * null.
 */
package app.widget.state2

import android.graphics.drawable.Drawable
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot

internal data class QuotesConfigureState(
    val snapshot: QuotesSnapshot,
    val refreshing: Boolean,
    val icons: Map<String, Drawable?>,
)
