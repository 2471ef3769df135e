/*
 * Click handler holding one fragment and the weather bean that was shown when it was attached;
 * each click passes that stored bean to NewWeatherFragment.handleWeatherUpdate, which toggles the
 * spoken forecast. invoke casts its argument to View and returns Unit.
 */
package com.ralterix.android.tools.weather;

import android.view.View;

import com.ralterix.android.tools.network.model.WeatherHomeBean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

   final class WeatherClickListener extends Lambda implements Function1 {
      final NewWeatherFragment fragment;
      final WeatherHomeBean bean;

      WeatherClickListener(NewWeatherFragment fragment, WeatherHomeBean bean) {
         super(1);
         this.fragment = fragment;
         this.bean = bean;
      }

      public final void onClick(View it) {
         Intrinsics.checkNotNullParameter(it, "it");
         NewWeatherFragment.handleWeatherUpdate(this.fragment, this.bean);
      }

      @Override
      public Object invoke(Object view) {
         onClick((View) view);

         return Unit.INSTANCE;
      }
   }
