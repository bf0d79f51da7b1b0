/*
 * Builds, for one upstream value, the flow a chat room collects. Index 0 takes a RoomId and
 * combines that room's messages, that room's state and the network client's connection state
 * through TripleConstructor. Any other index takes a ChatTargetType and picks a message source for
 * the view model's room. invoke makes a fresh instance, stores the collector and the value, and
 * runs invokeSuspend, which passes both to jb0.u_2.s and returns COROUTINE_SUSPENDED when that
 * call does.
 */
package app.chat5

import app.actions.TransformedFlow
import app.chat2.ChatMessageRepository
import app.chat3.ChatTargetType
import app.deposit.ProfitLossMapper
import app.flow.flatTransform
import app.trading.RoomLookupCoroutine
import cache.model.RoomId
import kotlin.NoWhenBranchMatchedException

class ChatLoadCoroutine(
    private val index: Int,
    private val viewModel: ChatRoomViewModel,
    a: v70.a_2<Any?>?,
) : x70.i_2(
    3, a
), e80.l<Any?, Any?, Any?, Any?> {

    /**
     * label drives resumption: 0 on first entry, 1 after jb0.u_2.s suspended, and any other value
     * throws IllegalStateException.
     */
    var label = 0
    var collector: jb0.j_2<Any?>? = null
    var value: Any? = null

    override fun invoke(o: Any?, x: Any?, o1: Any?): Any? {
        // A new instance per call keeps label, collector and value separate for each upstream
        // value.
        return ChatLoadCoroutine(index, viewModel, o1 as v70.a_2<Any?>).apply {
            collector = o as jb0.j_2<Any?>
            value = x
        }.invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (index) {
            0 -> {
                val setupConnectionCoroutine = viewModel
                val dependencies = setupConnectionCoroutine.dependencies
                val localCollector = collector
                val x = value
                val suspended = w70.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        r70.p_2.a(o)
                        val roomId1 = (x as RoomId).value
                        val combined = jb0.u_2.l(
                            dependencies.observeRoomMessages(roomId1),
                            dependencies.observeRoomState(roomId1),
                            setupConnectionCoroutine.networkClient.connectionState,
                            TripleConstructor
                        )
                        // collector and value are cleared before the call that may suspend, so the
                        // suspended instance keeps no reference to them; localCollector still
                        // holds the collector for that call.
                        collector = null
                        value = null
                        label = 1
                        if (jb0.u_2.s(localCollector!!, combined, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        r70.p_2.a(o)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            else -> {
                val setupConnectionCoroutine = viewModel
                // Unlike index 0, the room id comes from the view model, not from the emitted
                // value.
                val roomId1 = setupConnectionCoroutine.roomId
                val localCollector = collector
                val x = value
                val suspended = w70.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        r70.p_2.a(o)
                        val targetType = x as ChatTargetType
                        // Ordinal 0 uses ProfitLossMapper over the room id. Ordinal 1 runs the
                        // ChatMessageRepository store updates through flatTransform with
                        // RoomLookupCoroutine, wraps them in TransformedFlow and passes them to
                        // jb0.u_2.p. Any other ordinal throws NoWhenBranchMatchedException, and
                        // the repository cast throws ClassCastException when dependencies.source
                        // is another type.
                        val flow: jb0.i_2<Any?> = when (targetType.ordinal) {
                            0 -> ProfitLossMapper(
                                18, RoomId(roomId1)
                            )

                            1 -> jb0.u_2.p(
                                TransformedFlow(
                                    flatTransform(
                                        (setupConnectionCoroutine.dependencies.source as ChatMessageRepository).store.updates,
                                        RoomLookupCoroutine(1, roomId1, null)
                                    ), 15
                                )
                            )

                            else -> throw NoWhenBranchMatchedException()
                        }

                        collector = null
                        value = null
                        label = 1
                        if (jb0.u_2.s(localCollector!!, flow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        r70.p_2.a(o)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
        }
    }
}
