/*
 * Renders one of several button bodies, picked by the selector fixed at construction, from the
 * stored text. The untyped scope argument is cast differently per branch. Selectors 2 to 5 expect
 * an ActionButtonScope, and selectors 6 and up expect a ViewState. A scope of the wrong type
 * throws ClassCastException.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.litefinance.cabinet.R

// Composable content chosen by selector; text is the shown label, or an error code for selector 6
class ActionButtonLambda(
    private val text: String,
    private val selector: Int
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (selector) {
            // Selectors 0 and 1 never read scope and differ only in color. Both draw a single
            // line, cut with an ellipsis when it is too long.
            0 -> Text(
                text,
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            1 -> Text(
                text,
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Selectors 2 and 4 draw the same title, and selectors 3 and 5 draw the same subtitle.
            2 -> (scope as ActionButtonScope).Title(text)
            3 -> (scope as ActionButtonScope).Subtitle(text)
            4 -> (scope as ActionButtonScope).Title(text)
            5 -> (scope as ActionButtonScope).Subtitle(text)
            // Code-limit errors lead to support instead of a retry
            6 -> {
                val viewState = scope as ViewState
                // Any other code, including an empty string, gets the retry label. The code text
                // itself is never shown in this branch.
                val label = stringResource(
                    if (text == "LIMIT_RESEND_CODE_EXCEEDED" || text == "LIMIT_ATTEMPT_CODE_EXCEEDED") {
                        R.string.support
                    } else {
                        R.string.retry
                    }
                )
                viewState.ScopeText(label)
            }
            // Selectors 7 and 8 pass the text through unchanged, with the scope's default style.
            7 -> (scope as ViewState).ScopeText(text)
            8 -> (scope as ViewState).ScopeText(text)
            // Selector 9 stacks a normal-weight sell label above the text in bold, both centered
            // horizontally.
            9 -> {
                val viewState = scope as ViewState
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    viewState.ScopeText(stringResource(R.string.sell_button), style = LocalAppTypography.current.body)
                    viewState.ScopeText(text, style = LocalAppTypography.current.bodyBold)
                }
            }
            else -> {
                // Fallback for every selector not matched above, such as 10 or -1. It shows the
                // buy label where selector 9 shows sell.
                val viewState = scope as ViewState
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    viewState.ScopeText(stringResource(R.string.buy_button), style = LocalAppTypography.current.body)
                    viewState.ScopeText(text, style = LocalAppTypography.current.bodyBold)
                }
            }
        }
    }
}
