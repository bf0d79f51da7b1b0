/*
 * Runs a chat room action on the fullscreen image url of a ChatViewState. Index 0 shares the url
 * through shareLauncher.launch, wrapped in StrRes. Any other index copies it with
 * shareLauncher.copyText and then, below API 33, shows a snackbar through the view model. Both do
 * nothing when the url is null. invoke builds a fresh instance from its first and fourth arguments
 * only and runs invokeSuspend.
 */
package app.chat5

import android.os.Build
import app.feedback2.SnackbarContent
import resource2.StrRes
import app.ui2.StatusFilters
import com.litefinance.cabinet.R

class CopyUrlCoroutine(
    private val index: Int,
    private val viewModel: ChatRoomViewModel,
    a: v70.a_2<Any?>?,
) : x70.i_2(
    4, a
), e80.m_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * label is 0 on first entry and 1 after a suspended share or copy; any other value throws
     * IllegalStateException.
     */
    var label = 0
    var state: ChatViewState? = null

    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        return CopyUrlCoroutine(index, viewModel, o4 as v70.a_2<Any?>).apply {
            state = o1 as ChatViewState
        }.invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (index) {
            0 -> {
                val w = state
                val suspended = w70.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        r70.p_2.a(o)
                        val url = w!!.fullscreenImageUrl
                        if (url != null) {
                            val shareLauncher = viewModel.shareLauncher
                            val entry = StrRes(url)
                            // state is cleared before the call that may suspend, so the suspended
                            // instance does not hold the view state.
                            state = null
                            label = 1
                            if (shareLauncher.launch(entry, this) === suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> {
                        r70.p_2.a(o)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                val w = state
                val suspended = w70.a_2.COROUTINE_SUSPENDED
                val setupConnectionCoroutine = viewModel
                when (label) {
                    0 -> {
                        r70.p_2.a(o)
                        // A null url returns before the copy, so no snackbar is shown either.
                        val url = w!!.fullscreenImageUrl ?: return Unit
                        val shareLauncher = setupConnectionCoroutine.shareLauncher
                        state = null
                        label = 1
                        if (shareLauncher.copyText(url, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        r70.p_2.a(o)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Android 13+ confirms clipboard copies itself
                if (Build.VERSION.SDK_INT < 33) {
                    setupConnectionCoroutine.showSnackbar(
                        SnackbarContent(
                            StatusFilters.singleFilter(R.string.chatRoom_roomAction_copyChatUrlSnack),
                            null,
                            null,
                            62
                        )
                    )
                }
                return Unit
            }
        }
    }
}
