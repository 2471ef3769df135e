package com.obsadex.ringelves.ui.classify;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.base.NewBaseFragment;
import com.obsadex.ringelves.databinding.FragmentThemeBinding;
import com.obsadex.ringelves.repository.bean.ThemeMultiItem;
import com.obsadex.ringelves.repository.bean.ThemesBeanItem;
import com.obsadex.ringelves.ui.mine.viewmodel.ThemesFragmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.BU;
import unnamed.Ku;
import unnamed.PA;
import unnamed.Xh0;
import unnamed.h30;
import unnamed.nD;
import unnamed.rU;
import unnamed.wu;
import unnamed.xi;

public final class ThemeFragment2 extends NewBaseFragment<ThemesFragmentViewModel, FragmentThemeBinding> implements BU, rU {
    public static final Companion companion = new Companion(null);
    private ThemeAdapter2 adapter;

    public static final FragmentThemeBinding access$getBinding(ThemeFragment2 themeFragment2) {
        return themeFragment2.getMDataBinding();
    }

    public static final ThemeAdapter2 access$getAdapter(ThemeFragment2 themeFragment2) {
        return themeFragment2.adapter;
    }

    @Override
    public void restoreAdFeed() {
        super.restoreAdFeed();
        lazyLoadData();
    }

    @Override
    public void removeAdFeed() {
        super.removeAdFeed();
        lazyLoadData();
    }

    @Override
    public void e(h30 refreshLayout) {
        PA.f(refreshLayout, "refreshLayout");
        getMViewModel().refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q3;
    }

    @Override
    protected void initDataObserver() {
        LiveData<List<ThemeMultiItem>> themesLiveData = getMViewModel().getThemesLiveData();
        // Replaces the shown themes and ends the refresh and load-more states.
        final class ThemesCallback extends nD implements wu {
            public final void invoke(List list) {
                ThemeAdapter2 themeAdapter2 = ThemeFragment2.access$getAdapter(ThemeFragment2.this);
                if (themeAdapter2 != null) {
                    themeAdapter2.getData().clear();
                    PA.c(list);
                    BaseListAdAdapter.addItems$default(themeAdapter2, list, false, 2, null);
                }
                ThemeFragment2.access$getBinding(ThemeFragment2.this).refreshLayout.a();
                ThemeFragment2.access$getBinding(ThemeFragment2.this).refreshLayout.e();
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Xh0.a;
            }

            ThemesCallback() {
                super(1);
            }
        }
        ThemesCallback themesCallback = new ThemesCallback();
        themesLiveData.observe(this, new ThemeFragment2Observer(themesCallback));
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = getMDataBinding().recyclerView;
        FragmentActivity requireActivity = requireActivity();
        PA.e(requireActivity, "requireActivity(...)");
        this.adapter = new ThemeAdapter2(requireActivity);
        ThemeAdapter2 themeAdapter2 = this.adapter;
        if (themeAdapter2 != null) {
            themeAdapter2.attachTo(getMDataBinding().recyclerView);
        }
        ThemeAdapter2 themeAdapter22 = this.adapter;
        if (themeAdapter22 != null) {
            // Opens the works of the clicked theme.
            final class ItemClickCallback extends nD implements Ku {
                public final void invoke(ThemeMultiItem themeMultiItem, int i) {
                    PA.f(themeMultiItem, "<anonymous parameter 0>");
                    Intent intent = new Intent(ThemeFragment2.this.requireContext(), SingerWorksActivity.class);
                    ThemeAdapter2 currentAdapter = ThemeFragment2.access$getAdapter(ThemeFragment2.this);
                    PA.c(currentAdapter);
                    ThemesBeanItem singersBean = ((ThemeMultiItem) currentAdapter.getData().get(i)).getSingersBean();
                    intent.putExtra("id", String.valueOf(singersBean != null ? Integer.valueOf(singersBean.getCate_id()) : null));
                    ThemeAdapter2 currentAdapter2 = ThemeFragment2.access$getAdapter(ThemeFragment2.this);
                    PA.c(currentAdapter2);
                    ThemesBeanItem singersBean2 = ((ThemeMultiItem) currentAdapter2.getData().get(i)).getSingersBean();
                    intent.putExtra("title", String.valueOf(singersBean2 != null ? singersBean2.getName() : null));
                    intent.putExtra("is_works", false);
                    ThemeFragment2.this.startActivity(intent);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((ThemeMultiItem) o, ((Number) o1).intValue());
                    return Xh0.a;
                }

                ItemClickCallback() {
                    super(2);
                }
            }
            themeAdapter22.setItemClickListener(new ItemClickCallback());
        }
        SmartRefreshLayout smartRefreshLayout = getMDataBinding().refreshLayout;
        smartRefreshLayout.D(false);
        smartRefreshLayout.H(this);
        smartRefreshLayout.G(this);
    }

    @Override
    public void lazyLoadData() {
        getMDataBinding().refreshLayout.o();
    }

    @Override
    public void w(h30 refreshLayout) {
        PA.f(refreshLayout, "refreshLayout");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(xi defaultConstructorMarker) {
            this();
        }
    }
}
