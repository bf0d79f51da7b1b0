/*
 * Compose building blocks for a contact verification screen and an edit request's status.
 * showVerificationContent shows a contact value, labelled by its ContactType, in a read-only
 * field, with an optional action button and explanation. showTitledBlock hands the screen state
 * and view model to renderAnimatedForm, with showNoDataContent as the fallback for that contact
 * type. showActionsSection stacks a status card, an optional request info entry, and primary and
 * secondary buttons for active items. The functions share no state: each draws only from its
 * parameters and the theme's composition locals, and every click is passed back to the caller
 * through its lambdas.
 */
package verification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cards.ApplicationStatusCard
import cards.ItemList

import com.litefinance.cabinet.R

import components.AlignedBox
import components.FixedSpacer
import components.PrimaryButton
import components.SecondaryButton

import fields.TextInputField

import app.details.BaseViewModel
import forms.renderAnimatedForm

import app.menu.MenuMarker

import requests.ActiveItem
import account.ContactType
import account.DatedItem
import account.EditRequestInfo

import strings.resolveString

import theme.LocalAppColors
import theme.LocalAppTypography

object VerificationContent {
    @Composable
    fun showVerificationContent(
        contactValue: String,
        showActionButton: Boolean,
        contactType: ContactType,
        onActionClick: () -> Unit,
        modifier: Modifier
    ) {
        Column(
            modifier = modifier.padding(16.dp)
        ) {
            // The when is used as an expression, so it must cover every ContactType constant;
            // adding a constant breaks compilation here and in the two later when blocks until
            // each maps it to a string.
            Text(
                text = stringResource(
                    when (contactType) {
                        ContactType.EMAIL -> R.string.email
                        ContactType.PHONE -> R.string.phone
                    }
                ),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.labelColor,
                style = LocalAppTypography.current.labelStyle
            )

            FixedSpacer(24.dp)

            // The field is disabled and its prefix click does nothing, so the contact is shown but
            // cannot be edited here; maxLines keeps a long email on one line.
            TextInputField(
                item = resolveString(contactValue),
                onPrefixClick = {},
                enabled = false,
                prefix = stringResource(
                    when (contactType) {
                        ContactType.EMAIL -> R.string.email
                        ContactType.PHONE -> R.string.phone
                    }
                ),
                maxLines = 1
            )

            AlignedBox()

            // With showActionButton false, the column holds only the label, the field, the aligned
            // box and the bottom spacer; the button and its description appear or vanish together.
            if (showActionButton) {
                PrimaryButton(
                    onClick = onActionClick,
                    modifier = Modifier.fillMaxWidth()
                ) {
                }

                FixedSpacer(8.dp)

                // The description resource follows the same contact type as the label, so an email
                // contact gets the email description and a phone contact the phone one.
                Text(
                    text = stringResource(
                        when (contactType) {
                            ContactType.EMAIL -> R.string.email_verification_description
                            ContactType.PHONE -> R.string.phone_verification_description
                        }
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = LocalAppColors.current.descriptionColor,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.descriptionStyle
                )
            }

            FixedSpacer(16.dp)
        }
    }

    @Composable
    fun showTitledBlock(
        contactType: ContactType,
        menuMarker: MenuMarker,
        viewModel: BaseViewModel,
        modifier: Modifier
    ) {
        // The menu marker is passed as the form's screen state, and the no-data lambda renders the
        // contact-specific placeholder when the form has nothing to show.
        renderAnimatedForm(
            screenState = menuMarker,
            viewModel = viewModel,
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 16.dp),
            noDataContent = { showNoDataContent(contactType) }
        )
    }

    @Composable
    fun showActionsSection(
        item: DatedItem,
        info: EditRequestInfo?,
        onClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        modifier: Modifier
    ) {
        Column(
            modifier = modifier
        ) {
            FixedSpacer(24.dp)

            ApplicationStatusCard(
                item = item,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )

            // Keyed on info, so the list is rebuilt only when info changes; a null info gives an
            // empty list, and the info section is then skipped entirely.
            val supportItems = remember(info) {
                if (info != null) listOf(info) else emptyList()
            }

            // The 24 dp spacer sits inside the check, so a missing info adds no gap above the
            // buttons.
            if (supportItems.isNotEmpty()) {
                FixedSpacer(24.dp)
                ItemList(
                    items = supportItems,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                )
            }

            // Actions are offered only for items that can still be acted on
            if (item is ActiveItem) {
                // For any item that is not an ActiveItem the column ends after the card and
                // optional info, so neither callback can be triggered.
                FixedSpacer(24.dp)

                PrimaryButton(
                    onClick = onClick,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                ) {
                }

                FixedSpacer(8.dp)

                SecondaryButton(
                    onClick = onSecondaryClick,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                ) {
                }
            }

            // This bottom spacer is added in every case, whether or not the buttons are shown.
            FixedSpacer(16.dp)
        }
    }
}
