/*
 * Builds a reusable header view made of a status-bar spacer, a title bar with left icon, centre
 * title, right icon and right text, and a bottom divider line. All styling comes from the
 * TitleBarLayout XML attributes, read once in the constructor from a single TypedArray and applied
 * child by child before that array is recycled. The status-bar and title-bar visibility is decided
 * first, and the title-bar children are configured only when the title bar ended up visible. After
 * construction, callers reach individual children through the lambda setters and click setters,
 * which act directly on the views held by the shared binding.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.tornebex.common.R
import com.tornebex.common.databinding.ViewTitleBarLayoutBinding
import com.tornebex.common.ext.getStatusBarHeight
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.pt2px
import com.tornebex.common.ext.setBold
import com.tornebex.common.ext.setTextSizeWithUnit
import com.bytedance.sdk.commonsdk.biz.proguard.ext.inflateBinding
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.getColor

@Suppress("MemberVisibilityCanBePrivate")
class TitleBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Although lazy, the binding is inflated during construction, because init reads it straight
     * away; the non-null assertion throws if inflateBinding returns null for this layout.
     */
    private val binding: ViewTitleBarLayoutBinding by lazy {
        R.layout.view_title_bar_layout.inflateBinding<ViewTitleBarLayoutBinding>()!!
    }

    init {
        // The inflated root becomes this FrameLayout's only added child, so every later lookup
        // through binding refers to views already attached here.
        addView(binding.root)

        // 属性解析
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout)

        // The integer is compared against the companion's VISIBILITY constants; when the attribute
        // is absent it defaults to VISIBILITY_ALL, showing both bars.
        val visibleViewBar = typedArray.getInt(
            R.styleable.TitleBarLayout_tbl_visibleViewBar,
            VISIBILITY_ALL
        )

        // 状态栏
        binding.statusBar.apply {
            // The status bar is shown for VISIBILITY_ALL or VISIBILITY_STATUS_BAR and hidden for
            // anything else; for example, a value of 2 hides it, and an unknown value such as 9
            // hides both bars.
            visibility = if (visibleViewBar == VISIBILITY_ALL || visibleViewBar == VISIBILITY_STATUS_BAR) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (visibility == View.VISIBLE) {
                val params = layoutParams
                // The spacer's height is replaced by the device status-bar height, and the params
                // are assigned back so the change is applied to the view.
                params.height = context.getStatusBarHeight()
                layoutParams = params

                // The background is changed only when the attribute is present, so the layout's
                // own background is kept otherwise and the white fallback is never used.
                if (typedArray.hasValue(R.styleable.TitleBarLayout_tbl_statusBarColor)) {
                    setBackgroundColor(
                        typedArray.getColor(
                            R.styleable.TitleBarLayout_tbl_statusBarColor,
                            Color.WHITE
                        )
                    )
                }
            }
        }

        // 标题栏
        binding.titleBarFlTitleBar.apply {
            // Mirrors the status-bar rule: visible for VISIBILITY_ALL or VISIBILITY_TITLE_BAR, so
            // a value of 1 leaves only the status bar.
            visibility = if (visibleViewBar == VISIBILITY_ALL || visibleViewBar == VISIBILITY_TITLE_BAR) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (visibility == View.VISIBLE) {
                if (typedArray.hasValue(R.styleable.TitleBarLayout_tbl_titleBarColor)) {
                    setBackgroundColor(
                        typedArray.getColor(
                            R.styleable.TitleBarLayout_tbl_titleBarColor,
                            Color.WHITE
                        )
                    )
                }

                // The value -1 marks an absent attribute, so the title bar keeps the height
                // defined in its layout unless one is given.
                val titleBarHeight = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_titleBarHeight,
                    -1
                )
                if (titleBarHeight != -1) {
                    val params = layoutParams
                    params.height = titleBarHeight
                    layoutParams = params
                }
            }
        }


        // This test relies on the visibility set just above, so it must stay after the title-bar
        // block; when the title bar is gone, none of the icon or text attributes are read.
        if (binding.titleBarFlTitleBar.visibility == View.VISIBLE) {
            // 左侧图片
            binding.titleBarIvLeft.run {
                // The left icon is visible by default and hidden only when the attribute is
                // explicitly false.
                visibility = if (typedArray.getBoolean(
                        R.styleable.TitleBarLayout_tbl_ivLeftVisible,
                        true
                    )
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // A resource id of -1 means no icon attribute was given, and the drawable from the
                // layout stays in place; width and height default to 0 when only the icon is set.
                typedArray.getResourceId(
                    R.styleable.TitleBarLayout_tbl_ivLeftIcon,
                    -1
                ).run {
                    if (this != -1) {
                        val width = typedArray.getDimensionPixelSize(
                            R.styleable.TitleBarLayout_tbl_ivLeftWidth,
                            0
                        )
                        val height = typedArray.getDimensionPixelSize(
                            R.styleable.TitleBarLayout_tbl_ivLeftHeight,
                            0
                        )
                        // Inside the outer run block, this is the resource id, while loadImage is
                        // called on the enclosing image view.
                        loadImage(this) {
                            applyOptions { override(width, height) }
                        }
                    }
                }


                if (typedArray.hasValue(R.styleable.TitleBarLayout_tbl_ivLeftColor)) {
                    setColorFilter(
                        typedArray.getColor(
                            R.styleable.TitleBarLayout_tbl_ivLeftColor,
                            Color.WHITE
                        )
                    )
                }

                // 左图 Start Margin
                val ivLeftStartMargin = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_ivLeftMarginStart,
                    -1
                )
                // The margin is applied only when the view's params support margins; reassigning
                // layoutParams makes the view pick up the change.
                if (ivLeftStartMargin != -1) {
                    layoutParams.run {
                        if (this is MarginLayoutParams) {
                            marginStart = ivLeftStartMargin
                            layoutParams = this
                        }
                    }
                }

                // 左图 Start Padding
                val ivLeftStartPadding = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_ivLeftPaddingLeft,
                    -1
                )
                // Only the left padding changes here, and the other sides are read from the view's
                // current padding.
                if (ivLeftStartPadding != -1) {
                    setPadding(
                        ivLeftStartPadding,
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                }

                // 左图 End Padding
                val ivLeftEndPadding = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_ivLeftPaddingRight,
                    -1
                )
                // Because the earlier setPadding has already run, paddingLeft here holds its
                // value: with 8 and 12 given, the calls yield (8, top, oldRight, bottom) and then
                // (8, top, 12, bottom).
                if (ivLeftEndPadding != -1) {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        ivLeftEndPadding,
                        paddingBottom
                    )
                }
            }

            // 标题文字
            binding.titleBarTvTitle.run {
                // The title is visible unless its visibility attribute is explicitly false.
                visibility = if (typedArray.getBoolean(
                        R.styleable.TitleBarLayout_tbl_tvTitleVisible,
                        true
                    )
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The text is replaced only when the attribute exists, leaving the layout's text
                // otherwise.
                if (typedArray.hasValue(R.styleable.TitleBarLayout_tbl_tvTitle)) {
                    setText(typedArray.getString(R.styleable.TitleBarLayout_tbl_tvTitle))
                }

                if (typedArray.hasValue(R.styleable.TitleBarLayout_tbl_tvTitleColor)) {
                    setTextColor(
                        typedArray.getColor(
                            R.styleable.TitleBarLayout_tbl_tvTitleColor,
                            Color.WHITE
                        )
                    )
                }

                // The size is read as whole pixels, with -1 meaning absent, and is handed to
                // setTextSizeWithUnit as a float.
                val tbl_tvTitleSize = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_tvTitleSize,
                    -1
                )
                if (tbl_tvTitleSize != -1) {
                    setTextSizeWithUnit(tbl_tvTitleSize.toFloat())
                }

                // setBold runs even when the attribute is absent, in which case it receives false.
                typedArray.getBoolean(
                    R.styleable.TitleBarLayout_tbl_tvTitleBold,
                    false
                ).apply {
                    setBold(this)
                }


                // The integer is mapped to a Gravity constant below, and an absent attribute
                // yields GRAVITY_CENTER.
                val tvTitleGravity = typedArray.getInteger(
                    R.styleable.TitleBarLayout_tbl_tvTitleGravity,
                    GRAVITY_CENTER
                )
                (layoutParams as LayoutParams).apply {
                    // Values 1 to 7 map to their Gravity counterparts, and any other number falls
                    // back to Gravity.CENTER; the cast above requires the title's params to be
                    // FrameLayout.LayoutParams and throws a ClassCastException otherwise.
                    gravity = when (tvTitleGravity) {
                        GRAVITY_START -> {
                            Gravity.START
                        }

                        GRAVITY_END -> {
                            Gravity.END
                        }

                        GRAVITY_TOP -> {
                            Gravity.TOP
                        }

                        GRAVITY_BOTTOM -> {
                            Gravity.BOTTOM
                        }

                        GRAVITY_CENTER_HORIZONTAL -> {
                            Gravity.CENTER_HORIZONTAL
                        }

                        GRAVITY_CENTER_VERTICAL -> {
                            Gravity.CENTER_VERTICAL
                        }

                        GRAVITY_CENTER -> {
                            Gravity.CENTER
                        }

                        else -> {
                            Gravity.CENTER
                        }
                    }
                    // The label makes the assignment target the title view, so the new gravity is
                    // applied to it.
                    this@run.layoutParams = this
                }

                // 标题 Start Margin
                val tvTitleStartMargin = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_tvTitleMarginStart,
                    -1
                )
                // Same margin rule as the left icon: applied only for margin-capable params and
                // only when the attribute is not -1.
                if (tvTitleStartMargin != -1) {
                    layoutParams.run {
                        if (this is MarginLayoutParams) {
                            marginStart = tvTitleStartMargin
                            layoutParams = this
                        }
                    }
                }
            }

            // 右侧图片
            binding.titleBarIvRight.run {
                // The right icon follows the same visibility default as the left one, visible
                // unless set to false.
                visibility = if (typedArray.getBoolean(
                        R.styleable.TitleBarLayout_tbl_ivRightVisible,
                        true
                    )
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                typedArray.getResourceId(
                    R.styleable.TitleBarLayout_tbl_ivRightIcon,
                    -1
                ).run {
                    // As on the left, -1 leaves the layout's drawable, and missing width or height
                    // default to 0.
                    if (this != -1) {
                        val width = typedArray.getDimensionPixelSize(
                            R.styleable.TitleBarLayout_tbl_ivRightWidth,
                            0
                        )
                        val height = typedArray.getDimensionPixelSize(
                            R.styleable.TitleBarLayout_tbl_ivRightHeight,
                            0
                        )
                        loadImage(this) {
                            applyOptions { override(width, height) }
                        }
                    }
                }

                if (typedArray.hasValue(R.styleable.TitleBarLayout_tbl_ivRightColor)) {
                    setColorFilter(
                        typedArray.getColor(
                            R.styleable.TitleBarLayout_tbl_ivRightColor,
                            Color.WHITE
                        )
                    )
                }

                // 右图 End Margin
                val ivRightEndMargin = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_ivRightMarginEnd,
                    -1
                )
                // For the right-side views the margin goes on the end side, whereas the left icon
                // and the title receive a start margin.
                if (ivRightEndMargin != -1) {
                    layoutParams.run {
                        if (this is MarginLayoutParams) {
                            marginEnd = ivRightEndMargin
                            layoutParams = this
                        }
                    }
                }

                // 右图 Start Padding
                val ivRightStartPadding = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_ivRightPaddingLeft,
                    -1
                )
                // The two padding steps run in order, so the right padding set next keeps this
                // left value.
                if (ivRightStartPadding != -1) {
                    setPadding(
                        ivRightStartPadding,
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                }

                // 右图 End Padding
                val ivRightEndPadding = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_ivRightPaddingRight,
                    -1
                )
                if (ivRightEndPadding != -1) {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        ivRightEndPadding,
                        paddingBottom
                    )
                }
            }

            // 右侧文字
            binding.titleBarTvRight.run {
                // The right text is visible unless its attribute is explicitly false.
                visibility = if (typedArray.getBoolean(
                        R.styleable.TitleBarLayout_tbl_tvRightVisible,
                        true
                    )
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if (typedArray.hasValue(R.styleable.TitleBarLayout_tbl_tvRight)) {
                    setText(typedArray.getString(R.styleable.TitleBarLayout_tbl_tvRight))
                }

                if (typedArray.hasValue(R.styleable.TitleBarLayout_tbl_tvRightColor)) {
                    setTextColor(
                        typedArray.getColor(
                            R.styleable.TitleBarLayout_tbl_tvRightColor,
                            Color.WHITE
                        )
                    )
                }

                // Uses the same -1 convention and pixel-to-float handoff as the title size.
                val tbl_tvRightSize = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_tvRightSize,
                    -1
                )
                if (tbl_tvRightSize != -1) {
                    setTextSizeWithUnit(tbl_tvRightSize.toFloat())
                }

                // As with the title, bold is always applied, with false when the attribute is
                // missing.
                typedArray.getBoolean(
                    R.styleable.TitleBarLayout_tbl_tvRightBold,
                    false
                ).apply {
                    setBold(this)
                }

                // 右侧文字 End Margin
                val tvRightEndMargin = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_tvRightMarginEnd,
                    -1
                )
                // The end margin is applied only when the right text's params support margins.
                if (tvRightEndMargin != -1) {
                    layoutParams.run {
                        if (this is MarginLayoutParams) {
                            marginEnd = tvRightEndMargin
                            layoutParams = this
                        }
                    }
                }

                // 右侧文字 Start Padding
                val tvRightStartPadding = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_tvRightPaddingLeft,
                    -1
                )
                // The left padding is set here, and the following step keeps it because it reads
                // paddingLeft back from the view.
                if (tvRightStartPadding != -1) {
                    setPadding(
                        tvRightStartPadding,
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                }

                // 右侧文字 End Padding
                val tvRightEndPadding = typedArray.getDimensionPixelSize(
                    R.styleable.TitleBarLayout_tbl_tvRightPaddingRight,
                    -1
                )
                if (tvRightEndPadding != -1) {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        tvRightEndPadding,
                        paddingBottom
                    )
                }
            }
        }


        // 分割线
        binding.lineBot.run {
            // Unlike the other parts, the divider is hidden by default and shown only when its
            // attribute is true.
            visibility = if (typedArray.getBoolean(R.styleable.TitleBarLayout_tbl_lineBotVisible, false)) {
                VISIBLE
            } else {
                GONE
            }

            // The colour is always set; when the attribute is absent, the fallback comes from the
            // color_f2f2f2 resource through the getColor extension.
            setBackgroundColor(typedArray.getColor(R.styleable.TitleBarLayout_tbl_lineBotColor, R.color.color_f2f2f2.getColor()))

            // The height defaults to pt2px(1) and is written even when the divider is hidden.
            val height = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_lineBotHeight, pt2px(1))
            layoutParams.run {
                this.height = height
                layoutParams = this
            }
        }

        // Every attribute read above must come before this call, because the TypedArray cannot be
        // used once it is recycled.
        typedArray.recycle()
    }


    // 左侧图片
    fun setIvLeft(block: AppCompatImageView.() -> Unit) {
        // The block runs with the left image view as receiver, so callers can change any of its
        // properties after the attributes have been applied.
        block.invoke(binding.titleBarIvLeft)
    }

    /**
     * The click handler is attached to the left icon. The View passed to onClick comes from
     * clickWithDelay's callback.
     */
    fun setIvLeftClick(onClick: (View) -> Unit) {
        // Each call registers the handler through clickWithDelay on the same left icon.
        binding.titleBarIvLeft.clickWithDelay { onClick(it) }
    }

    // 右侧图片
    fun setIvRight(block: AppCompatImageView.() -> Unit) {
        // Gives callers the right image view as receiver, in the same way as the left one.
        block.invoke(binding.titleBarIvRight)
    }

    fun setIvRightClick(onClick: (View) -> Unit) {
        // Registers the right icon's click handler through clickWithDelay.
        binding.titleBarIvRight.clickWithDelay { onClick(it) }
    }

    // 右侧文字
    fun setTvRight(block: AppCompatTextView.() -> Unit) {
        // Runs the block on the right text view, for example to change its text after inflation.
        block.invoke(binding.titleBarTvRight)
    }

    fun setTvRightClick(onClick: (View) -> Unit) {
        // Registers the right text's click handler through clickWithDelay.
        binding.titleBarTvRight.clickWithDelay { onClick(it) }
    }

    // 中间文字
    fun setTvTitle(block: AppCompatTextView.() -> Unit) {
        // Runs the block on the centre title view, which is how callers set the title from code.
        block.invoke(binding.titleBarTvTitle)
    }


    /**
     * These integers are matched against the values read from the visibility and title-gravity
     * attributes in the constructor, so changing one changes how those attributes are interpreted.
     */
    companion object {
        const val VISIBILITY_ALL = 0
        const val VISIBILITY_STATUS_BAR = 1
        const val VISIBILITY_TITLE_BAR = 2

        const val GRAVITY_START = 1
        const val GRAVITY_END = 2
        const val GRAVITY_TOP = 3
        const val GRAVITY_BOTTOM = 4
        const val GRAVITY_CENTER = 5
        const val GRAVITY_CENTER_HORIZONTAL = 6
        const val GRAVITY_CENTER_VERTICAL = 7
    }
}
