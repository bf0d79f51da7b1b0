/*
 * Builds the partnership agreement screen from a view model looked up by key in an
 * IArchComponentContext. Inside a Scaffold, a scrollable column shows the form's load state with a
 * retry, and a button row placed below it submits or closes through the intents.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.partnership

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.TopAppBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PartnershipAgreementScreen(
    archComponentContext: IArchComponentContext,
    viewModel: PartnershipAgreementViewModel = remember {
        // remember has no keys, so the lookup runs once per composition lifetime even if
        // archComponentContext changes.
        archComponentContext.getViewModel("partnership_agreement_vm")
    },
) {
    MviViewModelWrapper(viewModel = viewModel) { state ->
        val intents = intents

        Scaffold(
            topBar = {
                TopAppBar.Title(
                    title = stringResource(id = R.string.partnershipAgreement_title),
                )
            },
        ) { paddingValues ->
            Column {
                // weight(1F) lets this column take the height left by the button row, so the
                // buttons stay at the bottom while only the content scrolls; the inner padding
                // comes after verticalScroll and so scrolls with the content.
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .weight(1F)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            top = Dimens.Spacing8,
                            end = Dimens.Spacing12,
                            start = Dimens.Spacing12,
                            bottom = Dimens.Spacing8,
                        ),
                ) {
                    // Retry calls fetchForm on the view model directly, not through an intent.
                    FormContentLoadState(
                        contentState = state.formState,
                        retry = {
                            viewModel.fetchForm()
                        },
                    ) {
                        FormContent.Text(
                            text = coreDefaultBehaviorRenderer(),
                        )
                    }
                }

                RowButtonsWithConfirm(
                    isFormValid = state.isFormParamsValid,
                    onSubmit = { intents.handleSubmitAction() },
                    onClose = { intents.navigateBack() },
                )
            }
        }
    }
}
