/*
 * Renders deposit methods as one grouped card inside a lazy list. depositMethodsItems adds one
 * item per Deposit, picks a corner shape from the item's position, and wraps the private Method
 * row in a clickable surface with a top divider. Method lays out the method icon, a text column
 * and a trailing chevron. Whether subtitle() returns a value decides which of its two text lines
 * is emphasised.
 */
package com.garmetor.common.feature.finances.ui.component.deposit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.ui.deposit.extension.methodIcon
import com.garmetor.common.feature.finances.ui.deposit.extension.subtitle
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun Method(
    deposit: Deposit,
    modifier: Modifier = Modifier
) {
    // The row aligns children to the top so the icon lines up with the first text line when the
    // column has two lines.
    Row(
        modifier = modifier.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        HSpacer(16.dp)

        MethodIcon(deposit.methodIcon(), deposit.walletInfo)

        HSpacer(8.dp)

        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a subtitle, the name becomes a secondary caption above a prominent second line.
            // Without one, the name is the primary body1 text.
            Text(
                deposit.name,
                modifier = Modifier.fillMaxWidth(),
                style = deposit.subtitle()
                    .let { if (it == null) AppTheme.typography.body1 else AppTheme.typography.caption1 },
                color = deposit.subtitle()
                    .let { if (it == null) AppTheme.colors.contentPrimary else AppTheme.colors.contentSecondary }
            )

            // A method with a non-blank walletId and no subtitle shows only its name. Returning
            // here also skips the 4 dp spacer.
            if (!deposit.walletId.isNullOrBlank() && deposit.subtitle() == null) return@Column

            VSpacer(4.dp)
            // A method with a non-blank walletId shows its subtitle here. Any other method shows
            // the localized commission label followed by deposit.commission. The style and colour
            // swap mirrors the name line above.
            Text(
                if (!deposit.walletId.isNullOrBlank()) {
                    deposit.subtitle() ?: ""
                } else {
                    "${stringResource(R.string.commission)} ${deposit.commission}"
                },
                modifier = Modifier.fillMaxWidth(),
                style = deposit.subtitle()
                    .let { if (it == null) AppTheme.typography.caption1 else AppTheme.typography.body1 },
                color = deposit.subtitle()
                    .let { if (it == null) AppTheme.colors.contentSecondary else AppTheme.colors.contentPrimary }
            )

        }

        HSpacer(12.dp)
        // The chevron is centred vertically, unlike the top-aligned row, so it stays in the middle
        // when the column grows to two lines.
        Icon(
            painterResource(id = UikitR.drawable.ic_chevron_forward_24),
            null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentTertiary
        )

        HSpacer(16.dp)
    }
}

fun LazyListScope.depositMethodsItems(
    methods: List<Deposit>,
    onClick: (deposit: Deposit) -> Unit
) {
    // Base shape for the whole group; the item at each position copies it with some corners
    // squared.
    val shape = RoundedCornerShape(16.dp)

    items(
        methods.size
    ) { index ->
        val method = methods[index]
        // Only the outer edges of the group keep rounded corners
        val paymentShape = remember(index, methods.size) {
            // With three methods, index 0 keeps only its top corners, index 1 is a plain rectangle
            // and index 2 keeps only its bottom corners. A single method keeps all four corners.
            // The remember keys include methods.size, so a former last item is reshaped when the
            // list grows.
            when {
                methods.size == 1 -> shape
                index == 0 -> shape.copy(
                    bottomEnd = CornerSize(0),
                    bottomStart = CornerSize(0)
                )
                index == methods.lastIndex -> shape.copy(
                    topStart = CornerSize(0),
                    topEnd = CornerSize(0)
                )

                else -> RectangleShape
            }
        }
        // Every row after the first draws a top border to separate it from the row above. A click
        // passes this row's Deposit to onClick.
        Method(
            method,
            modifier = Modifier
                .fillParentMaxWidth()
                .surface(
                    AppTheme.colors.surfaceLayer1,
                    paymentShape,
                    onClick = { onClick(method) }
                )
                .dividerTop(
                    AppTheme.colors.borderRegular,
                    index > 0
                )
        )
    }
}
