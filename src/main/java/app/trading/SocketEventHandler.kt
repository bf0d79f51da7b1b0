/*
 * Runs one of several unrelated jobs for a single suspend callback, chosen by caseIndex: reacting
 * to socket lifecycle events, starting an amount sync task, wiring a router to a flow component,
 * starting two jobs over shared state, turning a file pick result into an UploadedFile or a
 * permission request, and writing or clearing a preference. Each instance stores up to four
 * untyped arguments at construction, and each branch casts them and the incoming value to the
 * types it expects. A mismatch between arguments and case index therefore fails on a cast.
 */
package app.trading

import android.content.Context
import android.graphics.BitmapFactory
import app.trading.AccountRepository
import trading.TradingDataSource
import app.files.CameraPermissionRequired
import app.document.FileItem
import app.files.FileItemType
import app.files.FilePickError
import app.flow.operators.OperatorFlow
import permissions.PermissionManager
import app.permission.CameraKind
import app.result.Failure
import app.result.PickResult
import app.result.Success
import app.routing.NavigationEventMapper
import app.routing.flow.FlowComponent
import app.routing.flow.FlowRouter
import app.scoped.ScopedSyncClient
import app.settings.SettingsCache
import app.model.ClosedEvent
import app.model.ConnectionLostEvent
import app.model.Disconnected
import app.model.Message2
import app.model.ReconnectedEvent
import socket.SocketConnectCredentials
import app.socket.SocketEvent
import app.tasks.AmountSyncTask
import app.form3.UploadedFile
import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel
import app.coroutine.state.b0_2
import app.coroutine.state.c0_2
import app.coroutine.state.e0_2
import java.math.BigDecimal
import org.json.JSONObject

/**
 * Because it implements suspend (Any?) -> Unit, an instance can be passed wherever such a function
 * is expected, and any caseIndex outside 0 to 4 takes the preferences branch.
 */
class SocketEventHandler private constructor(
    private val caseIndex: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Fixes caseIndex at 1 and fills arg0, which only branch 1 reads.
     */
    constructor(
        dataSource: TradingDataSource,
        amount: BigDecimal,
        accountRepository: AccountRepository,
        account: f80.e0_2,
    ) : this(1, dataSource, amount, accountRepository, account)

    /**
     * Shifts its arguments into arg1 to arg3 and leaves arg0 null, so it fits every branch except
     * 1.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, caseIndex: Int) : this(caseIndex, null, arg1, arg2, arg3)

    override suspend fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val secret = arg2 as String
                val connection = arg3 as SocketConnectCredentials
                val chatState = arg1 as TradingChatState
                val event = value as SocketEvent
                when (event) {
                    is ReconnectedEvent -> {
                        val connecting = chatState.connecting
                        // A non-blank connecting value is treated as a reconnection, so it is
                        // cleared and connect runs again. Otherwise the session token is stored
                        // and user_init is sent. For example, "abc" reconnects, while null or " "
                        // sends user_init.
                        if (connecting.value?.isNotBlank() == true) {
                            SocketLogger.getInstance().log("Socket reconnection")
                            connecting.value = null
                            chatState.connect(secret, connection)
                        } else {
                            val session = chatState.session.value
                            // A missing session stores null here, which later makes initTrading
                            // return before sending trading requests.
                            connecting.value = session?.token
                            SocketLogger.getInstance().log("Socket connected")
                            val initializeRequest = JSONObject()
                            initializeRequest.put("id", connection.socketId)
                            initializeRequest.put("secret", connection.secret)
                            chatState.send("user_init", initializeRequest)
                        }
                    }

                    is ClosedEvent -> {
                        SocketLogger.getInstance().log("Socket auth failed")
                        chatState.disconnect(true)
                    }

                    is ConnectionLostEvent -> {
                        SocketLogger.getInstance().log("Socket connection error")
                    }

                    is Disconnected -> {
                        SocketLogger.getInstance().log("Socket disconnected")
                        // Only a disconnect named "io server disconnect" reconnects; other reasons
                        // are just logged.
                        if (event.name == "io server disconnect") {
                            SocketLogger.getInstance().log("Socket reconnection")
                            chatState.connect(secret, connection)
                        }
                    }

                    is Message2 -> {
                        val response = event.response
                        // Quote updates are left out of the log, and every other response is
                        // logged in full.
                        if (response !is QuoteUpdateNetworkModel) {
                            SocketLogger.getInstance().log("Received from socket: $response")
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val dataSource = arg0 as TradingDataSource
                val syncClient = dataSource.syncClient
                val amount = arg1 as BigDecimal
                val accountRepository = arg2 as AccountRepository
                val account = arg3 as f80.e0_2
                // The data source's sync client must be a ScopedSyncClient, or the cast throws
                // before the task runs.
                val task = AmountSyncTask(dataSource, amount, accountRepository, account, 3)
                (syncClient as ScopedSyncClient).invokeOnScope(task)
            }
            2 -> {
                val scope = value as b0_2
                val router = arg1 as FlowRouter
                val component = arg2 as FlowComponent
                // The router is attached to the component's route before wiring. Two pipelines
                // then go to jb0.u_2.B with one scope: router events into component::onEvent, and
                // navigation mapped by arg3 into router::accept.
                router.attach(component.route())
                jb0.u_2.B(OperatorFlow(15, router.events(), component::onEvent), scope)
                val navigation = OperatorFlow(24, component.navigation, arg3 as NavigationEventMapper)
                jb0.u_2.B(OperatorFlow(15, navigation, router::accept), scope)
            }
            3 -> {
                val scope = value as b0_2
                val start = c0_2.UNDISPATCHED
                val state = arg1 as h3.t_2
                val firstTarget = arg2 as r1.k1_2
                // Both calls get the same state and start value, each with a different target
                // taken from arg2 and arg3.
                e0_2.u(scope, null, start, r1.k0_2(state, firstTarget, null, 0), 1)
                val secondTarget = arg3 as v1.f1_2
                e0_2.u(scope, null, start, nh.i_2(state, secondTarget, null, 24), 1)
            }
            4 -> {
                val result = value as Pair<*, *>
                val pickResult = result.second as PickResult
                val onFileSelected = arg1 as Function1<UploadedFile, Unit>
                val applicationContext = arg2 as Context
                if (pickResult is Success) {
                    val fileItem = pickResult.value as FileItem
                    val uri = fileItem.uri
                    val fileName = fileItem.name
                    val mimeType = when (fileItem.type) {
                        FileItemType.MEDIA -> {
                            // If the uri cannot be opened, error throws and onFileSelected is
                            // never called.
                            val inputStream = applicationContext.contentResolver.openInputStream(uri)
                                ?: error("failed to open file input stream by uri $uri")
                            val options = BitmapFactory.Options()
                            // With inJustDecodeBounds set, decodeStream reads only the header to
                            // fill outMimeType, and use closes the stream.
                            options.inJustDecodeBounds = true
                            inputStream.use { BitmapFactory.decodeStream(it, null, options) }
                            (options.outMimeType ?: applicationContext.contentResolver.getType(uri)).orEmpty()
                                .substringAfter("/")
                        }

                        FileItemType.PDF -> "pdf"
                    }
                    onFileSelected(UploadedFile(uri, fileName, mimeType))
                }
                // This cast also runs after a Success, so arg3 must be a PermissionManager in
                // every case.
                val permissionManager = arg3 as PermissionManager
                if (pickResult is Failure) {
                    val permissions = when (pickResult.error as FilePickError) {
                        CameraPermissionRequired -> listOf(CameraKind.Camera)
                    }
                    permissionManager.request(permissions)
                }
            }
            else -> {
                val key = arg2 as c6.f_2<Any>
                val preferences = value as c6.b_2
                // A non-null arg1 goes to preferences.c with the key and a null one to
                // preferences.b(key). markPermission runs after either path.
                if (arg1 != null) {
                    preferences.c(key, arg1)
                } else {
                    preferences.b(key)
                }
                SettingsCache.markPermission(arg3 as SettingsCache, preferences)
            }
        }
    }
}
