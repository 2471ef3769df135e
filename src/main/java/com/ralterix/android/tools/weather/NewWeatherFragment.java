/*
 * Shows current, today's and tomorrow's weather for the device location and reads a spoken
 * forecast aloud when the description area is tapped. loadData first loads weather for the stored
 * coordinates, then for the located city, and the ViewModel's weather LiveData observer fills
 * every view. A tap reaches handleWeatherData, which uses the loading LiveData as a shared on/off
 * flag: switching on, it builds the speech text and either replays the saved file or asks the
 * ViewModel to convert it, and the audio observer then writes the decoded file and calls
 * playAudio. playAudio plays the alertSound resource and the speech through one SoundPool and
 * posts stopAudioTask after the speech length, which clears the flag again.
 */
package com.ralterix.android.tools.weather;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.obsadex.ringelves.R;
import com.ralterix.android.tools.base.BaseFragment;
import com.ralterix.android.tools.network.model.HomeWeatherTotalData;
import com.ralterix.android.tools.network.model.WeatherHomeBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.AppContextHolder;
import unnamed.AppLogger;
import unnamed.AssetUrlProvider;
import unnamed.AudioHelper;
import unnamed.Base64Decoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FileHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.LocationHelper;
import unnamed.PermissionRequester;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class NewWeatherFragment extends BaseFragment<NewWeatherViewModel> {
   /**
    * Built through the public marker constructor, which only forwards to Factory's private one;
    * newInstance goes through this single object.
    */
   public static final NewWeatherFragment.Factory Companion = new NewWeatherFragment.Factory((DefaultConstructorMarker)null);
   /**
    * Bound to the main looper; it runs stopAudioTask once the speech length has passed, and
    * handleWeatherData clears every callback on it when a broadcast is stopped early.
    */
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final String audioPath;
   /**
    * Coordinates sent to loadHomeWeather; they start at the constructor's defaults and are
    * overwritten by each successful location result.
    */
   private String longitude;
   private String latitude;
   private SoundPool soundPool;
   /**
    * Stream IDs returned by SoundPool.play for the alert sound and the speech, kept so a second
    * tap can stop both; they stay null until both sounds have finished loading.
    */
   private Integer firstStreamId;
   private Integer secondStreamId;
   /**
    * Looked up again from the current view before each use, so it is null whenever the fragment
    * has no view.
    */
   private LottieAnimationView animationView;
   private TextView positionView;
   /**
    * One fixed Runnable instance, so the task posted to handler is the same object that
    * removeCallbacksAndMessages drops.
    */
   private final Runnable stopAudioTask;

   public NewWeatherFragment() {
      StringBuilder builder = new StringBuilder();
      AppContextHolder contextHolder = AppContextHolder.INSTANCE;
      // getExternalFilesDir may return null, for example when shared storage is unavailable, which
      // leaves downloadPath null.
      File externalFilesDir = contextHolder.getAppContext().getExternalFilesDir("/Download/");
      String downloadPath;
      if (externalFilesDir != null) {
         downloadPath = externalFilesDir.getPath();
      } else {
         downloadPath = null;
      }

      // StringBuilder.append(String) writes the text null for a null argument, so a missing
      // directory gives the path null/audio/weatherforecast.mp3 instead of throwing.
      this.audioPath = builder.append(downloadPath).append("/audio/weatherforecast.mp3").toString();
      this.longitude = "113";
      this.latitude = "28";
      NewWeatherFragment fragment = this;
      this.stopAudioTask = () -> {
         stopAudio(fragment);
      };
   }

   /**
    * Static bridge so WeatherClickListener, a separate class, can reach the private
    * handleWeatherData.
    */
   public static final void handleWeatherUpdate(NewWeatherFragment fragment, WeatherHomeBean bean) {
      fragment.handleWeatherData(bean);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.weatherLayout;
   }

   @Override
   protected void initView() {
      // requireView throws if no view exists yet, so this lookup needs the inflated layout.
      View view = this.requireView().findViewById(R.id.positionText);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.positionView = (TextView)view;
      // Transparent status bar with light icons; the position text is handed to titleBarMarginTop
      // so ImmersionBar adjusts its top margin for the status bar.
      ImmersionBar immersionBar = ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false);
      TextView position = this.positionView;
      if (position == null) {
         // This call throws because the property is unset, so the null assignment after it never
         // runs.
         Intrinsics.throwUninitializedPropertyAccessException("tvPosition");
         position = null;
      }

      immersionBar.titleBarMarginTop(position).init();
      this.initPlaceholder();
   }

   private final void initPlaceholder() {
   }

   @Override
   protected void loadData() {
      // The first load uses the current coordinates, so weather appears before any location result
      // arrives.
      this.getViewModel().loadHomeWeather(this.longitude, this.latitude);
      LocationHelper locationHelper = LocationHelper.INSTANCE;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      // With permission already held, location is requested at once; otherwise requestPermission
      // gets a do-nothing second callback and a third that calls requestLocation.
      if (locationHelper.hasLocationPermission(activity)) {
         this.requestLocation();
      } else {
         final class PermissionGrantedCallback extends Lambda implements Function0 {
            PermissionGrantedCallback() {
               super(0);
            }

            public final void onInvoke() {
               NewWeatherFragment.this.requestLocation();
            }

            @Override
            public Object invoke() {
               onInvoke();
               return Unit.INSTANCE;
            }
         }
         PermissionRequester.INSTANCE.requestPermission(this, NoOpPermissionCallback.INSTANCE, new PermissionGrantedCallback());
      }

   }

   /**
    * On success the callback shows the city name, stores the coordinates and reloads weather for
    * them, so a successful lookup triggers a second weather load after the one in loadData.
    */
   private final void requestLocation() {
      LocationHelper locationHelper = LocationHelper.INSTANCE;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNull(activity);
      final class LocationCallback extends Lambda implements Function4 {
         LocationCallback() {
            super(4);
         }

         public final void onLocationResult(String code, String city, String longitude, String latitude) {
            // All four values must be non-null; a null from LocationHelper throws here before any
            // field or view changes.
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(city, "city");
            Intrinsics.checkNotNullParameter(longitude, "longitude");
            Intrinsics.checkNotNullParameter(latitude, "latitude");
            TextView position = NewWeatherFragment.this.positionView;
            if (position == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvPosition");
               position = null;
            }

            position.setText(city);
            NewWeatherFragment.this.longitude = longitude;
            NewWeatherFragment.this.latitude = latitude;
            NewWeatherFragment.this.getViewModel().loadHomeWeather(longitude, latitude);
         }

         @Override
         public Object invoke(Object code, Object city, Object longitude, Object latitude) {
            onLocationResult((String)code, (String)city, (String)longitude, (String)latitude);
            return Unit.INSTANCE;
         }
      }
      // The failure callback does nothing, so the city text, coordinates and shown weather stay as
      // they were.
      locationHelper.requestLocation(activity, new LocationCallback(), NoOpLocationCallback.INSTANCE);
   }

   @Override
   protected void initDataObserver() {
      // Both observers use the fragment itself as lifecycle owner, and each weather emission
      // rewrites all weather views from the new data.
      LiveData weatherLiveData = this.getViewModel().getHomeWeatherLiveData();
      final class WeatherDataObserver extends Lambda implements Function1 {
         WeatherDataObserver() {
            super(1);
         }

         /**
          * Every view is found again through getView, and each update is skipped when the view or
          * that ID is missing, so an emission without a view changes nothing.
          */
         public final void onWeatherData(HomeWeatherTotalData result) {
            // Neither the bean nor its realtime part is null-checked, so both must be present in
            // every emission.
            WeatherHomeBean weatherBean = result.getWeatherHomeBean();
            NewWeatherFragment fragment = NewWeatherFragment.this;
            WeatherHomeBean.RealTimeBean realtime = weatherBean.getRealtimeData();
            View root = fragment.getView();
            TextView tomorrowAirView = null;
            TextView temperatureView;
            if (root != null) {
               temperatureView = (TextView)root.findViewById(R.id.temperatureText);
            } else {
               temperatureView = null;
            }

            if (temperatureView != null) {
               temperatureView.setText(realtime.getTemperature());
            }

            WeatherMapper mapper = WeatherMapper.INSTANCE;
            // skyconText and skyconDetailText both receive this same realtime skycon text.
            String skyconDesc = mapper.getSkyconText(realtime.getSkycon());
            root = fragment.getView();
            TextView skyconView;
            if (root != null) {
               skyconView = (TextView)root.findViewById(R.id.skyconText);
            } else {
               skyconView = null;
            }

            if (skyconView != null) {
               skyconView.setText(skyconDesc);
            }

            root = fragment.getView();
            TextView airQualityView;
            if (root != null) {
               airQualityView = (TextView)root.findViewById(R.id.airQualityText);
            } else {
               airQualityView = null;
            }

            if (airQualityView != null) {
               airQualityView.setText(mapper.getAirQualityText(realtime.getAqiEnum()));
            }

            root = fragment.getView();
            TextView skyconDetailView;
            if (root != null) {
               skyconDetailView = (TextView)root.findViewById(R.id.skyconDetailText);
            } else {
               skyconDetailView = null;
            }

            if (skyconDetailView != null) {
               skyconDetailView.setText(mapper.getSkyconText(realtime.getSkycon()));
            }

            root = fragment.getView();
            if (root != null) {
               ImageView skyconStatusImage = (ImageView)root.findViewById(R.id.skyconStatusImage);
               if (skyconStatusImage != null) {
                  Intrinsics.checkNotNull(skyconStatusImage);
                  mapper.setSkyconStatusImage(skyconStatusImage, realtime.getSkycon());
               }
            }

            // A positive wind speed shows the number plus a fixed suffix, so 3 gives 3 followed by
            // that suffix; zero or below shows a fixed text instead.
            String windSpeedStr = realtime.getWindSpeed() > 0 ? realtime.getWindSpeed() + "\u7ea7" : "\u5fae\u98ce";
            root = fragment.getView();
            TextView windDescView;
            if (root != null) {
               windDescView = (TextView)root.findViewById(R.id.windDescText);
            } else {
               windDescView = null;
            }

            if (windDescView != null) {
               // windDescText receives the wind direction, and windSpeedText the speed string
               // built above.
               windDescView.setText(realtime.getWindDirection());
            }

            root = fragment.getView();
            TextView windSpeedView;
            if (root != null) {
               windSpeedView = (TextView)root.findViewById(R.id.windSpeedText);
            } else {
               windSpeedView = null;
            }

            if (windSpeedView != null) {
               windSpeedView.setText(windSpeedStr);
            }

            root = fragment.getView();
            TextView humidityView;
            if (root != null) {
               humidityView = (TextView)root.findViewById(R.id.humidityText);
            } else {
               humidityView = null;
            }

            if (humidityView != null) {
               humidityView.setText(realtime.getHumidity());
            }

            // An empty alert title hides alertText; otherwise it is made visible and filled.
            // length() is called directly, so the title must not be null.
            if (realtime.getAlertShortTitle().length() == 0) {
               root = fragment.getView();
               View alertView;
               if (root != null) {
                  alertView = root.findViewById(R.id.alertText);
               } else {
                  alertView = null;
               }

               if (alertView != null) {
                  alertView.setVisibility(View.GONE);
               }
            } else {
               root = fragment.getView();
               View alertView;
               if (root != null) {
                  alertView = root.findViewById(R.id.alertText);
               } else {
                  alertView = null;
               }

               if (alertView != null) {
                  alertView.setVisibility(View.VISIBLE);
               }

               root = fragment.getView();
               TextView alertTextView;
               if (root != null) {
                  alertTextView = (TextView)root.findViewById(R.id.alertText);
               } else {
                  alertTextView = null;
               }

               if (alertTextView != null) {
                  alertTextView.setText(realtime.getAlertShortTitle());
               }
            }

            // TextUtils.isEmpty treats null and empty alike; either hides the whole
            // skyconDescLayout, which is also the view that receives the tap for the spoken
            // forecast.
            if (TextUtils.isEmpty(realtime.getSkyconDescription())) {
               root = fragment.getView();
               View descLayout;
               if (root != null) {
                  descLayout = root.findViewById(R.id.skyconDescLayout);
               } else {
                  descLayout = null;
               }

               if (descLayout != null) {
                  descLayout.setVisibility(View.GONE);
               }
            } else {
               root = fragment.getView();
               View descLayout;
               if (root != null) {
                  descLayout = root.findViewById(R.id.skyconDescLayout);
               } else {
                  descLayout = null;
               }

               if (descLayout != null) {
                  descLayout.setVisibility(View.VISIBLE);
               }

               root = fragment.getView();
               TextView descView;
               if (root != null) {
                  descView = (TextView)root.findViewById(R.id.skyconDescText);
               } else {
                  descView = null;
               }

               if (descView != null) {
                  descView.setText(realtime.getSkyconDescription());
               }
            }

            ArrayList<WeatherHomeBean.ItemDailyBean> dailyList = weatherBean.getWeatherDailyList();
            // Indices 1 and 2 are read as today and tomorrow, so at least three entries are
            // needed; with fewer, no daily view, icon or click handler is touched.
            if (dailyList.size() > 2) {
               Object todayItem = dailyList.get(1);
               Intrinsics.checkNotNullExpressionValue(todayItem, "get(...)");
               WeatherHomeBean.ItemDailyBean todayDaily = (WeatherHomeBean.ItemDailyBean)todayItem;
               Object tomorrowItem = dailyList.get(2);
               Intrinsics.checkNotNullExpressionValue(tomorrowItem, "get(...)");
               WeatherHomeBean.ItemDailyBean tomorrowDaily = (WeatherHomeBean.ItemDailyBean)tomorrowItem;
               // Today's skycon text; the two halves are joined only when morning and afternoon differ.
               String todaySkyconDesc = mapper.getSkyconTextByNum(todayDaily.getMorningSkyconNum());
               String afternoonSkyconDesc = mapper.getSkyconTextByNum(todayDaily.getAfternoonSkyconNum());
               if (!Intrinsics.areEqual(todaySkyconDesc, afternoonSkyconDesc)) {
                  todaySkyconDesc = todaySkyconDesc + "\u8f6c" + afternoonSkyconDesc;
               }

               // Equal min and max show one value, so 25 and 25 give 25°C, while 18 and 25 give
               // 18/25°C; tomorrow uses the same format.
               String todayTempText = todayDaily.getMinTemperature() == todayDaily.getMaxTemperature()
                       ? todayDaily.getMaxTemperature() + "\u00b0C"
                       : todayDaily.getMinTemperature() + "/" + todayDaily.getMaxTemperature() + "\u00b0C";
               root = fragment.getView();
               TextView dailyTempView;
               if (root != null) {
                  dailyTempView = (TextView)root.findViewById(R.id.dailyTempText);
               } else {
                  dailyTempView = null;
               }

               if (dailyTempView != null) {
                  dailyTempView.setText(todayTempText);
               }

               root = fragment.getView();
               TextView dailySkyconView;
               if (root != null) {
                  dailySkyconView = (TextView)root.findViewById(R.id.dailySkyconText);
               } else {
                  dailySkyconView = null;
               }

               if (dailySkyconView != null) {
                  dailySkyconView.setText(todaySkyconDesc);
               }

               String tomorrowTempText = tomorrowDaily.getMinTemperature() == tomorrowDaily.getMaxTemperature()
                       ? tomorrowDaily.getMaxTemperature() + "\u00b0C"
                       : tomorrowDaily.getMinTemperature() + "/" + tomorrowDaily.getMaxTemperature() + "\u00b0C";
               root = fragment.getView();
               TextView tomorrowTempView;
               if (root != null) {
                  tomorrowTempView = (TextView)root.findViewById(R.id.tomorrowTempText);
               } else {
                  tomorrowTempView = null;
               }

               if (tomorrowTempView != null) {
                  tomorrowTempView.setText(tomorrowTempText);
               }

               root = fragment.getView();
               TextView todayAirView;
               if (root != null) {
                  todayAirView = (TextView)root.findViewById(R.id.todayAirText);
               } else {
                  todayAirView = null;
               }

               if (todayAirView != null) {
                  // Each air text and its background drawable come from the same daily air-quality
                  // value, keeping label and background in step for today and tomorrow.
                  todayAirView.setText(mapper.getAirQualityText(todayDaily.getAirQuality()));
               }

               root = fragment.getView();
               if (root != null) {
                  tomorrowAirView = (TextView)root.findViewById(R.id.tomorrowAirText);
               }

               if (tomorrowAirView != null) {
                  tomorrowAirView.setText(mapper.getAirQualityText(tomorrowDaily.getAirQuality()));
               }

               root = fragment.getView();
               if (root != null) {
                  View todayAirBackground = (TextView)root.findViewById(R.id.todayAirText);
                  if (todayAirBackground != null) {
                     todayAirBackground.setBackgroundResource(mapper.getAirQualityBackground(todayDaily.getAirQuality()));
                  }
               }

               root = fragment.getView();
               if (root != null) {
                  View tomorrowAirBackground = (TextView)root.findViewById(R.id.tomorrowAirText);
                  if (tomorrowAirBackground != null) {
                     tomorrowAirBackground.setBackgroundResource(mapper.getAirQualityBackground(tomorrowDaily.getAirQuality()));
                  }
               }

               root = fragment.getView();
               if (root != null) {
                  // Unlike the surrounding daily views, this image is driven by the realtime
                  // skycon.
                  ImageView skyconLevelImage = (ImageView)root.findViewById(R.id.skyconLevelImage);
                  if (skyconLevelImage != null) {
                     Intrinsics.checkNotNull(skyconLevelImage);
                     mapper.setSkyconLevelImage(skyconLevelImage, realtime.getSkycon());
                  }
               }

               // Only tomorrow's morning code picks this icon; the result of findByCode is
               // dereferenced, so it must not be null.
               WeatherMapper.WeatherStatus morning = mapper.findByCode(tomorrowDaily.getMorningSkyconNum());
               root = fragment.getView();
               if (root != null) {
                  ImageView morningIcon = (ImageView)root.findViewById(R.id.morningSkyconIcon);
                  if (morningIcon != null) {
                     morningIcon.setImageResource(morning.getIconRes());
                  }
               }

               root = fragment.getView();
               if (root != null) {
                  View descLayout = root.findViewById(R.id.skyconDescLayout);
                  if (descLayout != null) {
                     Intrinsics.checkNotNull(descLayout);
                     // Attaches a WeatherClickListener holding this emission's bean; the mask 1
                     // makes the Kotlin $default helper use its default debounce delay instead of
                     // the 0L passed.
                     ViewClickExt.setDebouncedClick$default(descLayout, 0L, new WeatherClickListener(fragment, weatherBean), 1, null);
                  }
               }
            }
         }

         @Override
         public Object invoke(Object result) {
            onWeatherData((HomeWeatherTotalData)result);
            return Unit.INSTANCE;
         }
      }
      Observer weatherObserver = new ObserverWrapper(new WeatherDataObserver());
      weatherLiveData.observe(this, weatherObserver);
      LiveData audioLiveData = this.getViewModel().getAudioLiveData();
      final class AudioDataObserver extends Lambda implements Function1 {
         AudioDataObserver() {
            super(1);
         }

         @Override
         public Object invoke(Object speech) {
            invoke((String)speech);
            return Unit.INSTANCE;
         }

         /**
          * Receives the converted speech as a string, restarts the play animation, writes the
          * decoded bytes to audioPath and plays it; a replay of unchanged text skips this path and
          * calls playAudio directly.
          */
         public final void invoke(String speech) {
            try {
               NewWeatherFragment fragment = NewWeatherFragment.this;
               View root = fragment.getView();
               FileOutputStream stream = null;
               fragment.animationView = root != null ? (LottieAnimationView)root.findViewById(R.id.weatherAnimation) : null;
               LottieAnimationView animationView = NewWeatherFragment.this.animationView;
               if (animationView != null) {
                  animationView.cancelAnimation();
                  animationView.setAnimationFromUrl(AssetUrlProvider.INSTANCE.getUrl("weather_play_icon.json"));
                  // A repeat count of -1 loops the animation until it is cancelled.
                  animationView.setRepeatCount(-1);
                  animationView.playAnimation();
               }

               // When prepareFile fails the failure is only logged and stream stays null, so the
               // bytes are decoded but not written and playAudio uses whatever file already sits
               // at audioPath.
               if (FileHelper.INSTANCE.prepareFile(NewWeatherFragment.this.audioPath)) {
                  stream = new FileOutputStream(NewWeatherFragment.this.audioPath);
               } else {
                  AppLogger.INSTANCE.log("create " + NewWeatherFragment.this.audioPath + " failed!");
               }

               byte[] bytes = new Base64Decoder().decode(speech);
               Intrinsics.checkNotNullExpressionValue(bytes, "decodeBuffer(...)");
               if (stream != null) {
                  stream.write(bytes);
                  stream.close();
               }

               NewWeatherFragment.this.playAudio();
            } catch (Throwable thrown) {
               // Checked exceptions such as IOException are rethrown unchanged and surface from
               // the LiveData dispatch.
               throw sneakyThrow(thrown);
            }
         }
      }
      Observer audioObserver = new ObserverWrapper(new AudioDataObserver());
      audioLiveData.observe(this, audioObserver);
   }

   /**
    * Toggles the spoken forecast with the loading LiveData as the flag, where TRUE means a
    * broadcast is being prepared or playing; it is reached from the description tap through
    * handleWeatherUpdate.
    */
   private final void handleWeatherData(WeatherHomeBean newWeatherBean) {
      Object loading = this.getViewModel().getLoadingLiveData().getValue();
      Boolean playing = Boolean.TRUE;
      if (Intrinsics.areEqual(loading, playing)) {
         // A broadcast is running: stop it and reset the animation
         this.getViewModel().getLoadingLiveData().setValue(Boolean.FALSE);
         Integer firstStream = this.firstStreamId;
         if (firstStream != null) {
            int streamId = firstStream.intValue();
            SoundPool pool = this.soundPool;
            if (pool != null) {
               // Stopping both stored stream IDs ends the alert sound and the speech together.
               pool.stop(streamId);
            }
         }

         Integer secondStream = this.secondStreamId;
         if (secondStream != null) {
            int streamId = secondStream.intValue();
            SoundPool pool = this.soundPool;
            if (pool != null) {
               pool.stop(streamId);
            }
         }

         Handler handler = this.handler;
         LottieAnimationView animation = null;
         // Clearing every callback drops a pending stopAudioTask, which would otherwise fire later
         // and reset the animation and flag of a broadcast started after this one.
         handler.removeCallbacksAndMessages(null);
         View root = this.getView();
         if (root != null) {
            animation = (LottieAnimationView)root.findViewById(R.id.weatherAnimation);
         }

         this.animationView = animation;
         if (animation != null) {
            animation.cancelAnimation();
         }

         LottieAnimationView current = this.animationView;
         if (current != null) {
            // The animation is left at its end frame, progress 1.0, rather than where it was
            // cancelled.
            current.setProgress(1.0F);
         }

         return;
      }

      // The flag turns TRUE before any speech exists, so a tap during conversion takes the stop
      // branch. With two or fewer daily entries it is still set but nothing plays, and the next
      // tap clears it.
      this.getViewModel().getLoadingLiveData().setValue(playing);
      ArrayList<WeatherHomeBean.ItemDailyBean> dailyList = newWeatherBean.getWeatherDailyList();
      WeatherHomeBean.RealTimeBean realTime = newWeatherBean.getRealtimeData();
      if (dailyList.size() > 2) {
         Object todayItem = dailyList.get(1);
         Intrinsics.checkNotNullExpressionValue(todayItem, "get(...)");
         WeatherHomeBean.ItemDailyBean todayDaily = (WeatherHomeBean.ItemDailyBean)todayItem;
         Object tomorrowItem = dailyList.get(2);
         Intrinsics.checkNotNullExpressionValue(tomorrowItem, "get(...)");
         WeatherHomeBean.ItemDailyBean tomorrowDaily = (WeatherHomeBean.ItemDailyBean)tomorrowItem;
         // Spoken temperatures use fixed separator and suffix strings: 25 and 25 give 25 plus the
         // suffix, while 18 and 25 give 18, the separator, 25 and the suffix.
         String todayTemp = todayDaily.getMinTemperature() == todayDaily.getMaxTemperature() ? todayDaily.getMaxTemperature() + "\u5ea6"
                 : todayDaily.getMinTemperature() + "\u5230" + todayDaily.getMaxTemperature() + "\u5ea6";
         String tomorrowTemp = tomorrowDaily.getMinTemperature() == tomorrowDaily.getMaxTemperature() ? tomorrowDaily.getMaxTemperature() + "\u5ea6"
                 : tomorrowDaily.getMinTemperature() + "\u5230" + tomorrowDaily.getMaxTemperature() + "\u5ea6";
         WeatherMapper mapper = WeatherMapper.INSTANCE;
         // Both texts here come from tomorrowDaily, and they are joined with a fixed separator
         // only when morning and afternoon differ.
         String todaySkyconDesc = mapper.getSkyconTextByNum(tomorrowDaily.getMorningSkyconNum());
         String afternoonSkyconDesc = mapper.getSkyconTextByNum(tomorrowDaily.getAfternoonSkyconNum());
         String tomorrowSkyconDesc = !Intrinsics.areEqual(todaySkyconDesc, afternoonSkyconDesc) ? todaySkyconDesc + "\u8f6c" + afternoonSkyconDesc : todaySkyconDesc;
         // The intro resource string is followed by realtime skycon text, today's temperature and
         // air quality, then tomorrow's skycon, temperature and air quality, with fixed literal
         // segments between them.
         String speech = this.getResources().getString(R.string.weatherIntro)
                 + "\uff0c\u4e3a\u60a8\u64ad\u62a5\uff0c\u4eca\u5929\u5929\u6c14" + mapper.getSkyconText(realTime.getSkycon())
                 + "\uff0c\u6e29\u5ea6" + todayTemp + "\uff0c\u7a7a\u6c14\u8d28\u91cf" + mapper.getAirQualityText(todayDaily.getAirQuality())
                 + "\uff0c\u660e\u5929\u5929\u6c14\uff0c" + tomorrowSkyconDesc + "\uff0c\u6e29\u5ea6" + tomorrowTemp
                 + "\uff0c\u7a7a\u6c14\u8d28\u91cf" + mapper.getAirQualityText(tomorrowDaily.getAirQuality());
         if (Intrinsics.areEqual(this.getViewModel().getCityName(), speech)) {
            // Same text as last time: the audio file is already there
            this.playAudio();
         } else {
            // The last spoken text is stored via setCityName and compared via getCityName, so
            // unchanged data replays the saved file without another conversion.
            this.getViewModel().setCityName(speech);
            AudioHelper audioHelper = AudioHelper.INSTANCE;
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            audioHelper.prepareAudio(context);
            // Playback of new text starts only when audioLiveData delivers the converted string to
            // the audio observer.
            this.getViewModel().textToAudio(speech);
         }
      }
   }

   /**
    * Starts the looping animation, loads the alertSound raw resource and the file at audioPath
    * into a new SoundPool, and plays both once both loads succeed.
    */
   private final void playAudio() {
      try {
         View root = this.getView();
         LottieAnimationView animation;
         if (root != null) {
            animation = (LottieAnimationView)root.findViewById(R.id.weatherAnimation);
         } else {
            animation = null;
         }

         this.animationView = animation;
         if (animation != null) {
            animation.cancelAnimation();
            animation.setAnimationFromUrl(AssetUrlProvider.INSTANCE.getUrl("weather_play_icon.json"));
            animation.setRepeatCount(-1);
            animation.playAnimation();
         }

         // Two streams allow the alert sound and the speech to play at the same time.
         SoundPool pool = (new SoundPool.Builder()).setMaxStreams(2).build();
         this.soundPool = pool;
         Integer firstSoundId = pool != null ? Integer.valueOf(pool.load(this.requireContext(), R.raw.alertSound, 1)) : null;
         SoundPool currentPool = this.soundPool;
         Integer secondSoundId = currentPool != null ? Integer.valueOf(currentPool.load(this.audioPath, 1)) : null;
         // With no file at audioPath it returns before a load listener is attached, so neither
         // sound plays and the flag stays TRUE until the next tap.
         if (!new File(this.audioPath).exists()) {
            return;
         }

         // MediaPlayer only reads the speech length in milliseconds and is released at once; a
         // 12000 ms file schedules the stop 12 seconds after playback starts.
         MediaPlayer player = new MediaPlayer();
         player.setDataSource(this.audioPath);
         player.prepare();
         long duration = (long)player.getDuration();
         player.release();
         // The counter sits in an IntRef so the listener lambda can update one shared value across
         // both load callbacks.
         Ref.IntRef audioSuccessLoadCount = new Ref.IntRef();
         SoundPool listenerPool = this.soundPool;
         if (listenerPool != null) {
            NewWeatherFragment fragment = this;
            listenerPool.setOnLoadCompleteListener((loadedPool, sampleId, status) -> onSoundLoaded(audioSuccessLoadCount, firstSoundId, secondSoundId, fragment, duration, loadedPool, sampleId, status));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Both sounds must be loaded before playback starts
   private static final void onSoundLoaded(Ref.IntRef audioSuccessLoadCount, Integer firstSoundId, Integer secondSoundId, NewWeatherFragment fragment, long duration, SoundPool soundPool, int sampleId, int status) {
      Intrinsics.checkNotNullParameter(audioSuccessLoadCount, "$audioSuccessLoadCount");
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // AudioHelper is released on every load callback, whether the load succeeded or not.
      AudioHelper.INSTANCE.release();
      // Status 0 means the sample loaded. Each success raises the shared count and only the call
      // reaching 2 starts playback: alert loads gives 1 and nothing happens, speech loads gives 2
      // and both play.
      if (status == 0) {
         if (++audioSuccessLoadCount.element == 2) {
            if (firstSoundId != null) {
               // The alert plays at 0.6 volume on both channels and the speech at full volume;
               // loop 0 and rate 1.0 play each once at normal speed.
               fragment.firstStreamId = soundPool.play(firstSoundId, 0.6F, 0.6F, 1, 0, 1.0F);
            }

            if (secondSoundId != null) {
               fragment.secondStreamId = soundPool.play(secondSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
               // The stop is scheduled only when the speech sound ID exists, and it is timed from
               // this moment by the measured duration.
               fragment.handler.postDelayed(fragment.stopAudioTask, duration);
            }
         }
      } else {
         // A failed load shows a long toast (duration value 1) without raising the count, so this
         // pool never reaches 2 and nothing plays.
         Toast.makeText(fragment.requireContext(), "\u64ad\u653e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", 1).show();
      }

   }

   /**
    * Runs on handler when the speech should have ended; it cancels the animation and sets the flag
    * FALSE, so the next tap starts a new broadcast instead of taking the stop branch.
    */
   private static final void stopAudio(NewWeatherFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      View root = fragment.getView();
      LottieAnimationView animation;
      if (root != null) {
         animation = (LottieAnimationView)root.findViewById(R.id.weatherAnimation);
      } else {
         animation = null;
      }

      fragment.animationView = animation;
      if (animation != null) {
         animation.cancelAnimation();
      }

      LottieAnimationView current = fragment.animationView;
      if (current != null) {
         current.setProgress(3.0F);
      }

      fragment.getViewModel().getLoadingLiveData().setValue(Boolean.FALSE);
   }

   @Override
   public void onViewStateRestored(Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
      // Only a restore from saved state releases AudioHelper; a first creation leaves it
      // untouched.
      if (savedInstanceState != null) {
         AudioHelper.INSTANCE.release();
      }

   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static NewWeatherFragment newInstance() {
      return Companion.create();
   }

   public static final class Factory {
      private Factory() {
      }

      /**
       * Each new fragment receives an empty arguments Bundle.
       */
      public final NewWeatherFragment create() {
         NewWeatherFragment fragment = new NewWeatherFragment();
         Bundle args = new Bundle();
         fragment.setArguments(args);
         return fragment;
      }

      /**
       * Public entry that ignores its marker argument and forwards to the private constructor.
       */
      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
