/*
 * Holds six composable lambdas for lazy list items: three add a 24 dp vertical spacer and three
 * pass a translated string to Title. Because they live in an object, each lambda is created once
 * and reused on every composition.
 */
package com.garmetor.common.feature.finances.ui.component.deposit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.garmetor.uikit.component.VSpacer
import com.garmetor.core.translations.R

object ComposableSingletonsDepositMethodsListKt {
    /**
     * The three spacer lambdas are identical, but each has its own field, so callers pick one by
     * name.
     */
    internal val `lambda$585676337`: @Composable LazyItemScope.() -> Unit = {
        VSpacer(24.dp)
    }
    internal val `lambda$541191386`: @Composable LazyItemScope.() -> Unit = {
        VSpacer(24.dp)
    }
    internal val `lambda$1712400057`: @Composable LazyItemScope.() -> Unit = {
        VSpacer(24.dp)
    }
    /**
     * stringResource looks up the text during composition, so the title follows the current
     * locale.
     */
    internal val `lambda$571487182`: @Composable LazyItemScope.() -> Unit = {
        Title(
            stringResource(R.string.myWallets)
        )
    }
    internal val `lambda$-2142466452`: @Composable LazyItemScope.() -> Unit = {
        Title(
            stringResource(R.string.popular)
        )
    }
    internal val `lambda$609568326`: @Composable LazyItemScope.() -> Unit = {
        Title(
            stringResource(R.string.selectFinancialMethod_deposit_group_all_title)
        )
    }
}
