package app.wallet.ui

import resource2.UiText

// Requests and actions which have to be processed
data class Process(override val titleRef: UiText, val descriptionRef: UiText) : MessageSource
