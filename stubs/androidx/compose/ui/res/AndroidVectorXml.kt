// Part of the stand-in for androidx.compose.ui:ui's painterResource (see Resources.android.kt): reads
// an Android vector drawable's XML (<vector>, <group>, <path>, <clip-path>) into an ImageVector.
package androidx.compose.ui.res

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.TypedValue
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import org.xmlpull.v1.XmlPullParser

internal object AndroidVectorXml {
    private const val NS = "http://schemas.android.com/apk/res/android"

    fun read(res: Resources, theme: Resources.Theme?, id: Int): ImageVector {
        val parser = res.getXml(id)
        parser.use { p ->
            while (p.next() != XmlPullParser.START_TAG) {
                check(p.eventType != XmlPullParser.END_DOCUMENT) { "No vector in drawable $id" }
            }
            check(p.name == "vector") { "Drawable ${res.getResourceName(id)} is a <${p.name}>, not a <vector>" }
            val builder = ImageVector.Builder(
                name = res.getResourceEntryName(id),
                defaultWidth = dimension(p, "width").dp,
                defaultHeight = dimension(p, "height").dp,
                viewportWidth = float(p, "viewportWidth", 0f),
                viewportHeight = float(p, "viewportHeight", 0f),
                tintColor = color(res, theme, p, "tint") ?: Color.Unspecified,
                autoMirror = p.getAttributeBooleanValue(NS, "autoMirrored", false),
            )
            // per open <vector>/<group>: how many <clip-path> groups were opened inside it; a clip
            // applies to the rest of its group and closes with it
            val clipsPerGroup = ArrayDeque<Int>()
            clipsPerGroup.addLast(0)
            while (true) {
                val event = p.next()
                if (event == XmlPullParser.END_DOCUMENT) break
                if (event == XmlPullParser.START_TAG) {
                    when (p.name) {
                        "group" -> {
                            builder.addGroup(
                                name = p.getAttributeValue(NS, "name") ?: "",
                                rotate = float(p, "rotation", 0f),
                                pivotX = float(p, "pivotX", 0f),
                                pivotY = float(p, "pivotY", 0f),
                                scaleX = float(p, "scaleX", 1f),
                                scaleY = float(p, "scaleY", 1f),
                                translationX = float(p, "translateX", 0f),
                                translationY = float(p, "translateY", 0f),
                            )
                            clipsPerGroup.addLast(0)
                        }
                        "clip-path" -> {
                            builder.addGroup(clipPathData = addPathNodes(p.getAttributeValue(NS, "pathData")))
                            clipsPerGroup.addLast(clipsPerGroup.removeLast() + 1)
                        }
                        "path" -> {
                            builder.addPath(
                                pathData = addPathNodes(p.getAttributeValue(NS, "pathData")),
                                pathFillType = if (p.getAttributeValue(NS, "fillType") == "evenOdd") PathFillType.EvenOdd else PathFillType.NonZero,
                                name = p.getAttributeValue(NS, "name") ?: "",
                                fill = brush(res, theme, p, "fillColor"),
                                fillAlpha = float(p, "fillAlpha", 1f),
                                stroke = brush(res, theme, p, "strokeColor"),
                                strokeAlpha = float(p, "strokeAlpha", 1f),
                                strokeLineWidth = float(p, "strokeWidth", 0f),
                                strokeLineCap = when (p.getAttributeValue(NS, "strokeLineCap")) {
                                    "round" -> StrokeCap.Round
                                    "square" -> StrokeCap.Square
                                    else -> StrokeCap.Butt
                                },
                                strokeLineJoin = when (p.getAttributeValue(NS, "strokeLineJoin")) {
                                    "round" -> StrokeJoin.Round
                                    "bevel" -> StrokeJoin.Bevel
                                    else -> StrokeJoin.Miter
                                },
                                strokeLineMiter = float(p, "strokeMiterLimit", 4f),
                            )
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && (p.name == "group" || p.name == "vector")) {
                    repeat(clipsPerGroup.removeLastOrNull() ?: 0) { builder.clearGroup() }
                    if (p.name == "group") builder.clearGroup()
                }
            }
            return builder.build()
        }
    }

    private fun float(p: XmlResourceParser, name: String, default: Float): Float {
        val raw = p.getAttributeValue(NS, name) ?: return default
        return raw.toFloatOrNull() ?: numberPrefix(raw) ?: default
    }

    private fun dimension(p: XmlResourceParser, name: String): Float =
        p.getAttributeValue(NS, name)?.let(::numberPrefix) ?: 0f

    private fun numberPrefix(raw: String): Float? = Regex("^-?[0-9.]+").find(raw)?.value?.toFloatOrNull()

    private fun brush(res: Resources, theme: Resources.Theme?, p: XmlResourceParser, name: String): Brush? =
        color(res, theme, p, name)?.let { SolidColor(it) }

    private fun color(res: Resources, theme: Resources.Theme?, p: XmlResourceParser, name: String): Color? {
        val resId = p.getAttributeResourceValue(NS, name, 0)
        if (resId != 0) return Color(res.getColor(resId, theme))
        val raw = p.getAttributeValue(NS, name) ?: return null
        if (raw.startsWith("?")) {
            val attr = raw.removePrefix("?").removePrefix("attr/").toIntOrNull() ?: return null
            val value = TypedValue()
            if (theme?.resolveAttribute(attr, value, true) != true) return null
            return when {
                value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> Color(value.data)
                value.resourceId != 0 -> Color(res.getColorStateList(value.resourceId, theme).defaultColor)
                else -> null
            }
        }
        return parseColor(raw)
    }

    private fun parseColor(raw: String): Color? {
        val hex = raw.removePrefix("#")
        val v = hex.toLongOrNull(16) ?: return null
        return when (hex.length) {
            3 -> Color(0xFF000000 or expand(v, 3))
            4 -> Color(expand(v, 4))
            6 -> Color(0xFF000000 or v)
            8 -> Color(v)
            else -> null
        }
    }

    private fun expand(v: Long, digits: Int): Long {
        var out = 0L
        for (i in digits - 1 downTo 0) {
            val d = (v shr (i * 4)) and 0xF
            out = (out shl 8) or (d shl 4) or d
        }
        return out
    }
}
