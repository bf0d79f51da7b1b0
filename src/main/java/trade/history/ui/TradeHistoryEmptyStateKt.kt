/*
 * Two UI functions for trade history. EmptyState lays out a padded column with a title, a centred
 * description and a full-width primary button. HistoryList places content built from the history
 * inside a bottom sheet. Each folds per-argument checks into a dirty int, runs its body only when
 * T accepts it, and otherwise calls W. Afterwards, when u returns a scope, it stores on that scope
 * an object built from the same arguments and the original changed.
 */
package trade.history.ui

import app.ui.compose2.BottomSheetContent
import app.ui.compose2.ButtonKt
import app.ui.compose2.ComposeComponents
import com.litefinance.cabinet.R
import app.ui.theme.ThemeColorLocals
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.chart.model.TradeHistory

// Content of the action button shown under the empty state texts
val emptyStateButtonContent: k2.b_2 = k2.b_2(qi.a_2(9), false, 243903857)

fun EmptyState(changed: Int, composer: c2.n_2, onClick: () -> Unit, modifier: o2.p_2) {
    composer.f0(-850273572)
    // onClick adds 4 or 2 and modifier adds 32 or 16. Example: changed 0 with both checks false
    // gives 18, and 18 and 0x13 = 18, so T gets false.
    val dirty = changed or (if (composer.i(onClick)) 4 else 2) or (if (composer.g(modifier)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        // Column node: title, description and a full-width action button
        val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifier, 16)
        val measurePolicy = i1.v_2.a(i1.j_2.e, o2.c_2.n, composer, 54)
        val compoundKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = o2.a_2.c(composer, paddedModifier)
        val constructor = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setCompositeKeyHash = n3.j_2.g
        if (composer.O || composer.O() != compoundKeyHash) {
            a1.a_2.w(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        c2.b_2.B(composer, materializedModifier, n3.j_2.d)
        val title = v20.a_2.c(R.string.no_results_found, composer)
        val typographyLocal = ThemeTextStyles.LocalTypography
        // The casts fail if the typography or colors local holds another type.
        val titleStyle = (composer.k(typographyLocal) as ThemeTypography).title
        val colorsLocal = ThemeColorLocals.LocalColors
        z1.a6_2.b(
            title, null, (composer.k(colorsLocal) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0,
            false, 0, 0, titleStyle, composer, 0, 0, 65530
        )
        ComposeComponents.VerticalSpacer(12, null, composer, 6)
        val description = v20.a_2.c(R.string.account_tradeHistory_emptyState_description, composer)
        val descriptionStyle = (composer.k(typographyLocal) as ThemeTypography).body
        // Description text is centred
        z1.a6_2.b(
            description, null, (composer.k(colorsLocal) as ThemeColors).textPrimary, 0L, null, 0L, null,
            j4.k_2(3), 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 65018
        )
        ComposeComponents.VerticalSpacer(32, null, composer, 6)
        // Only dirty's low bits (mask 0xe) reach the button, and it sizes itself with its own
        // fill-width modifier rather than modifier.
        ButtonKt.PrimaryButton(
            onClick, androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0f), false, false, null, null, null, null,
            emptyStateButtonContent, composer, (dirty and 0xe) or 0x6000030, 252
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // The stored object gets the original changed, not dirty.
        scope.d = aw.f_2(onClick, modifier, changed, 7)
    }
}

fun HistoryList(
    history: TradeHistory,
    state: ComposeComponents,
    visible: Boolean,
    onItemSelected: (Any?) -> Unit,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
    modifier: o2.p_2,
    composer: c2.n_2,
    changed: Int
) {
    composer.f0(1564892408)
    // Bit pairs in argument order: history 4/2, state 32/16, visible 256/128, onItemSelected
    // 2048/1024, onAction 16384/8192, onDismiss 131072/65536, modifier 1048576/524288.
    val dirty = changed or (if (composer.g(history)) 4 else 2) or (if (composer.g(state)) 32 else 16) or
        (if (composer.h(visible)) 256 else 128) or (if (composer.i(onItemSelected)) 2048 else 1024) or
        (if (composer.i(onAction)) 16384 else 8192) or (if (composer.i(onDismiss)) 131072 else 65536) or
        (if (composer.g(modifier)) 1048576 else 524288)
    // With changed 0 and every check false, dirty is 599186, and 599186 and 0x92493 = 599186, so T
    // gets false.
    if (composer.T(dirty and 1, (0x92493 and dirty) != 599186)) {
        // The content lambda captures history, onAction, state and onItemSelected, while visible,
        // onDismiss and modifier go straight to BottomSheet.
        val content = k2.c_2.e(-103403885, true, bk.e_2(history, onAction, state, onItemSelected, 9), composer)
        val shifted = dirty shr 12
        BottomSheetContent.BottomSheet(
            visible, onDismiss, modifier, null, 0.0f, null, null, content, composer,
            (shifted and 0x380) or (((dirty shr 6) and 0xe) or 0xc00000 or (shifted and 0x70)), 120
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // changed, not dirty, is passed on.
        scope.d = a20.a_2(history, state, visible, onItemSelected, onAction, onDismiss, modifier, changed)
    }
}
