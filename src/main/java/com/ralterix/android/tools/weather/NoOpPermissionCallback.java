/*
 * Shared do-nothing zero-argument callback returning Unit, passed as the second callback to
 * PermissionRequester.requestPermission, so that path neither requests location nor reloads
 * weather beyond the default coordinates.
 */
package com.ralterix.android.tools.weather;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

   final class NoOpPermissionCallback extends Lambda implements Function0 {
      public static final NoOpPermissionCallback INSTANCE = new NoOpPermissionCallback();

      NoOpPermissionCallback() {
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
