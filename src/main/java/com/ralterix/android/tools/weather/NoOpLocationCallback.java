/*
 * Shared do-nothing zero-argument callback returning Unit, passed as the second callback to
 * LocationHelper.requestLocation, so that path leaves the stored coordinates and shown weather
 * unchanged.
 */
package com.ralterix.android.tools.weather;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

   final class NoOpLocationCallback extends Lambda implements Function0 {
      public static final NoOpLocationCallback INSTANCE = new NoOpLocationCallback();

      NoOpLocationCallback() {
         super(0);
      }

      public final void onInvoke() {
      }

      @Override
      public Object invoke() {
         onInvoke();

         return Unit.INSTANCE;
      }
   }
