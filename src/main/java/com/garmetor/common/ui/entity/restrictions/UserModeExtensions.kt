/*
 * Composable helpers that adapt the UI to the user mode read from LocalUserMode: a registration
 * banner for any user who is not registered, and the company name picked by the mode's isEu flag,
 * given either as a resolved string or as a TextRef.
 */
package com.garmetor.common.ui.entity.restrictions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.LocalUiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle

import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

@Composable
public fun OnboardingUserModeBanner(modifier: Modifier = Modifier) {
    // A Registered user gets no banner; every other mode falls through to else and sees it.
    when (LocalUserMode.current) {
        is UserMode.Registered -> Unit
        else -> {
            // Read here during composition, because the onClick lambda runs outside composition
            // and cannot read composition locals.
            val actionsMediator = LocalUiActionsMediator.current
            Banner(
                modifier = modifier,
                title = stringResource(R.string.completeRegistration_title),
                description = stringResource(R.string.completeRegistration_description),
                iconRes = UiKitR.drawable.ic_warning_error_24,
                style = BannerStyle.Warning,
                onClick = { actionsMediator.accept(UiMessage.Action.Registration) },
            )
        }
    }
}

@Composable
@ReadOnlyComposable
public fun rememberRegionalCompanyName(): String {
    return stringResource(
        if (LocalUserMode.current.isEu) {
            R.string.company_name_eu
        } else {
            R.string.company_name
        }
    )
}

@Composable
@ReadOnlyComposable
public fun rememberRegionalCompanyNameRef(): TextRef {
    // Same choice as rememberRegionalCompanyName, but returns a TextRef to the resource instead of
    // the resolved string.
    return resRef(
        if (LocalUserMode.current.isEu) {
            R.string.company_name_eu
        } else {
            R.string.company_name
        }
    )
}
