/*
 * Adapts a Kotlin Function1 into a LiveData Observer by forwarding each emitted value to it.
 * Equality and hash code come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package com.obsadex.ringelves.ui.search.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SearchResultObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   SearchResultObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   public final boolean equals(Object other) {
      boolean same;
      // Equal only to another object that is both an Observer and a FunctionAdapter and wraps an
      // equal delegate.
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
