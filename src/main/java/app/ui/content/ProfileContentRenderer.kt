/*
 * Renders one of several small composable views chosen by kind, and the single boolean flag drives
 * what each one shows. The views are a tinted archive icon, a payment screen, a settings section,
 * a row with an on/off label and status dot, a full-name display/hide label, an exit confirmation
 * dialog, or a toggle row. The class acts as a two-argument function. Every kind casts p1 to
 * c2.n_2, and the kinds that check changed bits also cast p2 to Int. Within a branch, flag picks
 * both the resource and the theme color, so flipping it swaps them together.
 */
package app.ui.content

import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTextStyles
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.feature.PaymentScreens
import app.flow6.DrawableResources
import app.account.ui2.AccountComposables
import app.questionnaire2.ExitConfirmationScreens
import analytics5.SettingsSection
import glance.GlanceUtils
import app.ui.resources.StringResources
import com.litefinance.cabinet.R

/**
 * flag is the only input the rendered content depends on. kind is fixed at construction and picks
 * the branch of invoke, and any value outside 0..6 falls through to the toggle row.
 */
class ProfileContentRenderer(
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
    marker: Byte
) : Function2<Any?, Any?, Any?> {

    /**
     * Always builds kind 7, which matches no numbered case, so instances made here only ever
     * render the toggle row for the given flag.
     */
    constructor(unused: Int, flag: Boolean) : this(flag, 7, 0)

    /**
     * Kinds 2, 3 and 6 return null after their call, and every other kind returns Unit. A wrong
     * argument type fails with a ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                // The first argument is bit 0 of changed, and the second is false only when the
                // low two bits equal 2. For example, changed = 6 (binary 110) gives 0 and false,
                // while changed = 7 gives 1 and true. When T returns false, the else branch calls
                // W and nothing is drawn.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Icon and tint both follow flag: on shows ic_archive_on_20 in iconAccent, and
                    // off shows ic_archive_off_20 in iconSecondary.
                    val painter = DrawableResources.painter(
                        if (flag) R.drawable.ic_archive_on_20 else R.drawable.ic_archive_off_20, 0, composer
                    )
                    val color: Long
                    if (flag) {
                        // Each side of the flag test passes its own constant to d0, and both then
                        // reach the single q(false) after the if. So every path here makes one d0
                        // call followed by one q call.
                        composer.d0(-278114711)
                        color = (composer.k(LocalThemeColors) as ThemeColors).iconAccent
                    } else {
                        composer.d0(-278113589)
                        color = (composer.k(LocalThemeColors) as ThemeColors).iconSecondary
                    }
                    composer.q(false)
                    z1.z1_2.a(painter, null, null, color, composer, 48, 4)
                } else {
                    composer.W()
                }
                return Unit
            }
            // Draws exactly what kind 0 draws; only the constants given to d0 differ.
            1 -> {
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val painter = DrawableResources.painter(
                        if (flag) R.drawable.ic_archive_on_20 else R.drawable.ic_archive_off_20, 0, composer
                    )
                    val color: Long
                    if (flag) {
                        composer.d0(1381817590)
                        color = (composer.k(LocalThemeColors) as ThemeColors).iconAccent
                    } else {
                        composer.d0(1381818712)
                        color = (composer.k(LocalThemeColors) as ThemeColors).iconSecondary
                    }
                    composer.q(false)
                    z1.z1_2.a(painter, null, null, color, composer, 48, 4)
                } else {
                    composer.W()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as c2.n_2
                // Kinds 2, 3 and 6 skip the changed-bit check and always wrap their one screen
                // call between a d0 with a branch-specific constant and q(false), passing flag as
                // the first argument.
                composer.d0(-2102007058)
                PaymentScreens.PaymentScreen(flag, null, composer, 2)
                composer.q(false)
                return null
            }
            3 -> {
                val composer = p1 as c2.n_2
                composer.d0(2011849163)
                SettingsSection.renderSection(flag, null, composer, 2)
                composer.q(false)
                return null
            }
            4 -> {
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Row layout node with the state label followed by a status dot
                    val measurePolicy = i1.h1_2.a(i1.j_2.a, o2.c_2.j, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val modifier = o2.a_2.c(composer, o2.m_2.a)
                    val factory = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    // w runs when O is true or when O() differs from keyHash, which was read from
                    // P before h0 was called.
                    if (composer.O || composer.O() != keyHash) {
                        a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, modifier, n3.j_2.d)
                    // Label and dot both follow flag: on gives state_on_short with a statusOn dot,
                    // and off gives state_off_short with a statusOff dot. The text is always
                    // textPrimary in the body style.
                    val stateText = StringResources.stringResource(
                        if (flag) R.string.state_on_short else R.string.state_off_short, composer
                    )
                    val textStyle = (composer.k(LocalThemeTextStyles) as ThemeTextStyles).body
                    z1.a6_2.b(
                        stateText, null,
                        (composer.k(LocalThemeColors) as ThemeColors).textPrimary,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        textStyle,
                        composer, 0, 0, 65530
                    )
                    val dotPainter = DrawableResources.painter(R.drawable.ic_dot_24, 0, composer)
                    val dotColor: Long
                    if (flag) {
                        composer.d0(1374330478)
                        dotColor = (composer.k(LocalThemeColors) as ThemeColors).statusOn
                    } else {
                        composer.d0(1374331662)
                        dotColor = (composer.k(LocalThemeColors) as ThemeColors).statusOff
                    }
                    composer.q(false)
                    z1.z1_2.a(dotPainter, null, null, dotColor, composer, 48, 4)
                    // Unlike every other q call in the class, this one passes true, and it runs
                    // once after both the label and the dot have been emitted.
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Each flag value has its own group key, passed to groupedStringResource along
                    // with the matching resource. true pairs 681084592 with fullName_display, and
                    // false pairs 681088045 with fullName_hide.
                    val groupKey: Int
                    val textRes: Int
                    if (flag) {
                        groupKey = 681084592
                        textRes = R.string.traders_myProfile_fullName_display
                    } else {
                        groupKey = 681088045
                        textRes = R.string.traders_myProfile_fullName_hide
                    }
                    val text = GlanceUtils.groupedStringResource(
                        composer, groupKey, textRes, composer, false
                    )
                    val textStyle = (composer.k(LocalThemeTextStyles) as ThemeTextStyles).body
                    z1.a6_2.b(
                        text, null,
                        (composer.k(LocalThemeColors) as ThemeColors).textPrimary,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        textStyle,
                        composer, 0, 0, 65530
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as c2.n_2
                composer.d0(207647559)
                ExitConfirmationScreens.ExitConfirmationDialog(flag, null, composer, 2)
                composer.q(false)
                return null
            }
            else -> {
                // Reads no p2 and never checks changed bits; it passes c2.b_2.F(1), the cast p1
                // and flag to ToggleRow.
                AccountComposables.ToggleRow(c2.b_2.F(1), p1 as c2.n_2, flag)
                return Unit
            }
        }
    }
}
