/*
 * Picks the toolbar icon and the body of the two-factor setup screen from the current SetupStep.
 * Both composables branch on the same step value. A caller that passes one step to each keeps the
 * icon and the body in step with each other.
 */
package app.navigation7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.CabinetComposables
import app.ui.compose2.styledButton
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import com.litefinance.cabinet.R

@Composable
fun TwoFactorNavigationIcon(action: GoogleAuthenticator2, component: TwoFactorSetupTracker.SetupStep) {
    // Both branches pass the same action.close callback. Only the composable that draws it
    // differs: CloseButton for INSTALL and Panel for SETUP.
    when (component) {
        TwoFactorSetupTracker.SetupStep.INSTALL -> CabinetComposables.CloseButton(action.close)
        TwoFactorSetupTracker.SetupStep.SETUP -> CabinetComposables.Panel(action.close)
    }
}

@Composable
fun TwoFactorSetupContent(action: GoogleAuthenticator2, component: TwoFactorSetupTracker.SetupStep) {
    when (component) {
        // SETUP shows only a centered, full-width instruction text with no button.
        TwoFactorSetupTracker.SetupStep.SETUP -> {
            Text(
                text = stringResource(R.string.twoFactorAuth_google_setup_instruction),
                modifier = Modifier.fillMaxWidth(1f),
                color = ThemeColors.primaryText,
                textAlign = TextAlign.Center,
                style = ThemeTypography.bodyStyle,
            )
        }
        TwoFactorSetupTracker.SetupStep.INSTALL -> {
            // INSTALL stacks the instruction and the install button, centered, with 12 dp between
            // them.
            Column(
                modifier = Modifier.fillMaxWidth(1f),
                verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment
                    .CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.twoFactorAuth_google_install_instruction),
                    color = ThemeColors.primaryText,
                    textAlign = TextAlign.Center,
                    style = ThemeTypography.bodyStyle
                )

                // Tapping the button runs action.installAction. The label comes from string
                // resources.
                styledButton(onClick = action.installAction) {
                    Text(text = stringResource(R.string.twoFactorAuth_google_install))
                }
            }
        }
    }
}
