/*
 * Shows weather for one location as a horizontal strip of daily entries plus a detail panel for
 * the selected day. loadData requests home weather at the stored coordinates, then opens the city
 * picker either directly or after a permission request; a picked city replaces the coordinates and
 * reloads. The home-weather observer turns the daily list into strip items, marks the one labelled
 * "今天" and requests detail for day 2. Tapping a strip item moves the selection and requests detail
 * for position + 1. The daily-detail observer fills the text views, the icon and a horizontal
 * future-weather chart, reading view fields that initView must already have bound.
 */
package com.ralterix.android.tools.weather;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.obsadex.ringelves.R;
import com.ralterix.android.tools.base.BaseFragment;
import com.ralterix.android.tools.network.model.HomeWeatherTotalData;
import com.ralterix.android.tools.network.model.WeatherDailyBeanV2;
import com.ralterix.android.tools.network.model.WeatherHomeBean;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import unnamed.CityPicker;
import unnamed.DayLabels;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PermissionHelper;
import kotlin.Unit;

public final class WeatherLineFragment extends BaseFragment<NewWeatherViewModel> {

    /**
     * View references looked up by id in initView and read by the observers and click handling;
     * each stays null until initView runs.
     */
    private RecyclerView recycleDate;
    private TextView tvPosition;
    private TextView tvStatus;
    private TextView tvTemperature;
    private TextView tvAirStatus;
    private TextView tvAir;
    private TextView tvWind;
    private TextView tvWindLevel;
    private TextView tvWet;
    private TextView tvLight;
    private TextView tvPressure;
    private TextView tvVisibility;
    private TextView tvSun;
    private RecyclerView recycleLineweather;
    private ImageView ivWeatherIcon;
    private View llFuture;

    /**
     * Coordinates sent with every home-weather and daily-detail request. These starting values
     * apply until the city picker returns a choice.
     */
    private String longitude = "113";
    private String latitude = "28";

    /**
     * The selection callback shows the picked city name, stores its coordinates so later day taps
     * and detail requests use them, and reloads home weather for them.
     */
    private void showCityPicker() {
        CityPicker.INSTANCE.show(requireActivity(),(code, city, longitude, latitude) -> {
            tvPosition.setText(city);
            this.longitude = longitude;
            this.latitude = latitude;
            getViewModel().loadHomeWeather(longitude,latitude);
            return Unit.INSTANCE;
        },WeatherLineFragment$NoOpDismissCallback.INSTANCE);

    }

    /**
     * Created on the first getRecent15Adapter call, with an empty list. The home observer later
     * replaces its data through setNewInstance, while the same instance stays attached to the date
     * RecyclerView.
     */
    private final Lazy<Recent15WeatherAdapter> recent15Adapter = LazyKt.lazy(WeatherLineFragment$AdapterFactory.INSTANCE);

    /**
     * Handles a tap on strip position i: it clears every item's select flag, sets the flag only on
     * index i, redraws the strip, then asks for detail of day i + 1. Tapping position 0 requests
     * day 1, and tapping position 1 requests day 2, the same day the home observer loads first.
     */
    private static final void onDayItemClick(final WeatherLineFragment this$0,final BaseQuickAdapter adapter,final View view,final int i) {
        Intrinsics.checkNotNullParameter(this$0,"this$0");
        Intrinsics.checkNotNullParameter(adapter,"adapter");
        Intrinsics.checkNotNullParameter(view,"view");

        Iterable $this$forEachIndexed$iv = this$0.getRecent15Adapter().getData();
        int index$iv = 0;
        for (Object item$iv : $this$forEachIndexed$iv) {
            // Mirrors Kotlin's forEachIndexed overflow check; the error is raised only if the
            // counter wraps negative.
            if (index$iv < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            WeatherDailyBeanV2.ItemWeatherDailyBeanV2 itemWeatherDailyBeanV2 = (WeatherDailyBeanV2.ItemWeatherDailyBeanV2) item$iv;
            // Clearing before the index test leaves exactly one item selected when i is in range;
            // an out-of-range i leaves none selected.
            itemWeatherDailyBeanV2.setSelect(false);
            if (i == index$iv) {
                itemWeatherDailyBeanV2.setSelect(true);
            }

            ++index$iv;
        }
        // The whole list is redrawn because the previously selected item, not just the tapped one,
        // may have changed.
        this$0.getRecent15Adapter().notifyDataSetChanged();
        this$0.getViewModel().loadDailyDetail(this$0.longitude,this$0.latitude,i + 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather_line;
    }

    @Override
    protected void initDataObserver() {
        // Each home-weather value rebuilds the date strip and starts a detail load.
        getViewModel().getHomeWeatherLiveData().observe(this,new WeatherLineFragment$FunctionObserver(new Function1() {
            @Override
            public final Object invoke(Object p1) {
                this.onTotalWeather((HomeWeatherTotalData)p1);
                return Unit.INSTANCE;
            }

            // Builds one strip item per daily entry, copying only the morning skycon number and
            // setting the select flag. The list is then stored on the view model inside a
            // WeatherDailyBeanV2 and also handed to the adapter.
            public final void onTotalWeather(final HomeWeatherTotalData totalData) {
                WeatherDailyBeanV2 weatherDailyBeanV2 = new WeatherDailyBeanV2();
                ArrayList<WeatherDailyBeanV2.ItemWeatherDailyBeanV2> tmpList = new ArrayList<>();
                // An empty daily list gives an empty strip, but the day-2 detail request below is
                // still made.
                Iterable $this$forEachIndexed$iv = totalData.getWeatherHomeBean().getWeatherDailyList();
                int index$iv = 0;
                for (Object item$iv : $this$forEachIndexed$iv) {
                    if (index$iv < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    WeatherHomeBean.ItemDailyBean itemDailyBean = (WeatherHomeBean.ItemDailyBean) item$iv;
                    WeatherDailyBeanV2.ItemWeatherDailyBeanV2 itemWeatherDailyBeanV2 = new WeatherDailyBeanV2.ItemWeatherDailyBeanV2();
                    itemWeatherDailyBeanV2.setMorningSkyconNum(itemDailyBean.getMorningSkyconNum());
                    DayLabels.Companion day = DayLabels.Companion;
                    // the list starts one day back, so the day label uses index - 1
                    if (Intrinsics.areEqual(day.getDayLabel(index$iv - 1),"今天")) {
                        // Only an item whose label equals the literal "今天" starts selected; if no
                        // label matches, nothing is highlighted.
                        itemWeatherDailyBeanV2.setSelect(true);
                    }

                    tmpList.add(itemWeatherDailyBeanV2);

                    ++index$iv;
                }
                weatherDailyBeanV2.setWeatherDailyList(tmpList);
                // Stored before the adapter is fed, so the view model already holds the new list
                // when the detail request goes out.
                getViewModel().setWeatherDailyBean(weatherDailyBeanV2);

                getRecent15Adapter().setNewInstance(tmpList);
                // The first detail request is fixed at day 2, the value a tap on strip position 1
                // sends, and uses whatever coordinates are stored now.
                getViewModel().loadDailyDetail(longitude,latitude,2);

            }
        }));


        // Renders the detail panel for each daily item the view model publishes.
        getViewModel().getDailyWeatherLiveData().observe(this,new WeatherLineFragment$FunctionObserver(new Function1(){

            @Override
            public final Object invoke(final Object p1) {
                this.renderDaily((WeatherDailyBeanV2.ItemWeatherDailyBeanV2) p1);
                return Unit.INSTANCE;
            }

            public final void renderDaily(WeatherDailyBeanV2.ItemWeatherDailyBeanV2 totalData) {
                // Rendering is skipped when the fragment has no view, since the fields refer to
                // views of that layout.
                if (getView() != null) {
                    TextView textView = tvStatus;
                    if (textView == null) {
                        // throwUninitializedPropertyAccessException always throws, so the null
                        // assignment after it never runs. The same guard repeats for each field
                        // below.
                        Intrinsics.throwUninitializedPropertyAccessException("tvStatus");
                        textView = null;
                    }
                    textView.setText(WeatherMapper.INSTANCE.getSkyconText(totalData.getMorningSkyconNum()));

                    TextView tvTemperature = WeatherLineFragment.this.tvTemperature;
                    if (tvTemperature == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTemperature");
                        tvTemperature = null;
                    }
                    // Temperature is shown as min~max followed by a degree sign; for example, 18
                    // and 26 give "18~26°".
                    tvTemperature.setText(totalData.getMinTemperature() + "~" + totalData.getMaxTemperature() + "°");

                    // The icon uses the afternoon skycon, while the status text above uses the
                    // morning one.
                    String icon = WeatherMapper.INSTANCE.findByCode(totalData.getAfternoonSkyconNum()).getStatus();
                    ImageView ivWeatherIcon = WeatherLineFragment.this.ivWeatherIcon;
                    if (ivWeatherIcon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivWeatherIcon");
                        ivWeatherIcon = null;
                    }
                    WeatherMapper.INSTANCE.setSkyconStatusImage(ivWeatherIcon,icon);
                    TextView tvAir = WeatherLineFragment.this.tvAir;
                    if (tvAir == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvAir");
                        tvAir = null;
                    }
                    tvAir.setText("空气质量： " + totalData.getAirQualityNum());

                    TextView tvAirStatus = WeatherLineFragment.this.tvAirStatus;
                    if (tvAirStatus == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvAirStatus");
                        tvAirStatus = null;
                    }
                    tvAirStatus.setText(String.valueOf(WeatherMapper.INSTANCE.getAirQualityText(totalData.getAirQuality())));
                    TextView tvWind = WeatherLineFragment.this.tvWind;
                    if (tvWind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvWind");
                        tvWind = null;
                    }
                    tvWind.setText(String.valueOf(WeatherMapper.INSTANCE.getWindText(totalData.getWindDescNum())));
                    TextView tvwindLevel = WeatherLineFragment.this.tvWindLevel;
                    if (tvwindLevel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvWindLevel");
                        tvwindLevel = null;
                    }
                    // Wind level compares each value's string form with "0". Both zero shows "微风".
                    // Only max zero shows min, so min 2 gives "2级". Only min zero shows max.
                    // Otherwise a range is shown, so 3 and 5 give "3~5级".
                    if (Intrinsics.areEqual("0",String.valueOf(totalData.getMaxWind())) && Intrinsics.areEqual("0",String.valueOf(totalData.getMinWind()))) {
                        tvwindLevel.setText("微风");
                    } else if (Intrinsics.areEqual("0",String.valueOf(totalData.getMaxWind())) && !Intrinsics.areEqual("0",String.valueOf(totalData.getMinWind()))) {
                        tvwindLevel.setText(totalData.getMinWind() + "级");
                    }else if (!Intrinsics.areEqual("0",String.valueOf(totalData.getMaxWind())) && Intrinsics.areEqual("0",String.valueOf(totalData.getMinWind()))) {
                        tvwindLevel.setText(totalData.getMaxWind() + "级");
                    } else {
                        tvwindLevel.setText(totalData.getMinWind() + "~" + totalData.getMaxWind() + "级");
                    }

                    TextView tvWet = WeatherLineFragment.this.tvWet;
                    if (tvWet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvWet");
                        tvWet = null;
                    }
                    // Raw values get fixed suffixes: "%" for humidity, "hPa" for pressure and "km"
                    // for visibility. Ultraviolet is set as returned.
                    tvWet.setText(totalData.getHumidity() + "%");
                    TextView tvLight = WeatherLineFragment.this.tvLight;
                    if (tvLight == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvLight");
                        tvLight = null;
                    }
                    tvLight.setText(totalData.getUltraviolet());
                    TextView tvPressure = WeatherLineFragment.this.tvPressure;
                    if (tvPressure == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPressure");
                        tvPressure = null;
                    }
                    tvPressure.setText(totalData.getPressure() + "hPa");
                    TextView tvVisibility = WeatherLineFragment.this.tvVisibility;
                    if (tvVisibility == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvVisibility");
                        tvVisibility = null;
                    }
                    tvVisibility.setText(totalData.getVisibility() + "km");
                    TextView tvSun = WeatherLineFragment.this.tvSun;
                    if (tvSun == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvSun");
                        tvSun = null;
                    }
                    // Sunrise and sunset are joined by a full-width tilde.
                    tvSun.setText(totalData.getSunRise() + "～" + totalData.getSunSet());
                    RecyclerView recycleLineweather = WeatherLineFragment.this.recycleLineweather;
                    if (recycleLineweather == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recycleLineweather");
                        recycleLineweather = null;
                    }

                    getViewModel().getWeatherDailyBean();


                    // A new chart adapter and a new horizontal layout manager are built on every
                    // render instead of reusing the previous ones.
                    FutureWeatherLineAdapter mAdapter15 = new FutureWeatherLineAdapter(totalData.getFutureWeatherList(),false);
                    recycleLineweather.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,false));
                    // The chart receives maxTop as its selected position and minTop as its hover
                    // position.
                    mAdapter15.setSelectedPosition(totalData.getMaxTop());
                    mAdapter15.setHoverPosition(totalData.getMinTop());
                    recycleLineweather.setAdapter(mAdapter15);
                    // The future section is hidden for an empty list and shown otherwise. The list
                    // must be non-null, because size() is called on it.
                    if (totalData.getFutureWeatherList().size() > 0) {
                        llFuture.setVisibility(View.VISIBLE);
                    } else {
                        llFuture.setVisibility(View.GONE);
                    }
                }

            }
        }));

    }

    @Override
    protected void initView() {
        // Binds every view field by id. Each lookup is checked non-null, so an id missing from
        // fragment_weather_line fails here instead of at render time.
        View positionView = requireView().findViewById(R.id.positionText);
        Intrinsics.checkNotNullExpressionValue(positionView,"findViewById(...)");
        tvPosition = (TextView)positionView;
        ImmersionBar immersionBar = ImmersionBar.with(this);
        TextView textView = tvPosition;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPosition");
            textView = null;
        }
        // ImmersionBar applies a title-bar top margin to the position text before the rest of the
        // views are bound.
        immersionBar.titleBarMarginTop(textView).init();


        View dateRecyclerView = requireView().findViewById(R.id.dateRecycler);
        Intrinsics.checkNotNullExpressionValue(dateRecyclerView,"findViewById(...)");
        recycleDate = (RecyclerView)dateRecyclerView;

        View statusView = requireView().findViewById(R.id.morningSkyconText);
        Intrinsics.checkNotNullExpressionValue(statusView,"findViewById(...)");
        tvStatus = (TextView)statusView;

        View temperatureView = requireView().findViewById(R.id.temperatureText);
        Intrinsics.checkNotNullExpressionValue(temperatureView,"findViewById(...)");
        tvTemperature = (TextView)temperatureView;

        View airStatusView = requireView().findViewById(R.id.airStatusText);
        Intrinsics.checkNotNullExpressionValue(airStatusView,"findViewById(...)");
        tvAirStatus = (TextView)airStatusView;
        View airView = requireView().findViewById(R.id.airQualityText);
        Intrinsics.checkNotNullExpressionValue(airView,"findViewById(...)");
        tvAir = (TextView)airView;

        View windView = requireView().findViewById(R.id.windDescText);
        Intrinsics.checkNotNullExpressionValue(windView,"findViewById(...)");
        tvWind = (TextView)windView;
        View windLevelView = requireView().findViewById(R.id.windSpeedText);
        Intrinsics.checkNotNullExpressionValue(windLevelView,"findViewById(...)");
        tvWindLevel = (TextView)windLevelView;

        View wetView = requireView().findViewById(R.id.humidityText);
        Intrinsics.checkNotNullExpressionValue(wetView,"findViewById(...)");
        tvWet = (TextView)wetView;
        View lightView = requireView().findViewById(R.id.ultravioletText);
        Intrinsics.checkNotNullExpressionValue(lightView,"findViewById(...)");
        tvLight = (TextView)lightView;

        View pressureView = requireView().findViewById(R.id.pressureText);
        Intrinsics.checkNotNullExpressionValue(pressureView,"findViewById(...)");
        tvPressure = (TextView)pressureView;
        View visibilityView = requireView().findViewById(R.id.visibilityText);
        Intrinsics.checkNotNullExpressionValue(visibilityView,"findViewById(...)");
        tvVisibility = (TextView)visibilityView;
        View sunView = requireView().findViewById(R.id.sunText);
        Intrinsics.checkNotNullExpressionValue(sunView,"findViewById(...)");
        tvSun = (TextView)sunView;
        View lineWeatherView = requireView().findViewById(R.id.lineWeatherRecycler);
        Intrinsics.checkNotNullExpressionValue(lineWeatherView,"findViewById(...)");
        recycleLineweather = (RecyclerView)lineWeatherView;

        View weatherIconView = requireView().findViewById(R.id.weatherIcon);
        Intrinsics.checkNotNullExpressionValue(weatherIconView,"findViewById(...)");
        ivWeatherIcon = (ImageView)weatherIconView;
        View futureView = requireView().findViewById(R.id.futureLayout);
        Intrinsics.checkNotNullExpressionValue(futureView,"findViewById(...)");
        llFuture = futureView;

        RecyclerView recyclerView = recycleDate;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycleDate");
            recyclerView = null;
        }
        // The date strip scrolls horizontally, left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,false));
        RecyclerView dateRecycler = recycleDate;
        if (dateRecycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycleDate");
            dateRecycler = null;
        }
        // The lazy adapter is created here at the latest, and the home observer later fills this
        // same instance.
        dateRecycler.setAdapter(getRecent15Adapter());

        // Tap positions go to onDayItemClick, which turns them into day numbers by adding one.
        getRecent15Adapter().setOnItemClickListener((adapter, view, position) ->
                onDayItemClick(WeatherLineFragment.this,adapter,view,position));
    }

    @Override
    protected void loadData() {
        // Home weather loads at the stored coordinates before any permission check, so the strip
        // fills even if the picker never opens.
        getViewModel().loadHomeWeather(longitude,latitude);

        // With location permission, the picker opens at once. Otherwise it opens only from the
        // grant lambda, and the no-op callback handles the other path.
        if (CityPicker.INSTANCE.hasLocationPermission(requireActivity())) {
            showCityPicker();
        } else {
            PermissionHelper.INSTANCE.requestPermission(this,WeatherLineFragment$NoOpDeniedCallback.INSTANCE,()->{
                showCityPicker();
                return Unit.INSTANCE;
            });
        }

    }

    /**
     * Singleton holder for the factory method.
     */
    public static final WeatherLineFragment.Companion2 Companion = (WeatherLineFragment.Companion2)(new WeatherLineFragment.Companion2((DefaultConstructorMarker)null));

    private final Recent15WeatherAdapter getRecent15Adapter() {
        return this.recent15Adapter.getValue();
    }

    public static final class Companion2 {

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion2(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with an empty arguments Bundle; this class reads nothing from its
         * arguments.
         */
        public final WeatherLineFragment newInstance() {
            WeatherLineFragment fragment = new WeatherLineFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        private Companion2() {
        }

    }
}
