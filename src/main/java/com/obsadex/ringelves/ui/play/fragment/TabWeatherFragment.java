/*
 * A weather tab that embeds WeatherLineFragment in its weather_container view; it loads and
 * observes no data of its own, so both data hooks stay empty.
 */
package com.obsadex.ringelves.ui.play.fragment;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentTabWeatherBinding;
import com.jallenia.base.base.AdBaseLazyFragment;
import com.jallenia.base.base.BaseViewModel;
import com.ralterix.android.tools.weather.WeatherLineFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabWeatherFragment extends AdBaseLazyFragment<BaseViewModel<?>, FragmentTabWeatherBinding> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_weather;
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    protected void initView() {
        FragmentTabWeatherBinding mDataBinding = getMDataBinding();
        // The child fragment manager ties the embedded fragment's lifecycle to this tab. Using
        // replace rather than add means a repeat initView swaps in a fresh instance instead of
        // stacking a second one.
        getChildFragmentManager().beginTransaction().replace(R.id.weather_container, WeatherLineFragment.Companion.newInstance()).commit();
    }

    @Override
    public void lazyLoadData() {
    }
}
