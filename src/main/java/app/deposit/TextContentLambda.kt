/*
 * Turns one nullable string into one of many composable renderings, chosen by an integer kind
 * fixed at construction. Each instance is a two-argument function whose invoke switches on kind.
 * Most branches draw text, images, screens or a RemoteViews skeleton from arg using the current
 * theme's colors and typography. Kind 12 instead acts as a predicate on a form field. The first
 * invoke argument is never read and the second is read only for kind 12, so callers can pass
 * anything for branches that ignore them.
 */
package app.deposit

import android.widget.RemoteViews
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.authorprofile.AboutScreenContent
import app.coroutines2.WalletComposables
import app.compose4.InstrumentComposables
import app.flow6.DrawableResources
import app.feature2.FeatureScreens
import app.form3.FormField2
import app.globalsearch.SearchScreens
import app.text2.NameSuffixes
import app.trade.view.TradesBottomSheet
import app.ui.screens.ScreenTitle
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeTextStyles
import app.ui2.AnalyticsActionsListenerCompanion
import app.ui2.ImageComposables
import app.ui2.RemoteViewsSupport
import app.util3.ActionRowKt
import app.widget.ModifierCompanion
import app.widget.balance.SelreLinWidgetKt
import app.screen3.TextKt
import app.work.AccountKind
import com.litefinance.cabinet.R

/**
 * arg is the only data every branch consumes; kind picks the branch once, so the same instance
 * renders the same way on every call.
 */
class TextContentLambda(
    val arg: String?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?): Any? {
        // Results differ by branch: kinds 3 to 6 and 13 to 15 return null, kind 12 returns a
        // Boolean, and every other kind, including the default, falls through to return Unit.
        when (kind) {
            0 -> {
                DepositScreens.QrCodeImage(arg)
            }
            1 -> {
                DepositScreens.SectionTitle(arg)
            }
            2 -> {
                AnalyticsActionsListenerCompanion.Render(arg)
            }
            3 -> {
                WalletComposables.AddWalletScreen(arg)
                return null
            }
            4 -> {
                InstrumentComposables.AnalyticsScreen(arg)
                return null
            }
            5 -> {
                TradesBottomSheet.showTradesSheet(arg)
                return null
            }
            6 -> {
                ScreenTitle.Title(arg)
                return null
            }
            7 -> {
                SelreLinWidgetKt.Label(arg)
            }
            8 -> {
                SearchScreens.showInfoBanner(arg)
            }
            9 -> {
                ActionRowKt.TitledActionRowDefault(arg)
            }
            10 -> {
                // Example: in light mode with arg LIMIT_RESEND_CODE_EXCEEDED this yields
                // img_lego_light_1024; in dark mode with any other arg, null included, it yields
                // img_lightning_dark_1024.
                val errorImageRes = run {
                    val isLightMode = ThemeTextStyles.localTextStyle.current.isLight
                    if (isLightMode) {
                        if (arg == "LIMIT_ATTEMPT_CODE_EXCEEDED" || arg == "LIMIT_RESEND_CODE_EXCEEDED") R.drawable.img_lego_light_1024 else R.drawable.img_lightning_light_1024
                    } else {
                        if (arg == "LIMIT_ATTEMPT_CODE_EXCEEDED" || arg == "LIMIT_RESEND_CODE_EXCEEDED") R.drawable.img_lego_dark_1024 else R.drawable.img_lightning_dark_1024
                    }
                }
                ImageComposables.PainterImage(DrawableResources.painter(errorImageRes, 0), "error image")
            }
            11 -> {
                val typography = FontFamilies.typography
                val color = ThemeTextStyles.localTextStyle.current.textPrimary
                val style = typography.current.caption
                TextKt.Text(
                    text = arg,
                    color = color,
                    style = style,
                )
            }
            12 -> {
                // Used as a match test: true when the field's name equals arg. The comparison uses
                // Kotlin ==, so a null arg matches only a null name. param2 must be a FormField2
                // or the cast throws.
                return (param2 as FormField2).name == arg
            }
            13 -> {
                InstrumentComposables.AnalyticsScreen(arg)
                return null
            }
            14 -> {
                ScreenTitle.Title(arg)
                return null
            }
            15 -> {
                TradesBottomSheet.showTradesSheet(arg)
                return null
            }
            16 -> {
                val typography = FontFamilies.typography
                val color = ThemeTextStyles.localTextStyle.current.textTertiary
                val style = typography.current.body
                TextKt.Text(
                    text = arg,
                    color = color,
                    style = style,
                )
            }
            17 -> {
                FeatureScreens.LabelText(arg)
            }
            18 -> {
                // Same primary body text as the default, but stretched to full width with 16 dp
                // padding on every side.
                val modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp)
                val typography = FontFamilies.typography
                val color = ThemeTextStyles.localTextStyle.current.textPrimary
                val style = typography.current.body
                TextKt.Text(
                    text = arg,
                    modifier = modifier,
                    color = color,
                    style = style,
                )
            }
            19 -> {
                // Unlike kinds 11, 16 and 18, which hand arg to Text even when null, this branch
                // draws nothing for a null arg.
                if (arg != null) {
                    val typography = FontFamilies.typography
                    val color = ThemeTextStyles.localTextStyle.current.textSecondary
                    val style = typography.current.body
                    TextKt.Text(
                        text = arg,
                        color = color,
                        style = style,
                    )
                }
            }
            20 -> {
                Box(
                    Modifier.fillMaxWidth(1.0f),
                    contentAlignment = o2.c_2.e,
                ) {
                    // The shown text is arg after stripSuffixes, not the raw string.
                    val displayName = NameSuffixes.stripSuffixes(arg)
                    val typography = FontFamilies.typography
                    val color = ThemeTextStyles.localTextStyle.current.textPrimary
                    val style = typography.current.body
                    TextKt.Text(
                        text = displayName,
                        color = color,
                        style = style,
                    )
                }
            }
            21 -> {
                AboutScreenContent.Content(arg)
            }
            22 -> {
                // arg is passed as the package name of the RemoteViews, inflated with the
                // widget_skeleton layout and drawn full size.
                val remoteViews = RemoteViews(
                    arg,
                    R.layout.widget_skeleton,
                )
                val modifier = AccountKind.fillMaxSize(ModifierCompanion.Empty)
                RemoteViewsSupport.renderRemoteViews(
                    remoteViews,
                    modifier,
                )
            }
            else -> {
                // Any kind outside 0 to 22 draws arg as primary-colored body text, the same look
                // as kind 20 without the Box or suffix stripping.
                val typography = FontFamilies.typography
                val color = ThemeTextStyles.localTextStyle.current.textPrimary
                val style = typography.current.body
                TextKt.Text(
                    text = arg,
                    color = color,
                    style = style,
                )
            }
        }
        // Reached by every branch that does not return early.
        return Unit
    }

    // The middle argument is ignored; the last one selects the branch.
    constructor(arg: String?, unused: Int, kind: Int) : this(arg, kind)
}
