/*
 * Draws the screen that shows the state of a submitted KYC application and connects it to its view
 * model. renderApplicationInfo lays out a card with the sent date and a status row. It adds a
 * service-conditions cell for the political exposure section and buttons chosen by the item's
 * state, which call back into ApplicationInfoActions. renderApplicationScreen resolves an
 * ApplicationInfoViewModel from the dependency scope and hosts ApplicationInfoContent inside
 * ViewModelScreen. It then starts observing navigation in an effect tied to that view model.
 */
package app.cabinet.application

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.di.LocalDependencyScope
import app.kyc.Approved
import account.DatedItem
import app.kyc.InProgress
import account.KycSection
import app.kyc.NotConfirmed
import app.kyc.Rejected
import app.navigation.LocalNavigator
import app.navigation.LocalScreen
import app.navigation.screenKey
import app.ui.AppTheme
import app.ui.ViewModelScreen
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.components.SeparatorLine
import app.ui.components.VerticalSpace
import app.ui.displayDateFormatter
import app.ui.elements.ActionCell
import app.ui.elements.roundedSurface
import app.ui.icons.iconPainter
import app.ui.locals.LocalIsEmbedded
import app.ui.statusColor
import app.ui.statusIconRes
import app.ui.statusTitleRes
import com.litefinance.cabinet.R
import kotlin.NoWhenBranchMatchedException

/**
 * The button block accepts only InProgress, Approved or Rejected items, so any other item,
 * NotConfirmed included, throws NoWhenBranchMatchedException during composition.
 */
@Composable
public fun renderApplicationInfo(
    section: KycSection,
    item: DatedItem,
    actions: ApplicationInfoActions,
) {
    Column {
        Column(
            modifier = Modifier.roundedSurface(
                color = AppTheme.colors.cardBackground,
                shape = RoundedCornerShape(16.dp),
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = stringResource(R.string.applicationInfo_cell_sentDate),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary,
                )
                // An item with no date still gets this text, set to an empty string, so the
                // caption is followed by a blank line instead of disappearing.
                Text(
                    text = item.date()?.format(displayDateFormatter()) ?: "",
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )
            }
            SeparatorLine(modifier = Modifier.padding(start = 16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the texts the width left after the icon, and with one
                // ellipsized line each, a long title cannot push the icon out of the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = stringResource(R.string.status),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The first two sections use the shared status title, the third one its own texts
                    val statusTitle = when (section.ordinal) {
                        // Sections are matched by ordinal, so reordering the KycSection entries
                        // changes which titles apply, and an ordinal past 2 throws; for example,
                        // ordinal 2 with a Rejected item shows applicationRejected.
                        0, 1 -> statusTitleRes(item)
                        2 -> when (item) {
                            is NotConfirmed -> R.string.profile_verification_notConfirmed
                            is Rejected -> R.string.applicationRejected
                            is InProgress -> R.string.applicationInProgress
                            is Approved -> R.string.applicationApproved
                            else -> throw NoWhenBranchMatchedException()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Text(
                        text = stringResource(statusTitle),
                        style = AppTheme.typography.body,
                        color = statusColor(item),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The icon and the title both use statusColor(item), so they share one tint for
                // each state.
                Icon(
                    painter = iconPainter(statusIconRes(item), 0),
                    contentDescription = null,
                    tint = statusColor(item),
                )
            }
        }
        VerticalSpace(24.dp)
        // Only the political exposure section gets this cell, and its click passes the section to
        // onServiceConditionsClick, followed by a 24 dp gap before the buttons.
        if (section == KycSection.PoliticalExposure) {
            ActionCell(
                R.string.applicationInfo_cell_serviceConditions,
                modifier = Modifier.roundedSurface(
                    color = AppTheme.colors.cardBackground,
                    shape = RoundedCornerShape(16.dp),
                    onClick = { actions.onServiceConditionsClick(section) },
                ),
            )
            VerticalSpace(24.dp)
        }
        // InProgress shows no button. Approved shows close everywhere except the political
        // exposure section. Rejected shows close above resubmit with an 8 dp gap.
        when (item) {
            is InProgress -> Unit
            is Approved -> {
                if (section != KycSection.PoliticalExposure) {
                    PrimaryButton(
                        onClick = actions.onClose,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = stringResource(R.string.applicationInfo_button_close))
                    }
                }
            }
            is Rejected -> {
                SecondaryButton(
                    onClick = actions.onClose,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.applicationInfo_button_close))
                }
                VerticalSpace(8.dp)
                PrimaryButton(
                    onClick = actions.onResubmit,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.applicationInfo_button_resubmit))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * fragments is the section being shown; it and login are passed to resolveViewModel as parameters
 * in that order.
 */
@Composable
public fun renderApplicationScreen(
    fragments: KycSection,
    login: Boolean,
    viewModel: ApplicationInfoViewModel = run {
        val parameters = arrayOf<Any>(fragments, login)
        val scope = LocalDependencyScope.current
        val key = screenKey(LocalScreen.current)
        // Because remember is keyed only on scope, the view model is resolved once per dependency
        // scope, and a later change to fragments or login alone does not resolve a new one.
        remember(scope) {
            scope.resolveViewModel(
                key,
                ApplicationInfoViewModel::class,
                false,
                *parameters,
            ) as ApplicationInfoViewModel
        }
    },
) {
    val navigator = LocalNavigator.current
    // ViewModelScreen gets true only when LocalIsEmbedded is false.
    ViewModelScreen(viewModel, !LocalIsEmbedded.current) {
        ApplicationInfoContent(fragments, viewModel)
    }
    // Keyed on the view model, observation starts once per instance and restarts only when the
    // instance changes; a different navigator on its own does not restart it.
    LaunchedEffect(viewModel) {
        viewModel.observeNavigation(navigator)
    }
}
