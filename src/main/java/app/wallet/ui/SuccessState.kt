package app.wallet.ui

import resource2.UiText

// Requests and actions which are success
data class Success(override val titleRef: UiText) : MessageSource
