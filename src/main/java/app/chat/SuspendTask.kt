/*
 * Runs one suspendable action chosen by an integer kind, first casting the untyped target to the
 * type that kind expects. The three invoke arguments are never read, so each call only triggers
 * the selected action. Branches that read a flow with first() suspend until that flow emits.
 */
package app.chat

import app.cabinet.ui2.NotificationsViewModel
import app.chatroom.ChatRoomViewModel
import app.contest.screen.ContestDependencies
import app.filter2.FriendsViewModel
import app.navigation7.NavViewModel
import app.postdetail.PostDetailViewModel
import app.trading.intent.AccountDetailsViewModel
import debug.tokens.TokenScreen
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import resource2.StrRes

// Shared change handler; [kind] selects the action that runs against [target].
internal class SuspendTask(private val kind: Int, private val target: Any) : suspend (Any?, Any?, Unit) -> Unit {
    override suspend fun invoke(previous: Any?, current: Any?, unit: Unit) {
        // If the target's runtime type doesn't match its kind, the cast throws ClassCastException;
        // any kind outside 0 to 7 falls to the else branch and so expects ContestDependencies.
        when (this.kind) {
            0 -> {
                val repository = target as AuthRepository
                // Waits for the first methods value; a null value or a null allTypes becomes an
                // empty list, so nothing is sent.
                val types = repository.methodsSource.methods.first()?.allTypes ?: emptyList()
                if (types.isNotEmpty()) {
                    repository.send(ShowWithdrawalTypes(types))
                }
            }
            1 -> {
                (target as NotificationsViewModel).analytics.openHome()
            }
            2 -> {
                (target as AccountDetailsViewModel).accountRepository.openStoreListing("com.litefinance.ct")
            }
            3 -> {
                val chatRoomViewModel = target as ChatRoomViewModel
                // Suspends for the first current-room value; a null room means no leave event is
                // emitted.
                val room = chatRoomViewModel.currentRoom.first()
                if (room != null) {
                    val roomId = room.value
                    val chatSocketManager = chatRoomViewModel.chatMessageRepository.socketProvider.socket
                    val jSONObject = JSONObject()
                    // The payload holds only the room's value, under the roomId key.
                    jSONObject.put("roomId", roomId)
                    chatSocketManager.emit("chat_room_leave", jSONObject)
                }
            }
            4 -> {
                val friendsRepository = (target as FriendsViewModel).repository
                // update receives the stored preferences and stores whatever markShown returns.
                friendsRepository.settings.store.update { preferences -> preferences.markShown() }
            }
            5 -> {
                (target as TokenScreen).tokenStore.reload()
            }
            6 -> {
                (target as NavViewModel).repository.openStoreListing("com.google.android.apps.authenticator2")
            }
            7 -> {
                val postDetailViewModel = target as PostDetailViewModel
                // The shared text is built from postId as it is at the moment of invocation.
                val url = "https://broker.example/pulse/post/${postDetailViewModel.postId}"
                postDetailViewModel.navigator.shareText(StrRes(url))
            }
            else -> {
                val contestDependencies = target as ContestDependencies
                // Which listing opens is decided by the contest's cabinet type, read on each call.
                contestDependencies.dependencies.openStoreListing(contestDependencies.cabinetType.packageName)
            }
        }
    }
}
