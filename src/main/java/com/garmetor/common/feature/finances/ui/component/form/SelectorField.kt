/*
 * Draws a selector row for a card payment method: a title indented 16dp, then, 8dp below it, a
 * decorated field showing the method name, its commission in parentheses, and a chevron. The whole
 * decorated field is clickable and calls onClick. The component keeps no selection state, so a
 * different method appears only when the caller passes a new CardMethod.
 */
package com.garmetor.common.feature.finances.ui.component.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.entity.CardMethod
import com.garmetor.uikit.R
import com.garmetor.uikit.component.icon.AppIcon
import com.garmetor.uikit.component.textfield.FieldDecoration
import com.garmetor.uikit.theme.AppTheme

@Composable
fun CardMethodSelectorField(
    title: String,
    method: CardMethod,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = title,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2
        )
        // The click handler is set on the decorated field, not on the title, so tapping the title
        // does nothing. Commission is inserted by string interpolation, so it appears as its
        // toString renders it. For example, a name of Card with a commission of 1.5 shows as "Card
        // (1.5)".
        FieldDecoration(
            content = {
                Text(
                    text = "${method.name} (${method.commission})",
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1
                )
            },
            modifier = Modifier.clickable(onClick = onClick),
            trailing = {
                AppIcon(
                    painter = painterResource(R.drawable.uikit_ic_chevron),
                    color = AppTheme.colors.contentSecondary
                )
            }
        )
    }
}
