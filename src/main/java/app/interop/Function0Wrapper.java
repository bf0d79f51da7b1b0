/*
 * Adapts a zero-argument Kotlin function to IntentFactory so it can be used wherever an intent
 * factory is expected. createIntent ignores its params array and casts whatever the function
 * returns to IntentModel.
 */
package app.interop;

import app.coroutine.IntentModel;

import app.registry.IntentFactory;

import kotlin.jvm.functions.Function0;

public final class Function0Wrapper implements IntentFactory {
   /**
    * Selects the switch case in createIntent; each case makes the same call, so any int, including
    * values outside 0 to 10, gives the same result.
    */
   public final int id;
   public final Function0 function;

   public Function0Wrapper(Function0 function, int id) {
      this.id = id;
      this.function = function;
   }

   @Override
   public final IntentModel createIntent(Object[] params) {
      // Every branch runs the wrapped factory without arguments
      switch (this.id) {
      case 0:
         return (IntentModel) this.function.invoke();
      case 1:
         return (IntentModel) this.function.invoke();
      case 2:
         return (IntentModel) this.function.invoke();
      case 3:
         return (IntentModel) this.function.invoke();
      case 4:
         return (IntentModel) this.function.invoke();
      case 5:
         return (IntentModel) this.function.invoke();
      case 6:
         return (IntentModel) this.function.invoke();
      case 7:
         return (IntentModel) this.function.invoke();
      case 8:
         return (IntentModel) this.function.invoke();
      case 9:
         return (IntentModel) this.function.invoke();
      case 10:
         return (IntentModel) this.function.invoke();
      default:
         return (IntentModel) this.function.invoke();
      }
   }
}
