/*
 * Supplies fixed item lambdas for the bank-details list: a title, a description, vertical spacers
 * of 8, 16, 24 and 96 dp, and a button label with a share icon. Each item lambda has the
 * LazyItemScope-with-Int shape, so it can be passed directly as lazy-list item content. Each one
 * forwards its receiver to a private composable. The texts come from the shared translations
 * resources, while the button icon comes from this feature's own resources.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.ui.R
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.TextWithIcon
import com.garmetor.uikit.theme.AppTheme

internal object ComposableSingletonsBankDetails {
    /**
     * Adds a fixed 16 dp of vertical space; this value is not used by any other spacer in this
     * object.
     */
    val topSpacer: @Composable LazyItemScope.(Int) -> Unit = { topSpacerItem(this) }

    @Composable
    private fun topSpacerItem(lazyItemScope: LazyItemScope) {
        Spacer(Modifier.height(16.dp))
    }

    val title: @Composable LazyItemScope.(Int) -> Unit = { titleItem(this) }

    @Composable
    private fun titleItem(lazyItemScope: LazyItemScope) {
        // The heading uses the headline5 style in the primary content colour; the description
        // below uses body2 in the secondary colour.
        Text(
            text = stringResource(TranslationsR.string.accountRequisites_title),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5
        )
    }

    val spacer: @Composable LazyItemScope.(Int) -> Unit = { spacerItem(this) }

    @Composable
    private fun spacerItem(lazyItemScope: LazyItemScope) {
        Spacer(Modifier.height(8.dp))
    }

    val description: @Composable LazyItemScope.(Int) -> Unit = { descriptionItem(this) }

    @Composable
    private fun descriptionItem(lazyItemScope: LazyItemScope) {
        Text(
            text = stringResource(TranslationsR.string.accountRequisites_description),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.body2
        )
    }

    /**
     * Both gap and sectionSpacer produce 24 dp. They are separate lambdas, so changing one height
     * leaves the other unchanged.
     */
    val gap: @Composable LazyItemScope.(Int) -> Unit = { gapItem(this) }

    @Composable
    private fun gapItem(lazyItemScope: LazyItemScope) {
        Spacer(Modifier.height(24.dp))
    }

    val sectionSpacer: @Composable LazyItemScope.(Int) -> Unit = { sectionSpacerItem(this) }

    @Composable
    private fun sectionSpacerItem(lazyItemScope: LazyItemScope) {
        Spacer(Modifier.height(24.dp))
    }

    val bottomSpacer: @Composable LazyItemScope.(Int) -> Unit = { bottomSpacerItem(this) }

    @Composable
    private fun bottomSpacerItem(lazyItemScope: LazyItemScope) {
        // This is the tallest spacer here at 96 dp, six times the 16 dp one.
        Spacer(Modifier.height(96.dp))
    }

    /**
     * The receiver is ButtonScope, so this fills a button's content slot. TextWithIcon is called
     * on that scope with the save label and the share icon.
     */
    val saveRequisites: @Composable ButtonScope.() -> Unit = { saveRequisitesButton(this) }

    @Composable
    private fun saveRequisitesButton(buttonScope: ButtonScope) {
        buttonScope.TextWithIcon(
            stringResource(TranslationsR.string.saveRequisites),
            R.drawable.ic_share_24
        )
    }
}
