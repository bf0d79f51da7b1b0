/*
 * Declares the two named intents the crypto deposit result screen raises: navigating back and
 * copying the address.
 */
package com.garmetor.common.feature.finances.ui.deposit.result.crypto

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

public class ViewIntents : BaseViewIntents() {
  public val navigateBack: UiIntentFactory0 = intent("navigateBack")

  public val copyAddress: UiIntentFactory0 = intent("copyAddress")
}
