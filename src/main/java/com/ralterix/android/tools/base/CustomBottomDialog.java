/*
 * Bottom-anchored dialog built on CustomBaseDialog. The constructor sets layout R.layout.a,
 * applies the shared DialogDefaults style, pins gravity to the bottom and sets the width to the
 * screen width. Callers then put their own layouts into the container view R.id.b with
 * inflateContent.
 */
package com.ralterix.android.tools.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ScreenMetrics;

public final class CustomBottomDialog extends CustomBaseDialog {
    /**
     * The lookup is lazy, so findViewById runs on first use, after setContentView has installed
     * the layout.
     */
    private final Lazy contentContainer;

    private final ViewGroup getContainer() {
        return (ViewGroup) contentContainer.getValue();
    }

    private final void addToContainer(View child) {
        ViewGroup container = getContainer();
        if (container != null) {
            container.addView(child);
        }
    }

    public final void inflateContent(int idRes) {
        // The container is passed as parent so its layout params are used, but attachToRoot is
        // false because addToContainer adds the view; if no container is found, the view is
        // inflated and not added.
        View view = LayoutInflater.from(getContext()).inflate(
                idRes,
                getContainer(),
                false
        );
        addToContainer(view);
    }

    public CustomBottomDialog(Context context, int themeId) {
        super(context, themeId);
        Intrinsics.checkNotNullParameter(context, "context");
        final class ContainerFinder extends Lambda implements Function0 {
            @Override
            public final ViewGroup invoke() {
                return findViewById(R.id.b);
            }

            ContainerFinder() {
                super(0);
            }
        }
        this.contentContainer = LazyKt.lazy(
                new ContainerFinder()
        );
        setContentView(R.layout.a);
        applyStyle(DialogDefaults.INSTANCE.getStyle());
        setGravity(Gravity.BOTTOM);
        setWidth(ScreenMetrics.INSTANCE.getScreenWidth(context));
    }

    public CustomBottomDialog(Context context, int themeId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // A mask with bit 2 set selects the default theme R.style.b: mask 2 gives R.style.b, and
        // mask 0 keeps themeId.
        this(context, (mask & 2) != 0 ? R.style.b : themeId);
    }

}
