package com.obsadex.ringelves.ui.show.activity;

import androidx.lifecycle.Observer;

import unnamed.FunctionAdapter;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Intrinsics;

/**
 * Same delegating Observer wrapper as in search; equality and hash follow the wrapped function, so
 * wrappers of one callback are interchangeable.
 */
final class LogoffObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   LogoffObserver(Function1 function) {
      Intrinsics.f(function, "function");
      this.function = function;
   }

   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   public final boolean equals(Object other) {
      boolean same;
      // Only other function-backed observers can compare equal.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         same = Intrinsics.a(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         same = false;
      }

      return same;
   }

   public final FunctionBase getFunctionDelegate() {
      return this.function;
   }

   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
