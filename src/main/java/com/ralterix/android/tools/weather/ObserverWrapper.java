/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by forwarding each emitted value to
 * it. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function count as the same observer.
 */
package com.ralterix.android.tools.weather;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

   final class ObserverWrapper implements Observer, FunctionAdapter {
      private final Function1 function;

      ObserverWrapper(Function1 function) {
         Intrinsics.checkNotNullParameter(function, "function");
         this.function = function;
      }

      @Override
      public final Function getFunctionDelegate() {
         return this.function;
      }

      @Override
      public final boolean equals(Object other) {
         // Any Observer that is also a FunctionAdapter is compared by its delegate; every other
         // object is unequal.
         if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            return false;
         }
      }

      @Override
      public final int hashCode() {
         return this.getFunctionDelegate().hashCode();
      }

      @Override
      public final void onChanged(Object value) {
         this.function.invoke(value);
      }
   }
