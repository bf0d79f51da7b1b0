/*
 * When the flag in the token is true, variant 0 loads "chat_room_list" through the repository and
 * any other variant re-initialises trading. The list itself is ignored.
 */
package app.trading.state

import app.trading.AccountRepository

class ChatRoomListAction(val variant: Int, val field: TradingViewModel) {

    suspend operator fun invoke(
        token:  Pair<List<ChatRoomState>, Boolean>
    ) {
        if (variant == 0) {
            val (_, bool) = token
            if (bool) {
                (field.source.abandoning as AccountRepository).load("chat_room_list")
            }
        } else {
            val (_, bool2) = token
            if (bool2) {
                field.source.initTrading()
            }
        }
    }
}
