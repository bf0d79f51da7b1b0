/*
 * A composable header that centres a logo above a line of text, plus index checks that throw
 * IndexOutOfBoundsException with messages built by LenientFormat. checkPositionIndexes uses
 * badPositionIndex to word whichever bound fails.
 */
package app.util3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.litefinance.cabinet.R
import components.VerticalSpacer
import modifiers.shapedBackground
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The logo has a null description, so accessibility services skip it and only the text is read.
 * RoundedCornerShape(16) rounds the corners by 16 percent of the size.
 */
@Composable
fun LogoWithText(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.img_logo_60),
            contentDescription = null,
            modifier = Modifier.shapedBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16)),
        )
        VerticalSpacer(8, null)
        Text(
            text = text,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.headline,
        )
    }
}

/**
 * Passes when 0 <= index < size. For example, index 5 with size 5 gives "index (5) must be less
 * than size (5)". A negative size raises IllegalArgumentException only when the index is
 * non-negative; index -1 reports the negative index whatever the size.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = LenientFormat.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = LenientFormat.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Passes when 0 <= start <= end <= size. Failures are reported in order: a bad start, then a bad
 * end, then a wrong order. For example, start 3, end 2, size 5 gives "end index (2) must not be
 * less than start index (3)".
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        val message = if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size) {
                LenientFormat.format("end index (%s) must not be less than start index (%s)", end, start)
            } else {
                badPositionIndex("end index", end, size)
            }
        } else {
            badPositionIndex("start index", start, size)
        }
        throw IndexOutOfBoundsException(message)
    }
}

fun badPositionIndex(desc: String, index: Int, size: Int): String {
    // The index is tested before the size, so index -1 with size -1 reports the index and does not
    // throw IllegalArgumentException.
    if (index < 0) {
        return LenientFormat.format("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return LenientFormat.format("%s (%s) must not be greater than size (%s)", desc, index, size)
}
