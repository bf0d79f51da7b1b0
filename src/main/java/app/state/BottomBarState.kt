package app.state

// ---- BottomBar (Value State) ----
data class BottomBarState(
    val selectedSection: ChatEntry? = null,
    val notifications: Map<ChatEntry, Int> = emptyMap()
)
