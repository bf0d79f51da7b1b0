/*
 * Adapts a one-argument Kotlin function to IntentFactory, passing only params[0]. The id chooses
 * its cast: 0 casts it to ChatScope, 1 to FactoryArgument, and any other value to AuthKey.
 */
package app.interop;

import app.auth.keys.AuthKey;

import app.chat3.ChatScope;

import app.coroutine.IntentModel;

import app.params.FactoryArgument;

import app.registry.IntentFactory;

import kotlin.jvm.functions.Function1;

public final class Function1Wrapper implements IntentFactory {
   public final int id;
   public final Function1 function;

   public Function1Wrapper(int id, Function1 function) {
      this.id = id;
      this.function = function;
   }

   @Override
   public final IntentModel createIntent(Object[] params) {
      // The id selects which argument type the first parameter is cast to
      switch (this.id) {
      case 0:
         ChatScope chatScope = (ChatScope) params[0];
         return (IntentModel) this.function.invoke(chatScope);
      case 1:
         FactoryArgument argument = (FactoryArgument) params[0];
         return (IntentModel) this.function.invoke(argument);
      // Any id other than 0 or 1, such as 2 or -1, lands here.
      default:
         AuthKey authKey = (AuthKey) params[0];
         return (IntentModel) this.function.invoke(authKey);
      }
   }
}
