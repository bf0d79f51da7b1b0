/*
 * Builds a one-time screen event that shows a bottom sheet after a demo deposit succeeds, with the
 * credited amount, a subtitle and two buttons. The event lambda receives the screen's ViewIntents.
 * The close action, the Done button and the system back press all lead to navigateBack. The close
 * action and Done also call dismissEventPresentation first. The primary button only dismisses the
 * sheet. The layout is one centered column: the top bar, an icon tile, the amount, the subtitle, a
 * spacer, then the buttons at the bottom.
 */
@file:JvmName("ViewEventKt")

package com.garmetor.common.feature.finances.ui.deposit.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.money.format
import com.garmetor.core.translations.R as translationsR
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.R
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.event.ModalBottomSheet
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.mvi.event.ScreenViewEvent

/**
 * The amount is captured when the event is created and is only formatted when the sheet is
 * composed, using Money.format with a fixed "+ " prefix.
 */
fun operationSuccess(amount: Money): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
    ModalBottomSheet {
        // System back goes straight to navigateBack, the same intent used by the close action and
        // the Done button.
        OnBackPressedHandler(intents.navigateBack)

        // navigationBarPaddings keeps the column's content, including the bottom buttons, clear of
        // the system navigation bar, and the horizontal padding applies to every child.
        Column(
            modifier = Modifier
                .navigationBarPaddings()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The sheet is dismissed before navigateBack fires, so the event presentation is ended
            // before the screen leaves.
            TopAppBar(
                actions = {
                    TopAppBar.CloseAction(
                        onClick = {
                            dismissEventPresentation()
                            intents.navigateBack()
                        },
                    )
                },
            )

            VSpacer(16.dp)

            // Padding is applied before surface, so the rounded background fills only the inner
            // 56dp of the 64dp box (64 minus 4 on each side), and the 36dp icon is centered inside
            // it.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .padding(4.dp)
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_wallet_bulk_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp),
                    tint = AppTheme.colors.contentAccent,
                )
            }

            VSpacer(40.dp)

            // The text is always prefixed with "+ " and colored with the positive content color.
            Text(
                text = "+ ${amount.format()}",
                color = AppTheme.colors.contentPositive,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline5,
            )

            VSpacer(8.dp)

            // This subtitle gets 16dp more horizontal padding on top of the column's padding, and
            // long text is cut with an ellipsis.
            Text(
                text = stringResource(id = translationsR.string.finance_actions_demo_account_replenishment_subtitle),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentTertiary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.body2,
            )

            WSpacer()

            // Only closes the sheet, leaving the user on the deposit screen
            PrimaryButton(
                onClick = this@ModalBottomSheet::dismissEventPresentation,
                modifier = Modifier.fillMaxWidth(),
                content = { Text(text = stringResource(id = translationsR.string.finance_actions_demo_account_replenishment_repeat)) },
            )

            VSpacer(8.dp)

            // Done does the same as the top bar close action: it dismisses the sheet, then
            // navigates back.
            SecondaryButton(
                onClick = {
                    dismissEventPresentation()
                    intents.navigateBack()
                },
                modifier = Modifier.fillMaxWidth(),
                content = { Text(text = stringResource(id = translationsR.string.common_done)) },
            )

            VSpacer(16.dp)
        }
    }
}
