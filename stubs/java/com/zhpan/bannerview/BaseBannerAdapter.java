// Stand-in for com.zhpan.bannerview.BaseBannerAdapter (BannerViewPager, JitPack only, not served).
// A page layout by view type, and the binding of one page; BannerViewPager drives it.
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {

    public abstract int getLayoutId(int viewType);

    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public int getViewType(int position) {
        return 0;
    }
}
