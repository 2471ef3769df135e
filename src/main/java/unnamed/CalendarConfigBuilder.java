/*
 * Collects calendar settings into one CalendarParams object and hands it to CalendarBuilt. A
 * caller constructs the builder with a context and a listener, chains any setters in any order,
 * then calls build. Each setter writes one field of the shared params object and returns the same
 * builder, so a later call for the same field overwrites an earlier one.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class CalendarConfigBuilder {
    /**
     * Single params instance created in the constructor; every setter writes into it and build
     * passes this same instance, so two build calls receive the same object.
     */
    private CalendarParams config;

    public CalendarConfigBuilder(Context context, CalendarListener listener){
        // Context and listener are assigned right after creation, so they are present whatever
        // setters follow.
        config=new CalendarParams(1);

        config.context = context;
        config.listener =listener;
    }

    /**
     * Nothing is validated here; fields never set keep whatever value CalendarParams gives them.
     */
    public CalendarBuilt build() {
        return new CalendarBuilt(this.config);
    }

    public CalendarConfigBuilder setLazyLoad(boolean b) {
        this.config.lazyLoad = b;
        return this;
    }
    public CalendarConfigBuilder setMultiSelect(boolean b) {
        this.config.multiSelect = b;
        return this;
    }

    public CalendarConfigBuilder setCacheEnabled(boolean b) {
        this.config.cacheEnabled = b;
        return this;
    }

    public CalendarConfigBuilder setIndicatorColor(int indicatorColor) {
        this.config.indicatorColor = indicatorColor;
        return this;
    }

    public CalendarConfigBuilder setMonthStartOffset(int mMonthStartOffset) {
        this.config.monthStartOffset = mMonthStartOffset;
        return this;
    }
    public CalendarConfigBuilder setContainer(ViewGroup container) {
        this.config.container=container;
        return this;
    }

    public CalendarConfigBuilder setSpacing(int spacing) {
        this.config.spacing=spacing;
        return this;
    }

    public CalendarConfigBuilder setScale(float scale) {
        this.config.scale=scale;
        return this;
    }
    public CalendarConfigBuilder setEnableSwipe(boolean b) {
        this.config.swipeEnabled=b;
        return this;
    }
    public CalendarConfigBuilder setHeight(int height) {
        this.config.height=height;
        return this;
    }
    public CalendarConfigBuilder setSelectedColor(int selectedColor) {
        this.config.selectedColor=selectedColor;
        return this;
    }

    public CalendarConfigBuilder setMarginTop(int marginTop) {
        this.config.marginTop=marginTop;
        return this;
    }

    public CalendarConfigBuilder setMarginBottom(int marginBottom) {
        this.config.marginBottom=marginBottom;
        return this;
    }
    public CalendarConfigBuilder setDayPadding(int dayPadding) {
        this.config.dayPadding=dayPadding;
        return this;
    }

    public CalendarConfigBuilder setCornerRadius(int cornerRadius) {
        this.config.cornerRadius=cornerRadius;
        return this;
    }

    public CalendarConfigBuilder setDividerColor(int dividerColor) {
        this.config.dividerColor=dividerColor;
        return this;
    }

    public CalendarConfigBuilder setFormat(String format) {
        this.config.format=format;
        return this;
    }

}
