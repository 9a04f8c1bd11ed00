/*
 * Builds a tab cell from XML attributes: an icon and a text view inside a centered vertical
 * LinearLayout, ordered by type, with separate normal and selected icons, tints and text colors.
 * Both child views are always created and kept, even when type shows only one, so the setters and
 * applyToIcon/applyToText reach them either way. Selection drives appearance: setSelected and
 * setSelectedStatus pick the normal or selected values through updateTextColor and
 * updateIconState. For resource IDs and colors, -1 means not set, and setters given -1 keep the
 * current value.
 */
package com.tornebex.common.ui.views.tabview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.tornebex.common.R
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.pt2px

class TabBarItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TYPE_ICON_TEXT = 0
        const val TYPE_TEXT_ICON = 1
        const val TYPE_ICON = 2
        const val TYPE_TEXT = 3
    }

    private var textView: AppCompatTextView? = null
    private var iconView: AppCompatImageView? = null

    /**
     * These are resource IDs, -1 when absent, and a missing icon is never loaded, so the view
     * keeps whatever image it last showed.
     */
    private var iconNormal: Int = -1
    private var iconSelected: Int = -1

    /**
     * These are tint colors, -1 when absent; in that case no color filter is applied, so a tint
     * set earlier stays.
     */
    private var iconNormalColor: Int = -1
    private var iconSelectedColor: Int = -1

    /**
     * These are placeholders: init replaces them, and textSize, with the attribute value or
     * pt2px(12).
     */
    private var iconWidth: Int = 12
    private var iconHeight: Int = 12

    private var textSize: Float = 12f

    private var textNormalColor: Int = -1
    private var textSelectedColor: Int = -1

    var tabPosition = -1

    private var text: String? = null
    private var textBold = false

    private var drawablePadding = 0

    private var selected = false

    private var type = TYPE_ICON_TEXT

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TabBarItem)

        iconNormal =
            attributes.getResourceId(R.styleable.TabBarItem_tbi_iconNormal, -1)
        iconNormalColor = attributes.getColor(R.styleable.TabBarItem_tbi_iconNormalColor, -1)

        iconSelected =
            attributes.getResourceId(R.styleable.TabBarItem_tbi_iconSelected, -1)
        iconSelectedColor = attributes.getColor(R.styleable.TabBarItem_tbi_iconSelectedColor, -1)

        iconWidth = attributes.getDimensionPixelSize(
            R.styleable.TabBarItem_tbi_iconWidth,
            pt2px(12)
        )
        iconHeight = attributes.getDimensionPixelSize(
            R.styleable.TabBarItem_tbi_iconHeight,
            pt2px(12)
        )

        text = attributes.getString(R.styleable.TabBarItem_tbi_text)
        // The size is read as whole pixels and later applied with COMPLEX_UNIT_PX, so it is not
        // scaled a second time.
        textSize = attributes.getDimensionPixelSize(
            R.styleable.TabBarItem_tbi_textSize,
            pt2px(12)
        ).toFloat()
        textNormalColor = attributes.getColor(
            R.styleable.TabBarItem_tbi_textNormalColor,
            Color.GRAY
        )
        textSelectedColor = attributes.getColor(
            R.styleable.TabBarItem_tbi_textSelectedColor,
            Color.WHITE
        )
        textBold = attributes.getBoolean(
            R.styleable.TabBarItem_tbi_textBold,
            false
        )

        drawablePadding = attributes.getDimensionPixelSize(
            R.styleable.TabBarItem_tbi_drawablePadding,
            0
        )

        // This is only the starting state; initViews applies it through setSelected once the views
        // exist.
        selected = attributes.getBoolean(R.styleable.TabBarItem_tbi_selected, false)
        type = attributes.getInt(R.styleable.TabBarItem_tbi_type, TYPE_ICON_TEXT)

        attributes.recycle()

        initViews(context)
    }

    private fun initViews(context: Context) {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        // Inside FrameLayout, LayoutParams here is FrameLayout.LayoutParams, which centers the
        // container in this item.
        container.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }

        // 图标
        val img = AppCompatImageView(context)
        img.layoutParams = LayoutParams(iconWidth, iconHeight)
        if (iconNormal != -1) {
            img.loadImage(iconNormal)
        }
        iconView = img

        // 文本
        val tv = AppCompatTextView(context)
        tv.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tv.text = text
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (textNormalColor != -1) {
            tv.setTextColor(textNormalColor)
        }
        if (textBold) {
            tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        textView = tv

        // An unknown type adds neither view and leaves an empty container.
        when (type) {
            TYPE_TEXT -> {
                container.addView(tv)
            }
            TYPE_ICON -> {
                container.addView(img)
            }
            TYPE_ICON_TEXT -> {
                container.addView(img)
                container.addView(tv)
                (tv.layoutParams as? MarginLayoutParams)?.apply {
                    // LinearLayout.addView has already swapped the FrameLayout params for its own
                    // copy, so the margin is set on the params actually in use and then reassigned
                    // to request a new layout.
                    topMargin = drawablePadding
                    tv.layoutParams = this
                }
            }
            TYPE_TEXT_ICON -> {
                container.addView(tv)
                container.addView(img)
                (img.layoutParams as? MarginLayoutParams)?.apply {
                    topMargin = drawablePadding
                    img.layoutParams = this
                }
            }
        }

        addView(container)

        // Applies the initial colors and icon and sets the View's selected state.
        setSelected(selected)
    }

    /**
     * Returns this item, so calls can be chained.
     */
    fun applyToIcon(block: AppCompatImageView.() -> Unit) = apply { iconView?.apply(block) }

    /**
     * An ID left at -1 keeps its current value, and the icon is then reloaded for the current
     * selected state.
     */
    fun setIconRes(
        @DrawableRes iconNormalResId: Int = -1,
        @DrawableRes iconSelectedResId: Int = -1,
    ) {
        if (iconNormalResId != -1) {
            iconNormal = iconNormalResId
        }
        if (iconSelectedResId != -1) {
            iconSelected = iconSelectedResId
        }
        updateIconState()
    }

    fun applyToText(block: AppCompatTextView.() -> Unit) = apply { textView?.apply(block) }

    fun setTextColors(
        @ColorInt textNormalColor: Int = -1,
        @ColorInt textSelectedColor: Int = -1,
    ) {
        if (textNormalColor != -1) {
            this.textNormalColor = textNormalColor
        }
        if (textSelectedColor != -1) {
            this.textSelectedColor = textSelectedColor
        }
        updateTextColor()
    }

    /**
     * Defaults to the View's selected flag; when XML gives no colors, text is gray when normal and
     * white when selected.
     */
    fun updateTextColor(selected: Boolean = isSelected) {
        if (selected) {
            textView?.setTextColor(textSelectedColor)
        } else {
            textView?.setTextColor(textNormalColor)
        }
    }

    /**
     * Example: when selected with iconSelected unset but iconSelectedColor set, only the image
     * already shown is retinted.
     */
    fun updateIconState(selected: Boolean = isSelected) {
        if (selected) {
            if (iconSelected != -1) {
                iconView?.loadImage(iconSelected)
            }
            if (iconSelectedColor != -1) {
                iconView?.setColorFilter(iconSelectedColor)
            }
        } else {
            if (iconNormal != -1) {
                iconView?.loadImage(iconNormal)
            }
            if (iconNormalColor != -1) {
                iconView?.setColorFilter(iconNormalColor)
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        // Visuals are updated before the View's own selected state changes.
        setSelectedStatus(selected)
        super.setSelected(selected)
    }

    /**
     * Unlike setSelected, this changes the text color and icon without touching the View's
     * selected flag.
     */
    fun setSelectedStatus(isSelected: Boolean) {
        updateTextColor(isSelected)
        updateIconState(isSelected)
    }

}
