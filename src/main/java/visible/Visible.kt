package visible

import app.transaction.ScreenContent

/**
 * Screen state that shows [content].
 */
data class Visible(val content: ScreenContent) : ScreenState
