package app.wallet.ui

import resource2.UiText

// Requests and actions which are failed
data class Fail(override val titleRef: UiText, val descriptionRef: UiText) : MessageSource
