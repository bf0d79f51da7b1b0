/*
 * Extends TradeScreen with a ChatRoomViewModel getter and an ItemMapper factory, which
 * Utils.resolveScope forwards to.
 */
package app.interop;

import chat.ChatRoomViewModel;

import app.trade.ui.ItemMapper;
import app.trade.ui.TradeScreen;

import app.coroutine.state.b0_2;

public interface ScopedProvider extends TradeScreen {
   ChatRoomViewModel getConfig();

   ItemMapper createScope(b0_2 scope);
}
