/*
 * Shows or hides composable content depending on the UserMode read from LocalUserMode. Every
 * wrapper passes its own predicate to RestrictedContent, which checks it against the current mode
 * and calls the content only on a match. The LazyListScope helpers do the same inside a list item.
 */
package com.garmetor.common.ui.entity.restrictions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode

@Composable
public fun RestrictedContent(predicate: (UserMode) -> Boolean, content: @Composable () -> Unit) {
    // The check runs during composition, so a new LocalUserMode value makes the content appear or
    // disappear on recomposition.
    if (predicate(LocalUserMode.current)) {
        content()
    }
}

@Composable
public fun RegisteredUserModeContent(content: @Composable () -> Unit) {
    RestrictedContent(predicate = { mode -> mode is UserMode.Registered }, content = content)
}

@Composable
public fun OnboardingUserModeContent(content: @Composable () -> Unit) {
    // Matches any mode that is not Registered.
    RestrictedContent(predicate = { mode -> mode !is UserMode.Registered }, content = content)
}

@Composable
public fun NonEuContent(content: @Composable () -> Unit) {
    RestrictedContent(predicate = { mode: UserMode -> !mode.isEu }, content = content)
}

@Composable
public fun EuContent(content: @Composable () -> Unit) {
    RestrictedContent(predicate = { mode: UserMode -> mode.isEu }, content = content)
}

@Composable
public fun RealTradingModeContent(content: @Composable () -> Unit) {
    RestrictedContent(
        predicate = { mode ->
            mode is UserMode.Registered && mode.isInRealTradingMode
        },
        content = content,
    )
}

@Composable
public fun DemoTradingModeContent(content: @Composable () -> Unit) {
    // This is the exact negation of the real-trading predicate, so modes that are not Registered
    // fall here.
    RestrictedContent(
        predicate = { mode ->
            !(mode is UserMode.Registered && mode.isInRealTradingMode)
        },
        content = content,
    )
}

@Composable
public fun TraderModeContent(content: @Composable () -> Unit) {
    RestrictedContent(predicate = { mode -> mode is UserMode.Registered && mode.isTrader }, content = content)
}

@Composable
public fun NonTraderModeContent(content: @Composable () -> Unit) {
    // Both trader checks require Registered, so for other modes neither TraderModeContent nor
    // NonTraderModeContent shows anything.
    RestrictedContent(predicate = { mode -> mode is UserMode.Registered && !mode.isTrader }, content = content)
}

public fun LazyListScope.restrictedContentItem(
    predicate: (UserMode) -> Boolean,
    content: @Composable () -> Unit,
) {
    // The list item is added even when the predicate fails; it then composes nothing.
    item {
        RestrictedContent(predicate = predicate, content = content)
    }
}

public fun LazyListScope.registeredUserModeItem(content: @Composable () -> Unit) {
    restrictedContentItem(predicate = { mode -> mode is UserMode.Registered }, content = content)
}

public fun LazyListScope.onboardingUserModeItem(content: @Composable () -> Unit) {
    // Matches only UserMode.Onboarding instances.
    restrictedContentItem(predicate = { mode -> mode is UserMode.Onboarding }, content = content)
}

public fun LazyListScope.nonEuContentItem(content: @Composable () -> Unit) {
    restrictedContentItem(predicate = { mode: UserMode -> !mode.isEu }, content = content)
}
