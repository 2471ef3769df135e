/*
 * Adapts a one-argument Kotlin function to a LiveData Observer: each onChanged value goes straight
 * to the function. Two adapters are equal when both are Observer and FunctionAdapter instances
 * wrapping equal functions, and hashCode comes from the same function, so equality and hashing
 * agree.
 */
package com.ralterix.android.tools.calendar;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards LiveData changes to a function; equality follows the wrapped function.
 */
final class CalendarFragmentObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   CalendarFragmentObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         FunctionAdapter adapter = (FunctionAdapter) other;
         result = Intrinsics.areEqual(this.getFunctionDelegate(), adapter.getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      // The function's return value is discarded.
      this.function.invoke(value);
   }
}
