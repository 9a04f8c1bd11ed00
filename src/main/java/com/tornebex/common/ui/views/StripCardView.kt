/*
 * A FrameLayout that hosts an inflated strip layout: two divider lines, left, description and
 * right icons, a dot, and title and description texts. At construction, the XML attributes from
 * the StripCardView styleable are read once from a single TypedArray, each child is configured in
 * turn, and the array is recycled at the end. After construction, callers can adjust any child
 * directly through the set* methods, which hand the bound view to a lambda.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.tornebex.common.R
import com.tornebex.common.databinding.ViewStripCardBinding
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.pt2px
import com.tornebex.common.ext.setBold
import com.tornebex.common.ext.setTextSizeWithUnit
import com.bytedance.sdk.commonsdk.biz.proguard.ext.inflateBinding
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.getColor

class StripCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Inflates view_strip_card without a parent; the root is attached in init
    private val binding by lazy {
        R.layout.view_strip_card.inflateBinding<ViewStripCardBinding>()!!
    }

    init {
        // Reading binding here forces the lazy inflation, so the strip's root is added as this
        // frame's only child before any attribute is applied to its children.
        addView(binding.root)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StripCardView)

        binding.lineTop.apply {
            // Both divider lines are hidden unless the attribute asks for them, unlike the icons
            // and texts, which default to visible.
            isVisible = typedArray.getBoolean(R.styleable.StripCardView_scv_lineTopVisible, false)
            setBackgroundColor(typedArray.getColor(R.styleable.StripCardView_scv_lineTopColor, R.color.color_f2f2f2.getColor()))
            // Assigning layoutParams back, rather than only mutating the object, is how Android's
            // setLayoutParams schedules a new layout, so the new height takes effect.
            layoutParams = layoutParams.apply {
                height = typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_lineTopHeight, pt2px(1))
            }
            // A -1 default marks an absent margin attribute. Any value that resolves to exactly -1
            // px is therefore treated as absent too. If the line's params are not
            // MarginLayoutParams, the margin is skipped without error.
            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_lineTopMarginStart, -1).takeIf { it != -1 }?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                    lp.marginStart = this
                    layoutParams = lp
                }
            }
            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_lineTopMarginEnd, -1).takeIf { it != -1 }?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                    lp.marginEnd = this
                    layoutParams = lp
                }
            }
        }

        // The bottom line follows the same rules as the top line, with its own attributes: hidden
        // by default, a fallback color, and a height defaulting to pt2px(1).
        binding.lineBot.apply {
            isVisible = typedArray.getBoolean(R.styleable.StripCardView_scv_lineBotVisible, false)
            setBackgroundColor(typedArray.getColor(R.styleable.StripCardView_scv_lineBotColor, R.color.color_f2f2f2.getColor()))
            layoutParams = layoutParams.apply {
                height = typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_lineBotHeight, pt2px(1))
            }
            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_lineBotMarginStart, -1).takeIf { it != -1 }?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                    lp.marginStart = this
                    layoutParams = lp
                }
            }
            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_lineBotMarginEnd, -1).takeIf { it != -1 }?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                    lp.marginEnd = this
                    layoutParams = lp
                }
            }
        }

        binding.stripCardIvLeft.apply {
            val hasIvLeftVisible = typedArray.getBoolean(R.styleable.StripCardView_scv_ivLeftVisible, true)
            val ivLeftIcon = typedArray.getResourceId(R.styleable.StripCardView_scv_ivLeftIcon, -1)
            // The icon shows only when the flag allows it and a resource is given. For example, a
            // visible flag of true with no scv_ivLeftIcon gives getResourceId -1, so the view is
            // hidden.
            isVisible = hasIvLeftVisible && ivLeftIcon != -1

            // If width and height are absent, 0 is passed to override for each dimension.
            val ivLeftWidth = typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_ivLeftWidth, 0)
            val ivLeftHeight = typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_ivLeftHeight, 0)
            loadImage(ivLeftIcon) {
                applyOptions {
                    override(ivLeftWidth, ivLeftHeight)
                }
            }
            // The hasValue guard is needed because -1 as an ARGB int is opaque white, so a -1
            // default could not tell "unset" apart from a real white tint.
            if (typedArray.hasValue(R.styleable.StripCardView_scv_ivLeftColor)) {
                typedArray.getColor(R.styleable.StripCardView_scv_ivLeftColor, -1).apply {
                    setColorFilter(this)
                }
            }

            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_ivLeftMarginStart, -1).takeIf { it != -1 }?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                    lp.marginStart = this
                    layoutParams = lp
                }
            }
        }

        binding.stripCardTvTitle.apply {
            isVisible = typedArray.getBoolean(R.styleable.StripCardView_scv_tvTitleVisible, true)
            // The text is replaced only when the attribute exists, so text set in the inflated
            // layout survives otherwise.
            if (typedArray.hasValue(R.styleable.StripCardView_scv_tvTitle)) {
                typedArray.getString(R.styleable.StripCardView_scv_tvTitle).apply {
                    text = this
                }
            }
            if (typedArray.hasValue(R.styleable.StripCardView_scv_tvTitleColor)) {
                typedArray.getColor(R.styleable.StripCardView_scv_tvTitleColor, -1).apply {
                    setTextColor(this)
                }
            }

            // The attribute is read as a pixel dimension and passed to setTextSizeWithUnit as a
            // float. A -1 default leaves the layout's size in place.
            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_tvTitleSize, -1).takeIf { it != -1 }?.apply {
                setTextSizeWithUnit(this.toFloat())
            }
            // This runs on every construction, passing false when the attribute is missing.
            setBold(typedArray.getBoolean(R.styleable.StripCardView_scv_tvTitleBold, false))

            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_tvTitleMarginStart, -1).takeIf { it != -1 }?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                    lp.marginStart = this
                    layoutParams = lp
                }
            }
        }

        // The description icon mirrors the left icon: it needs both the visible flag and a
        // resource, tinting is guarded by hasValue, and it takes an end margin instead of a start
        // margin.
        binding.stripCardIvDesc.apply {
            val hasIvDescVisible = typedArray.getBoolean(R.styleable.StripCardView_scv_ivDescVisible, true)
            val ivDescIcon = typedArray.getResourceId(R.styleable.StripCardView_scv_ivDescIcon, -1)
            isVisible = hasIvDescVisible && ivDescIcon != -1

            val ivDescWidth = typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_ivDescWidth, 0)
            val ivDescHeight = typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_ivDescHeight, 0)
            loadImage(ivDescIcon) {
                applyOptions {
                    override(ivDescWidth, ivDescHeight)
                }
            }
            if (typedArray.hasValue(R.styleable.StripCardView_scv_ivDescColor)) {
                typedArray.getColor(R.styleable.StripCardView_scv_ivDescColor, -1).apply {
                    setColorFilter(this)
                }
            }

            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_ivDescMarginEnd, -1).takeIf { it != -1 }?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                    lp.marginEnd = this
                    layoutParams = lp
                }
            }
        }

        // The description text mirrors the title, with its own attributes, and takes an end margin
        // instead of a start margin.
        binding.stripCardTvDesc.apply {
            isVisible = typedArray.getBoolean(R.styleable.StripCardView_scv_tvDescVisible, true)
            if (typedArray.hasValue(R.styleable.StripCardView_scv_tvDesc)) {
                typedArray.getString(R.styleable.StripCardView_scv_tvDesc).apply {
                    text = this
                }
            }
            if (typedArray.hasValue(R.styleable.StripCardView_scv_tvDescColor)) {
                typedArray.getColor(R.styleable.StripCardView_scv_tvDescColor, -1).apply {
                    setTextColor(this)
                }
            }
            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_tvDescSize, -1).takeIf { it != -1 }?.apply {
                setTextSizeWithUnit(this.toFloat())
            }
            setBold(typedArray.getBoolean(R.styleable.StripCardView_scv_tvDescBold, false))

            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_tvDescMarginEnd, -1).takeIf { it != -1 }?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                    lp.marginEnd = this
                    layoutParams = lp
                }
            }
        }

        binding.stripCardIvDot.apply {
            // The dot is hidden unless scv_ivDotVisible is true. Its image is loaded only when
            // scv_ivDot names a resource, so with no resource nothing is requested.
            isVisible = typedArray.getBoolean(R.styleable.StripCardView_scv_ivDotVisible, false)
            typedArray.getResourceId(R.styleable.StripCardView_scv_ivDot, -1).takeIf { it != -1 }?.apply {
                // A single size attribute is used for both width and height, giving a square
                // image. For example, scv_ivDotSize of 8px requests an 8x8 override, and an absent
                // size gives 0 for both.
                val ivDotSize = typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_ivDotSize, 0)
                loadImage(this) {
                    applyOptions {
                        override(ivDotSize, ivDotSize)
                    }
                }
            }

            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_ivDotMarginEnd, -1).takeIf { it != -1 }?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                    lp.marginEnd = this
                    layoutParams = lp
                }
            }
        }

        // The right icon follows the left icon's pattern: it needs both the visible flag and a
        // resource, its size defaults to 0, tinting is guarded by hasValue, and it takes an end
        // margin.
        binding.stripCardIvRight.apply {
            val hasIvRightVisible = typedArray.getBoolean(R.styleable.StripCardView_scv_ivRightVisible, true)
            val ivRightIcon = typedArray.getResourceId(R.styleable.StripCardView_scv_ivRightIcon, -1)
            isVisible = hasIvRightVisible && ivRightIcon != -1

            val ivRightWidth = typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_ivRightWidth, 0)
            val ivRightHeight = typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_ivRightHeight, 0)
            loadImage(ivRightIcon) {
                applyOptions {
                    override(ivRightWidth, ivRightHeight)
                }
            }
            if (typedArray.hasValue(R.styleable.StripCardView_scv_ivRightColor)) {
                typedArray.getColor(R.styleable.StripCardView_scv_ivRightColor, -1).apply {
                    setColorFilter(this)
                }
            }

            typedArray.getDimensionPixelSize(R.styleable.StripCardView_scv_ivRightMarginEnd, -1).takeIf { it != -1 }?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                    lp.marginEnd = this
                    layoutParams = lp
                }
            }
        }

        // Recycling must come after the last read, because a recycled TypedArray must not be read
        // again. An early return or exception before this line would skip the recycle.
        typedArray.recycle()
    }

    /**
     * Each setter runs the caller's block with the bound child as receiver, so any property can be
     * changed after construction, such as text, visibility or tint.
     */
    fun setIvLeft(block: AppCompatImageView.() -> Unit) {
        block(binding.stripCardIvLeft)
    }

    fun setTvTitle(block: AppCompatTextView.() -> Unit) {
        block(binding.stripCardTvTitle)
    }

    fun setIvDesc(block: AppCompatImageView.() -> Unit) {
        block(binding.stripCardIvDesc)
    }

    fun setTvDesc(block: AppCompatTextView.() -> Unit) {
        block(binding.stripCardTvDesc)
    }

    /**
     * This is the only setter whose target is not configured by any XML attribute in init; it is
     * typed as a plain View.
     */
    fun setViewDesc(block: View.() -> Unit) {
        block(binding.stripCardViewDesc)
    }

    fun setIvDot(block: AppCompatImageView.() -> Unit) {
        block(binding.stripCardIvDot)
    }

    fun setIvRight(block: AppCompatImageView.() -> Unit) {
        block(binding.stripCardIvRight)
    }
}
