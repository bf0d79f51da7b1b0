/*
 * Two-argument callback with three behaviours. Variant 0 and the default branch receive a token
 * type and its text, and they forward only Cashtag tokens to callback, wrapped in a new Symbol.
 * Variant 1 forwards the Throwable given as its second argument.
 */
package app.ui.content;

import app.trading.ui.TokenType;

import cache.model.Symbol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextInputCallback implements Function2 {
   // Selects which of the merged lambda bodies runs.
   public final int variant;
   public final Function1 callback;

   public TextInputCallback(int variant, Function1 callback) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.variant) {
      case 0: {
         TokenType tokenType = (TokenType)first;
         String value = (String)second;
         // Any other token type returns Unit without calling callback; a null type also fails this
         // identity check.
         if (tokenType == TokenType.Cashtag) {
            Symbol sym = new Symbol(value);
            Function1 callback = this.callback;
            callback.invoke(sym);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         // The first argument is not read; the callback receives the second argument as it came,
         // null included.
         Throwable error = (Throwable)second;
         this.callback.invoke(error);
         return Unit.INSTANCE;
      }
      default: {
         TokenType tokenType = (TokenType)first;
         String expr = (String)second;
         if (tokenType == TokenType.Cashtag) {
            Symbol s = new Symbol(expr);
            Function1 callback = this.callback;
            callback.invoke(s);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
