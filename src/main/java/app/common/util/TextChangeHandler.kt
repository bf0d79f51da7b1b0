/*
 * Acts as a text field's change callback: each incoming TextFieldValue is stored in textState,
 * while onValueChange gets the plain text only when it differs from the text held in lastText, so
 * moving the cursor or selection alone reports nothing.
 */
package app.common.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextChangeHandler(
    val onValueChange: (String) -> Unit,
    val textState: MutableState<TextFieldValue>,
    val lastText: MutableState<String>,
    val variant: Int,

    ) : (TextFieldValue) -> Unit {

    // Every variant updates the states and reports a changed text the same way.
    override fun invoke(newValue: TextFieldValue) {
        when (variant) {

            0 -> {
                textState.value = newValue

                val lastValue =
                    lastText.value
                val textToSet = newValue.annotatedString

                val sameText = lastValue == textToSet.text

                // lastText is overwritten only after sameText has been computed; overwriting first
                // would make every comparison equal and no change would ever be reported. Example:
                // lastText "ab" and new text "abc" report "abc".
                lastText.value = textToSet.text

                if (!sameText) {


                    onValueChange(textToSet.text)
                }
            }

            else -> {
                textState.value = newValue

                val lastValue =
                    lastText.value
                val textToSet = newValue.annotatedString

                val sameText = lastValue == textToSet.text

                lastText.value = textToSet.text

                if (!sameText) {
                    onValueChange(textToSet.text)
                }
            }
        }
    }

}
