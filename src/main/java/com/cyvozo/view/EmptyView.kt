/*
 * Inflates a default-state layout into this FrameLayout and makes its title, content and left and
 * right button texts visible only when non-empty text is supplied, first from XML attributes
 * during construction and later through setters. The setters return this view so calls can be
 * chained. Nothing shown here hides a view again, so once a part is shown it stays visible.
 */
package com.cyvozo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrotia.xtheme.R
import com.xy.xframework.extensions.dpToPx

/**
 *  通用缺省页
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Found once in init and then used by every setter; the safe calls skip any view that the
     * layout does not contain.
     */
    private var imgIcon: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.xtheme_empty_view, this)
        imgIcon = findViewById(R.id.imgIcon)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        tvLeft = findViewById(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
        // Must run after the lookups above, because it writes into these references and would
        // otherwise skip every view.
        obtainAttributes(context, attrs)
    }

    private fun obtainAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyViewLayout)
        val title = typedArray.getString(R.styleable.EmptyViewLayout_ev_title)
        if (!title.isNullOrEmpty()) {
            tvTitle?.text = title
            tvTitle?.visibility = View.VISIBLE
        }

        val content = typedArray.getString(R.styleable.EmptyViewLayout_ev_content)
        if (!content.isNullOrEmpty()) {
            tvContent?.text = content
            tvContent?.visibility = View.VISIBLE
        }
        val leftText = typedArray.getString(R.styleable.EmptyViewLayout_ev_leftButtonText)
        if (!leftText.isNullOrEmpty()) {
            tvLeft?.text = leftText
            tvLeft?.visibility = View.VISIBLE
        }
        val rightText = typedArray.getString(R.styleable.EmptyViewLayout_ev_rightButtonText)
        if (!rightText.isNullOrEmpty()) {
            tvRight?.text = rightText
            tvRight?.visibility = View.VISIBLE
        }

        // 0 is the default when the attribute is absent, so the layout's own image is kept.
        val icon = typedArray.getResourceId(R.styleable.EmptyViewLayout_ev_icon, 0)
        if (icon != 0) {
            imgIcon?.setImageResource(icon)
        }
        // Returns the array for reuse, so no reads may follow this line.
        typedArray.recycle()
    }

    fun setLeftButtonText(content: String): EmptyView {
        tvLeft?.text = content
        tvLeft?.visibility = View.VISIBLE
        return this
    }
    /**
     * A null listener is ignored rather than clearing an existing one; the same holds for the
     * right button.
     */
    fun setLeftClickListener(clickListener: OnClickListener?): EmptyView{
        clickListener?.let {
            tvLeft?.setOnClickListener(it)
        }
        return this
    }
    fun setRightButtonText(content: String): EmptyView{
        tvRight?.text = content
        tvRight?.visibility = View.VISIBLE
        return this
    }
    fun setRightClickListener(clickListener: OnClickListener?): EmptyView{
        clickListener?.let {
            tvRight?.setOnClickListener(it)
        }
        return this
    }

    /**
     * A null or empty argument leaves that text unchanged, so calling with only content keeps an
     * earlier title.
     */
    fun setTitleAndContent(title: String? = null, content: String? = null): EmptyView {
        if (!title.isNullOrEmpty()) {
            tvTitle?.text = title
            tvTitle?.visibility = View.VISIBLE
        }
        if (!content.isNullOrEmpty()) {
            tvContent?.text = content
            tvContent?.visibility = View.VISIBLE
        }
        // 标题未显示时，内容下移
        if(tvTitle != null && tvTitle?.visibility != View.VISIBLE){
            // The as? cast yields null when the content view's params are not ConstraintLayout
            // params, and then no margin is set; otherwise the top margin becomes 166 dp converted
            // to pixels.
            val params = tvContent?.layoutParams as? ConstraintLayout.LayoutParams
            params?.topMargin = 166.dpToPx()
            tvContent?.layoutParams = params
        }
        return this
    }
}
