// Stand-in for com.zhpan.indicator.IndicatorView (viewpagerindicator, JitPack only, not served).
// Draws one dot per page, the current one wider; BannerViewPager sets its pages and sizes.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize;
    private int current;
    private float sliderWidth = 8f;
    private float sliderHeight = 8f;
    private float gap = 8f;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        current = position;
        invalidate();
    }

    public void setSliderGap(float gap) {
        this.gap = gap;
        requestLayout();
    }

    public void setSliderWidth(float width) {
        sliderWidth = width;
        requestLayout();
    }

    public void setSliderHeight(float height) {
        sliderHeight = height;
        requestLayout();
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize <= 0 ? 0 : (int) (sliderWidth * (pageSize + 1) + gap * (pageSize - 1));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) sliderHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0f;
        for (int i = 0; i < pageSize; i++) {
            float width = i == current ? sliderWidth * 2 : sliderWidth;
            // The colours are fixed here: white for the current dot and half-transparent white for
            // the others. The library's IndicatorView draws with the normal and checked colours
            // set on it.
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            rect.set(left, 0f, left + width, sliderHeight);
            canvas.drawRoundRect(rect, sliderHeight / 2, sliderHeight / 2, paint);
            left += width + gap;
        }
    }
}
