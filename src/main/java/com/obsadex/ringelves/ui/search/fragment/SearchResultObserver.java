package com.obsadex.ringelves.ui.search.fragment;

import androidx.lifecycle.Observer;

import unnamed.FunctionAdapter;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Intrinsics;

/**
 * Adapts a Function1 to a LiveData Observer. Equality and hash are delegated to the wrapped
 * function, so two wrappers around the same callback count as the same observer.
 */
final class SearchResultObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   SearchResultObserver(Function1 function) {
      Intrinsics.f(function, "function");
      this.function = function;
   }

   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   public final boolean equals(Object other) {
      boolean same;
      // Only other function-backed observers can be equal; a plain Observer never matches.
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
