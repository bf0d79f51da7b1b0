package com.garmetor.common.websocket.data

import timber.log.Timber

/**
 * Unlike the other event names, this one is private to this file.
 */
private const val EVENT_AUTH_FAILED = "auth_failed"
/**
 * These are the event names on the socket. Other code shares these constants, so a changed value
 * stops that event from matching on both the send and receive sides.
 */
public const val EVENT_CHART_TRADES_OPEN: String = "chart_trades_open"
public const val EVENT_CHAT_ERROR: String = "chat_error"
public const val EVENT_CHAT_MESSAGES_HISTORY: String = "chat_messages_history"
public const val EVENT_CHAT_MESSAGE_COMPLAINT: String = "chat_message_complaint"
public const val EVENT_CHAT_MESSAGE_DELETE: String = "chat_message_delete"
public const val EVENT_CHAT_MESSAGE_LOAD_LINK: String = "chat_message_load_link"
public const val EVENT_CHAT_MESSAGE_NEW: String = "chat_message_new"
public const val EVENT_CHAT_MESSAGE_PRINT: String = "chat_message_print"
public const val EVENT_CHAT_MESSAGE_SEND: String = "chat_message_send"
public const val EVENT_CHAT_ROOM_CREATE: String = "chat_room_create"
public const val EVENT_CHAT_ROOM_JOIN: String = "chat_room_join"
public const val EVENT_CHAT_ROOM_JOINED_SWITCH: String = "chat_room_joined_switch"
public const val EVENT_CHAT_ROOM_LEAVE: String = "chat_room_leave"
public const val EVENT_CHAT_ROOM_LIST: String = "chat_room_list"
public const val EVENT_CHAT_ROOM_LIST_NEW_MESSAGE: String = "chat_room_list_new_message"
public const val EVENT_CHAT_ROOM_NOTIFY_SWITCH: String = "chat_room_notify_switch"
public const val EVENT_CHAT_ROOM_OPEN: String = "chat_room_open"
public const val EVENT_CHAT_ROOM_READ: String = "chat_room_read"
public const val EVENT_CHAT_ROOM_SEARCH: String = "chat_room_search"
public const val EVENT_CHAT_ROOM_USER_COUNT: String = "chat_room_user_count"
public const val EVENT_CHAT_SUPPORT_RATING: String = "chat_support_rating"
public const val EVENT_CHAT_USER_BLOCK_SWITCH: String = "chat_user_block_switch"
public const val EVENT_CHAT_USER_INFO: String = "chat_user_info"
public const val EVENT_INVESTMENT_DELETE: String = "investment_delete"
public const val EVENT_INVESTMENT_STATUS: String = "investment_status"
public const val EVENT_INVESTMENT_UPDATE: String = "investment_update"
/**
 * Each *_response name is a separate event from its request name, so handling one does not cover
 * the other.
 */
public const val EVENT_ORDER_CLOSE: String = "order_close"
public const val EVENT_ORDER_CLOSE_RESPONSE: String = "order_close_response"
public const val EVENT_ORDER_MODIFY: String = "order_modify"
public const val EVENT_ORDER_MODIFY_RESPONSE: String = "order_modify_response"
public const val EVENT_ORDER_OPEN: String = "order_open"
public const val EVENT_ORDER_OPEN_RESPONSE: String = "order_open_response"
public const val EVENT_POSITION_CLOSE: String = "position_close"
public const val EVENT_POSITION_CLOSE_RESPONSE: String = "position_close_response"
public const val EVENT_POSITION_MODIFY: String = "position_modify"
public const val EVENT_POSITION_MODIFY_RESPONSE: String = "position_modify_response"
public const val EVENT_POSITION_OPEN: String = "position_open"
public const val EVENT_POSITION_OPEN_RESPONSE: String = "position_open_response"
/**
 * The quote event's name is the single letter shown. Keep it exactly as it is, even though it
 * breaks the naming pattern of the other events.
 */
public const val EVENT_QUOTE: String = "q"
public const val EVENT_READY: String = "ready"
public const val EVENT_TRADING_DELETE_TRADE: String = "trading_delete_trade"
public const val EVENT_TRADING_FAVORITE_UPDATE: String = "trading_favorite_update"
public const val EVENT_TRADING_INIT: String = "trading_init"
public const val EVENT_TRADING_INSTRUMENT: String = "trading_instrument"
public const val EVENT_TRADING_SIGNALS: String = "trading_signals"
public const val EVENT_TRADING_STATISTICS: String = "trading_statistics"
public const val EVENT_TRADING_UPDATE_BALANCE: String = "trading_update_balance"
public const val EVENT_TRADING_UPDATE_CREDIT: String = "trading_update_credit"
public const val EVENT_TRADING_UPDATE_TRADE: String = "trading_update_trade"
public const val EVENT_USER_INIT: String = "user_init"
/**
 * Request path for the socket.io connection. It differs from the library's default /socket.io
 * path.
 */
private const val SOCKET_PATH = "/cabinet/socket.io"

/**
 * Written as a getter so each access calls Timber.tag again, because a Timber tag applies only to
 * the next log call.
 */
private val timber: Timber.Tree
    get() = Timber.tag("WebSocket")
