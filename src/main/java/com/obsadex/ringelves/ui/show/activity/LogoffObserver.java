/*
 * Adapts a Kotlin Function1 into a LiveData Observer for the logout result, forwarding each value
 * unchanged. Equality and hash code delegate to the wrapped function, so wrappers of the same
 * function are interchangeable as observers.
 */
package com.obsadex.ringelves.ui.show.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class LogoffObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   LogoffObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   public final boolean equals(Object other) {
      boolean same;
      // Only an Observer that is also a FunctionAdapter with an equal delegate counts as equal.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         same = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         same = false;
      }

      return same;
   }

   public final Function getFunctionDelegate() {
      return this.function;
   }

   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
