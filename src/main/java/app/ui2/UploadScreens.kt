/*
 * Compose screens and a text resolver for a form flow. renderScreen looks up or creates a
 * FormViewModel in the registry, keyed by the name of the current flow animation. It draws that
 * model inside ScreenContainer and reports the screen to analytics. renderUploadDocuments draws a
 * subtitle, a tappable card with the item's title, and the item's description. resolveText turns a
 * UiText tree into a string, recursing through linked and compound texts.
 */
package app.ui2

import com.litefinance.cabinet.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.chart.ChartIcons
import app.flow.FlowAnimations
import app.flow.FlowCache
import form.FormContent
import ui.state.FormViewModel
import icons.drawablePainter
import registry.LocalViewModelRegistry
import resource2.CompoundRes
import resource2.LinkedRes
import resource2.QtyRes
import resource2.Res
import resource2.StrRes
import resource2.UiText
import spacing.VerticalSpacer
import app.util3.AppColors
import theme.ScreenContainer
import account.RiskAcceptance

object UploadScreens {
    @Composable
    fun renderScreen(
        viewModel: FormViewModel = LocalViewModelRegistry.current.let { registry ->
            val key = FlowAnimations.animationName(FlowAnimations.LocalFlowAnimation.current)
            // The lookup is remembered per registry instance only. It runs again when the registry
            // changes, but not when only the key changes.
            remember(registry) {
                registry.getOrCreate(key, FormViewModel::class, false)
            }
        },
    ) {
        val analytics = FlowCache.LocalAnalytics.current
        
        ScreenContainer(viewModel, !ChartIcons.iconSettings.current) {
            FormContent(viewModel)
        }
        // Keyed on the view model, the tracking call runs when the screen enters composition. It
        // runs again only if a different view model is passed, not on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.trackScreen(analytics)
        }
    }
    
    @Composable
    fun renderUploadDocuments(item: RiskAcceptance, onClick: () -> Unit) {
        Text(
            text = stringResource(R.string.uploadDocuments_subtitle),
            color = AppColors.colors().subtitleText,
            style = AppColors.typography().subtitle,
        )
        VerticalSpacer(24.dp)
        
        // The padding comes after backgroundClickable, so the padded area is inside the background
        // and is part of the tap target that calls onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .backgroundClickable(
                    AppColors.colors().cardBackground,
                    RoundedCornerShape(16.dp),
                    false,
                    onClick,
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = drawablePainter(R.drawable.ic_download_24, 0),
                contentDescription = "download icon",
                modifier = Modifier.size(24.dp),
                tint = AppColors.colors().accentText
            )
            Text(
                text = item.title,
                color = AppColors.colors().accentText,
                style = AppColors.typography().title,
            )
        }
        VerticalSpacer(8.dp)
        Text(
            text = item.description,
            color = AppColors.colors().descriptionText,
            style = AppColors.typography().body,
        )
        VerticalSpacer(24.dp)
    }
    
    @Composable
    fun resolveText(text: UiText): String {
        when (text) {
            is Res -> {
                if (text.formatArgs.isEmpty()) {
                    return stringResource(text.resId)
                } else {
                    return stringResource(text.resId, *text.formatArgs.toTypedArray())
                }
            }
            
            is QtyRes -> {
                if (text.formatArgs.isEmpty()) {
                    // The quantity only picks the plural form. Format arguments fill its
                    // placeholders, so if the text shows the number, the number must also be among
                    // formatArgs.
                    return pluralStringResource(text.resId, text.quantity)
                } else {
                    return pluralStringResource(text.resId, text.quantity, *text.formatArgs.toTypedArray())
                }
            }
            
            is StrRes -> {
                return text.value.toString()
            }
            
            is LinkedRes -> {
                // Parameters are resolved first and handed to the combining function.
                val list = text.params.map { resolveText(it) }
                // The combining function must return a UiText; anything else fails the cast with
                // ClassCastException. Its result is resolved again, so it may itself be linked or
                // compound.
                return resolveText(text.value(list) as UiText)
            }
            
            is CompoundRes -> {
                // Compound text joins the parts' resolved strings in order with no separator. With
                // no parts, the result is an empty string.
                val builder = StringBuilder()
                for (part in text.refs) {
                    builder.append(resolveText(part))
                }
                return builder.toString()
            }
            
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
