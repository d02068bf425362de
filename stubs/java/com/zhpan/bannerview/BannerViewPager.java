// Stand-in for com.zhpan.bannerview.BannerViewPager (JitPack only, not served): only the members this app
// calls, under the library's names. A ViewPager2 shows the pages; looping wraps from the last page to the first.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements LifecycleEventObserver {
    private final ViewPager2 pager;
    private final List<T> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> bannerAdapter;
    private IndicatorView indicator;
    private boolean ownIndicator = true;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private boolean showIndicator = true;
    private boolean looping;
    private int interval = 3000;
    private int pageStyle;
    private int revealWidth;
    private int pageMargin;
    private int indicatorStyle;
    private Lifecycle lifecycle;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                int next = pager.getCurrentItem() + 1;
                if (next >= data.size()) {
                    if (!canLoop) {
                        looping = false;
                        return;
                    }
                    next = 0;
                }
                // Past the last page the pager jumps back to page 0 without a scroll animation,
                // because smooth scrolling is asked for only when next is not 0. The library keeps
                // scrolling forward with animation, so its wrap looks seamless.
                pager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPosition(position);
            }
        });
        pager.setAdapter(new PageAdapter());
    }

    private class PageAdapter extends RecyclerView.Adapter<BaseViewHolder<T>> {
        @NonNull
        @Override
        public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(bannerAdapter.getLayoutId(viewType), parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new BaseViewHolder<>(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
            bannerAdapter.bindData(holder, data.get(position), position, data.size());
        }

        @Override
        public int getItemViewType(int position) {
            return bannerAdapter.getViewType(position);
        }

        @Override
        public int getItemCount() {
            return bannerAdapter == null ? 0 : data.size();
        }
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) stopLoop();
    }

    public void setCanShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        if (ownIndicator) indicator.setVisibility(showIndicator ? VISIBLE : GONE);
    }

    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        applyPageStyle();
    }

    public void setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        applyPageStyle();
    }

    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        applyPageStyle();
    }

    private void applyPageStyle() {
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        // Here every nonzero page style gets the same look, while the library treats its
        // multi-page styles differently. Each side gets revealWidth plus pageMargin of padding so
        // the neighbouring pages show, for example 20 + 10 = 30 px. Pages away from the centre
        // shrink in height, to 0.85 at one page or more off.
        int padding = pageStyle == 0 ? 0 : revealWidth + pageMargin;
        list.setPadding(padding, 0, padding, 0);
        list.setClipToPadding(padding == 0);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(pageStyle == 0 ? 0 : pageMargin));
        if (pageStyle != 0) {
            transformer.addTransformer((page, position) -> {
                float scale = 0.85f + (1 - Math.min(1f, Math.abs(position))) * 0.15f;
                page.setScaleY(scale);
            });
        }
        pager.setPageTransformer(transformer);
    }

    public void setIndicatorView(IndicatorView indicatorView) {
        removeView(indicator);
        indicator = indicatorView;
        ownIndicator = false;
        indicator.setPageSize(data.size());
    }

    public void setIndicatorStyle(int indicatorStyle) {
        // The style is only stored here and nothing reads it, so the indicator always draws its
        // one kind of dot. The library's BannerViewPager applies this style to its indicator.
        this.indicatorStyle = indicatorStyle;
    }

    public void setIndicatorSliderGap(int gap) {
        indicator.setSliderGap(gap);
    }

    public void setIndicatorHeight(int height) {
        indicator.setSliderHeight(height);
    }

    public void setIndicatorSliderWidth(int width) {
        indicator.setSliderWidth(width);
    }

    // The stand-in's indicator has a slider width only; the radius sets it.
    public void setIndicatorSliderRadius(int radius) {
        indicator.setSliderWidth(radius);
    }

    public void setIndicatorMargin(int left, int top, int right, int bottom) {
        if (indicator.getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams) indicator.getLayoutParams()).setMargins(left, top, right, bottom);
            indicator.requestLayout();
        }
    }

    public void setIndicatorVisibility(int visibility) {
        indicator.setVisibility(showIndicator || !ownIndicator ? visibility : GONE);
    }

    public void setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) this.lifecycle.removeObserver(this);
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
        } else if (event == Lifecycle.Event.ON_RESUME && autoPlay) {
            startLoop();
        }
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        bannerAdapter = adapter;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void create() {
        create(null);
    }

    public void create(List<? extends T> list) {
        refreshData(list);
        if (autoPlay) startLoop();
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void refreshData(List<? extends T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        indicator.setPageSize(data.size());
        pager.getAdapter().notifyDataSetChanged();
        if (pager.getCurrentItem() >= data.size()) pager.setCurrentItem(0, false);
        indicator.setCurrentPosition(pager.getCurrentItem());
    }

    public void setRoundCorner(int radius) {
        if (radius <= 0) {
            setClipToOutline(false);
            return;
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setInterval(int interval) {
        if (interval > 0) this.interval = interval;
    }

    public void startLoop() {
        stopLoop();
        if (data.size() > 1) {
            looping = true;
            handler.postDelayed(loopTask, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopTask);
    }

    public boolean isLooping() {
        return looping;
    }

    public List<T> getData() {
        return data;
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
