/*
 * Composable wrapper that picks how StatusContent lays out a tab section, chosen by variant.
 * Variants 0 and 3 add top padding, and variant 3 also places FixedSpacer(16, null) after the
 * content. Every other variant calls StatusContent without a modifier.
 */
package app.zalmevik.ui2

import app.ui.compose2.ComposeComponentsKt
import app.ui.compose2.EmptyAction
import app.ui.compose2.FixedSpacer
import app.ui.compose2.StatusContent
import app.ui2.TabScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class TabSectionLambda(
    private val tabLayout: ComposeComponentsKt,
    private val content: () -> Unit,
    private val variant: Int
) {
    @Composable
    fun invoke(scope: TabScope) {
        when (variant) {
            0 -> {
                // No top gap when there is nothing above the content
                val topPadding = if (tabLayout == EmptyAction) 0f else 24f
                // For example, any tabLayout other than EmptyAction gives 24.dp of top padding,
                // while EmptyAction gives 0.dp.
                val modifier = Modifier.padding(top = topPadding.dp)
                StatusContent(tabLayout, content, modifier)
            }
            1 -> StatusContent(tabLayout, content)
            2 -> StatusContent(tabLayout, content)
            3 -> {
                val topPadding = if (tabLayout == EmptyAction) 0f else 24f
                val modifier = Modifier.padding(top = topPadding.dp)
                StatusContent(tabLayout, content, modifier)
                // The spacer comes after StatusContent, so its gap sits below the section rather
                // than above it.
                FixedSpacer(16, null)
            }
            4 -> StatusContent(tabLayout, content)
            else -> StatusContent(tabLayout, content)
        }
    }
}
