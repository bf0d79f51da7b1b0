/*
 * Builds two pieces of dialog UI that do not call each other: a composable that stacks a title
 * above body text, and a function that builds the interrupt-warning DialogContent. The composable
 * gives the title the primary color and title style and the body the secondary color and body
 * style, each with 16dp side padding.
 */
package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feedback2.DialogContent
import app.ui.compose2.UniformPaddedRow
import app.ui.compose2.FixedSpacer
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeTextStyles
import app.ui2.StringResolver
import com.litefinance.cabinet.R

@Composable
fun showTitledText(title: String, text: String) {
    Column {
        Text(
            text = title,
            color = ThemeTextStyles.localTextStyle.current.textPrimary,
            style = FontFamilies.typography.current.titleStyle,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        FixedSpacer(8)
        Text(
            text = text,
            color = ThemeTextStyles.localTextStyle.current.textSecondary,
            style = FontFamilies.typography.current.bodyStyle,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        UniformPaddedRow()
    }
}

/**
 * The four strings are resolved once, when this plain function runs, not on recomposition; the
 * caller supplies only the confirm action.
 */
fun createInterruptDialog(onConfirm: () -> Unit): DialogContent {
    return DialogContent(
        title = StringResolver.resolve(R.string.attention),
        text = StringResolver.resolve(R.string.interruptFlow_sumsub_message),
        confirmButtonText = StringResolver.resolve(R.string.skip),
        dismissButtonText = StringResolver.resolve(R.string.cancel_verb),
        onConfirm = onConfirm
    )
}
