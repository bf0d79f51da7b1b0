/*
 * Shows hold information as a full-size screen: a top bar with a close action sits above a padded,
 * vertically scrolling column of fields. Each field becomes one Text whose content, color and
 * style come from three private extension functions. Each function branches over the same three
 * Field kinds, so Title entries stand out from Text and TextList entries.
 */
package com.garmetor.common.feature.finances.ui.root.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.entity.HoldInformation
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The caller's modifier applies only to the outer column. onClose is wired solely to the bar's
 * close action, so the caller decides how to dismiss the screen.
 */
@Composable
internal fun HoldInformer(
    information: HoldInformation,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar lies outside the scrolling column, so it stays fixed while the fields scroll
        // beneath it.
        TopAppBar(
            title = stringResource(R.string.affiliate_holdInformation_title),
            modifier = Modifier,
            actions = { TopAppBar.CloseAction(onClick = onClose) }
        )
        // The horizontal padding comes before verticalScroll, so the content is inset by 16dp and
        // the scroll position is remembered across recompositions.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fields render in list order. An empty list leaves only the bar.
            for (field in information.fields) {
                Text(
                    text = field.toText(),
                    color = field.toTextColor(),
                    style = field.toTextStyle()
                )
                // The spacer follows every field, including the last, so the list ends with 8dp of
                // trailing space.
                VSpacer(8.dp)
            }
        }
    }
}

/**
 * For a TextList, each item goes on its own line: ["a", "b"] becomes "a\nb", and an empty list
 * becomes an empty string.
 */
private fun HoldInformation.Field.toText(): String {
    return when (this) {
        is HoldInformation.Field.Title -> content
        is HoldInformation.Field.Text -> content
        is HoldInformation.Field.TextList -> content.joinToString(separator = "\n")
    }
}

/**
 * Title uses the primary content color, while Text and TextList share the secondary one.
 */
@Composable
@ReadOnlyComposable
private fun HoldInformation.Field.toTextColor(): Color {
    return when (this) {
        is HoldInformation.Field.Title -> AppTheme.colors.contentPrimary
        is HoldInformation.Field.Text -> AppTheme.colors.contentSecondary
        is HoldInformation.Field.TextList -> AppTheme.colors.contentSecondary
    }
}

/**
 * Title uses headline5, while Text and TextList both use caption1, so the two look identical apart
 * from line breaks.
 */
@Composable
@ReadOnlyComposable
private fun HoldInformation.Field.toTextStyle(): TextStyle {
    return when (this) {
        is HoldInformation.Field.Title -> AppTheme.typography.headline5
        is HoldInformation.Field.Text -> AppTheme.typography.caption1
        is HoldInformation.Field.TextList -> AppTheme.typography.caption1
    }
}
