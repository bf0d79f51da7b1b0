/*
 * Shows a read-only demo of deposit account details. DemoAccountsDetails fills the three slots of
 * AccountSelectorDecorator: a fixed top composable, a fixed divider, and an Account row that shows
 * the caller's title and subtitle. LiteFinanceSource draws a horizontal row with an icon badge
 * next to two stacked lines of text. Neither function holds state, and both take their colors and
 * text styles from AppTheme.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.ui.component.method.AccountSelectorDecorator
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R as TranslationsR

@Composable
fun DemoAccountsDetails(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // Only the bottom slot uses the parameters, while the top and divider slots are fixed. The
    // Account surface rounds only its bottom corners. The decorator's paddingValues are applied
    // after surface, so the background spans the full width and only the content is inset.
    AccountSelectorDecorator(
        topContent = ComposableSingletonsDemoAccountsDetails.demoSource,
        bottomContent = { paddingValues: PaddingValues ->
            Account(
                title = title,
                subtitle = subtitle,
                content = ComposableSingletonsDemoAccountsDetails.demoWallet,
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(
                        shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp),
                        color = AppTheme.colors.surfaceLayer1
                    )
                    .padding(paddingValues),
                chevron = false,
            )
        },
        divider = ComposableSingletonsDemoAccountsDetails.demoArrowDown,
        modifier = modifier
    )
}

@Composable
internal fun LiteFinanceSource(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This spacer and the one at the end of the row give the same 16 dp inset on both sides.
        HSpacer(16.dp)
        // Padding comes before background, so the 44 dp box paints a 36 dp rounded tile. The 24 dp
        // icon is centered in that tile, with 6 dp on each side.
        Box(
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(
                    color = AppTheme.colors.surfaceLayer2,
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // contentDescription is null, so accessibility services skip the icon and rely on the
            // text beside it.
            Icon(
                painter = painterResource(R.drawable.ic_litefinance_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentAccent
            )
        }
        HSpacer(8.dp)
        // weight(1F) gives the text column all the width left after the badge and spacers, so long
        // text stays inside the column and the trailing spacer is not pushed out.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A caption in the secondary color sits 4 dp above the company name, which uses the
            // primary color and body style.
            Text(
                text = stringResource(TranslationsR.string.fromService),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
            VSpacer(4.dp)
            Text(
                text = stringResource(TranslationsR.string.company_name),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )
        }
        HSpacer(16.dp)
    }
}
