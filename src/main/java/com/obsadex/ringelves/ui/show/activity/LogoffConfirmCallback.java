/*
 * Receives the yes/no answer of the log-off confirmation dialog and, only on yes, asks the
 * activity's view model to log out.
 */
package com.obsadex.ringelves.ui.show.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LogoffConfirmCallback extends Lambda implements Function1 {
   final LogoffActivity activity;

   LogoffConfirmCallback(LogoffActivity activity) {
      super(1);
      this.activity = activity;
   }

   public Object invoke(Object value) {
      // Unboxing the cast Boolean means a null answer throws before onConfirmed runs.
      this.onConfirmed((Boolean)value);
      return Unit.INSTANCE;
   }

   public final void onConfirmed(boolean confirmed) {
      if (confirmed) {
         // Goes through viewModelOf because the view model getter is protected in the activity.
         LogoffActivity.viewModelOf(this.activity).logout();
      }

   }
}
