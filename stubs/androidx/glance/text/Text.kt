// Stand-in for androidx.glance.text of androidx.glance:glance (an AAR that no registry here serves):
// Text and its style, composed as Compose UI text.
package androidx.glance.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle as UiTextStyle
import androidx.compose.ui.text.font.FontWeight as UiFontWeight
import androidx.compose.ui.text.style.TextAlign as UiTextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.toComposeModifier
import androidx.glance.unit.ColorProvider

enum class FontWeight(internal val ui: UiFontWeight) { Normal(UiFontWeight.Normal), Medium(UiFontWeight.Medium), Bold(UiFontWeight.Bold);
    companion object {
        val Normal = FontWeight.Normal
        val Medium = FontWeight.Medium
        val Bold = FontWeight.Bold
    }
}

enum class TextAlign(internal val ui: UiTextAlign) { Start(UiTextAlign.Start), Center(UiTextAlign.Center), End(UiTextAlign.End), Left(UiTextAlign.Left), Right(UiTextAlign.Right);
    companion object {
        val Start = TextAlign.Start
        val Center = TextAlign.Center
        val End = TextAlign.End
        val Left = TextAlign.Left
        val Right = TextAlign.Right
    }
}

data class TextStyle(
    val color: ColorProvider? = null,
    val fontSize: TextUnit? = null,
    val fontWeight: FontWeight? = null,
    val textAlign: TextAlign? = null,
)

@Composable
fun Text(
    text: String,
    modifier: GlanceModifier = GlanceModifier,
    style: TextStyle? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    val context = LocalContext.current
    androidx.compose.foundation.text.BasicText(
        text = text,
        modifier = modifier.toComposeModifier(),
        style = UiTextStyle(
            color = style?.color?.getColor(context) ?: androidx.compose.ui.graphics.Color.Black,
            fontSize = style?.fontSize ?: TextUnit.Unspecified,
            fontWeight = style?.fontWeight?.ui,
            textAlign = style?.textAlign?.ui ?: UiTextAlign.Unspecified,
        ),
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
