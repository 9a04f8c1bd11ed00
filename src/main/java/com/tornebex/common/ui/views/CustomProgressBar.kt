/*
 * Draws a horizontal progress bar with rounded ends, an optional progress label, and solid or
 * gradient colors for the filled and remaining parts. The constructor reads sizes, colors, text
 * options and the starting max and progress from XML attributes. onMeasure sizes the view through
 * measureDimension and the suggested minimums, which depend on the bar heights and the text
 * height. Each onDraw first runs drawProgressText, which lays out both bar rectangles and the
 * label (layoutText with text, layoutBars without). It then draws the bars, rebuilding gradient
 * shaders from the stored color arrays. max and progress are kept across instance-state saves in a
 * Bundle.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.tornebex.common.R
import com.tornebex.common.ext.pt2px
import kotlin.math.max

/**
 * <pre>
 *     desc   : 自定义水平的圆角的可以动态修改颜色的进度条
 * </pre>
 */
class CustomProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // Rect for drawing reached bar
    private val reachedBarRectF: RectF by lazy {
        RectF()
    }

    // Rect for drawing unreached bar
    private val unreachedBarRectF: RectF by lazy {
        RectF()
    }

    // Paint for drawing reached bar and unReached bar
    private val unreachedBarPaint: Paint by lazy {
        // Lazy, so the color is read on first use, after init has assigned unreachedBarColor.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = unreachedBarColor
        }
    }

    /**
     * Handed to callers by applyToReachedBar; its shader is replaced at each draw while
     * reachedBarColors is set.
     */
    private val reachedBarPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = reachedBarColor
        }
    }

    private val textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.textSize = textSize.toFloat()
            it.color = textColor
        }
    }

    // 绘制已到达区域变量
    private var reachedBarVisible: Boolean = true

    private val reachedBarHeight: Float
    private val reachedBarRadius: Float
    private val reachedBarColor: Int
    /**
     * When non-null, drawReachedBar builds a LinearGradient from these colors on every draw.
     */
    private var reachedBarColors: IntArray? = null

    // 绘制未到达区域变量
    private var unreachedBarVisible: Boolean = true

    private val unreachedBarHeight: Float
    private val unreachedBarRadius: Float
    private val unreachedBarColor: Int
    private var unreachedBarColors: IntArray? = null

    /**
     * Values of 0 or below are ignored, so the divisions by max in layoutText and layoutBars never
     * divide by zero.
     */
    var max: Float = 100f
        set(maxProgress) {
            if (maxProgress > 0) {
                field = maxProgress
                invalidate()
            }
        }

    // 进度被限制在 0 到 max 之间
    var progress: Float = 0f
        set(progress) {
            // Clamps into [0, max]; with max 100, 150 becomes 100 and -5 becomes 0.
            field = when {
                progress < 0f -> 0f
                progress > max -> max
                else -> progress
            }
            invalidate()
        }

    /**
     * Picks the gradient axis for both bars; set by setGradientVertical and read at the next draw.
     */
    private var gradientVertical = true

    // Paint for drawing text
    private val textSize: Int
    private val textColor: Int

    /**
     * Rebuilt by layoutText on every draw.
     */
    private var progressText: String? = null

    // Unit of Progress Value
    private var textUnit: String?

    // the distance between progress text and reachedBar
    private val offset: Float


    /**
     * Text origin (left edge and baseline), computed in layoutText.
     */
    private var textX = 0f
    private var textY = 0f

    // Progress text is visible or not
    private val textVisible: Boolean


    /**
     * Defaults: bar heights pt2px(12f), text size pt2px(14f), gap pt2px(2f), red colors, text
     * hidden.
     */
    init {
        // attribute value
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar)

        unreachedBarHeight = attributes.getDimension(
            R.styleable.CustomProgressBar_tpb_unreachedBarHeight, pt2px(12f)
        )
        // Half the height makes the bar ends full semicircles.
        unreachedBarRadius = unreachedBarHeight / 2f
        unreachedBarColor = attributes.getColor(
            R.styleable.CustomProgressBar_tpb_unreachedBarColor, Color.RED
        )


        reachedBarHeight = attributes.getDimension(
            R.styleable.CustomProgressBar_tpb_reachedBarHeight, pt2px(12f)
        )
        reachedBarRadius = reachedBarHeight / 2f
        reachedBarColor = attributes.getColor(
            R.styleable.CustomProgressBar_tpb_reachedBarColor, Color.RED
        )

        textSize =
            attributes.getDimension(R.styleable.CustomProgressBar_tpb_textSize, pt2px(14f)).toInt()
        textColor = attributes.getColor(R.styleable.CustomProgressBar_tpb_textColor, Color.RED)
        // A missing unit becomes "", so the !! in layoutText cannot fail.
        textUnit = attributes.getString(R.styleable.CustomProgressBar_tpb_textUnit) ?: ""

        offset = attributes.getDimension(R.styleable.CustomProgressBar_tpb_offset, pt2px(2f))

        textVisible = attributes.getBoolean(R.styleable.CustomProgressBar_tpb_textVisible, false)

        // max is assigned before progress so the progress setter clamps against the configured
        // max, not the default 100.
        max = attributes.getFloat(R.styleable.CustomProgressBar_tpb_maxProgress, max)
        progress =
            attributes.getFloat(R.styleable.CustomProgressBar_tpb_currentProgress, progress)

        // The TypedArray must be recycled once all attributes are read.
        attributes.recycle()
    }


    /**
     * calculate the height of text
     */
    private fun getTextHeight(textPaint: Paint): Float {
        val fontMetrics = textPaint.fontMetrics
        // Example: textSize 40, descent 9, paddingTop 4 gives 35; layoutText uses this both as a
        // baseline and as the height bars are centered in.
        return textPaint.textSize - fontMetrics.descent + paddingTop
    }


    /**
     * EXACTLY uses the given size. Otherwise the suggested minimum plus padding is used, and under
     * AT_MOST width grows to the offered size while height shrinks to it. Example: AT_MOST 600
     * with minimum 30 and padding 20 gives width 600, but height 50.
     */
    private fun measureDimension(measureSpec: Int, isWidth: Boolean): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var size = MeasureSpec.getSize(measureSpec)
        var result: Int
        val padding = if (isWidth) paddingLeft + paddingRight else paddingTop + paddingBottom

        if (mode == MeasureSpec.EXACTLY) {
            result = size
        } else {
            result = if (isWidth) suggestedMinimumWidth else suggestedMinimumHeight
            result += padding
            if (mode == MeasureSpec.AT_MOST) {
                // AT_MOST: width takes the larger value, height the smaller
                result = if (isWidth) Math.max(result, size) else Math.min(result, size)
            }
        }
        return result
    }

    /**
     * apply the reached bar
     */
    fun applyToReachedBar(block: (CustomProgressBar, Paint) -> Unit) {
        // Lets the caller edit the paint directly; no invalidate is made here.
        block.invoke(this, reachedBarPaint)
    }

    /**
     * apply the unreached bar
     */
    fun applyToUnreachedBar(block: (CustomProgressBar, Paint) -> Unit) {
        block.invoke(this, unreachedBarPaint)
    }

    /**
     * update reachedBar's shader
     * 已到达进度绘制渐变颜色
     */
    private fun updateReachedBarShader() {
        // Vertical runs along y from height - reachedBarHeight to reachedBarHeight; horizontal
        // spans x from 0 to the filled bar's right edge, so the whole color range fits the filled
        // length. Null positions spread the colors evenly and CLAMP repeats the end colors outside
        // that span.
        val linearGradient: LinearGradient? = reachedBarColors?.let {
            if (gradientVertical) {
                LinearGradient(
                    0f,
                    height - reachedBarHeight,
                    0f,
                    reachedBarHeight,
                    it,
                    null,
                    Shader.TileMode.CLAMP
                )
            } else {
                LinearGradient(
                    0f, 0f, reachedBarRectF.right, 0f, it, null, Shader.TileMode.CLAMP
                )
            }
        }

        // With no color array the current shader stays; only a single-color setReachedBarColor
        // clears it.
        linearGradient?.run {
            reachedBarPaint.shader = this
        }
    }

    /**
     * Same as updateReachedBarShader, but the vertical gradient spans y 0 to unreachedBarHeight
     * and the horizontal one reaches the remaining bar's right edge.
     */
    private fun updateUnreachedBarShader() {
        val linearGradient: LinearGradient? = unreachedBarColors?.let {
            if (gradientVertical) {
                LinearGradient(
                    0f, 0f, 0f, unreachedBarHeight, it, null, Shader.TileMode.CLAMP
                )
            } else {
                LinearGradient(
                    0f, 0f, unreachedBarRectF.right, 0f, it, null, Shader.TileMode.CLAMP
                )
            }
        }

        linearGradient?.run {
            unreachedBarPaint.shader = this
        }
    }


    /**
     * 获取View的自适应高度
     */
    override fun getSuggestedMinimumHeight(): Int {
        // Tallest of the two bars and, only when the text is shown, the text, plus pt2px(1);
        // padding is added later in measureDimension.
        val unreachedH = unreachedBarHeight
        val reachedH = reachedBarHeight
        var textH = 0f

        if (textVisible) {
            textH = getTextHeight(textPaint)
        }

        val maxH: Float = max(unreachedH, max(reachedH, textH))

        return maxH.toInt() + pt2px(1)
    }

    override fun getSuggestedMinimumWidth(): Int {
        // Without other content, the minimum width is the remaining bar's height.
        return unreachedBarHeight.toInt()
    }

    /**
     * 绘制View
     */
    override fun onDraw(canvas: Canvas) {
        // 绘制进度文本
        drawProgressText(canvas)

        // drawProgressText ran first because it sets the rectangles. Without text the remaining
        // bar spans the whole width, so it is drawn first and the filled bar on top of it.
        if (textVisible) {
            // 绘制
            drawReachedBar(canvas)
            drawUnreachedBar(canvas)
        } else {
            // 绘制
            drawUnreachedBar(canvas)
            drawReachedBar(canvas)
        }

    }

    /**
     * If progress is 0, no need to draw reached progress bar
     */
    private fun drawReachedBar(canvas: Canvas) {
        // False only after layoutText saw progress 0.
        if (reachedBarVisible) {
            updateReachedBarShader()
            canvas.drawRoundRect(reachedBarRectF, reachedBarRadius, reachedBarRadius, reachedBarPaint)
        }
    }

    /**
     * 绘制进度文本，并计算已达到和未到达进度条的绘制区域
     */
    private fun drawProgressText(canvas: Canvas) {
        // progressText is non-null here because layoutText has just assigned it.
        if (textVisible) {
            layoutText()
            canvas.drawText(progressText!!, textX, textY, textPaint)
        } else {
            layoutBars()
        }
    }

    private fun layoutText() {
        // Whole percent, truncated: progress 37.5 with max 150 gives "25" followed by textUnit.
        progressText = (progress * 100 / max).toInt().toString() + textUnit!!

        // When the text is taller than the bar, bars are centered in the text height; otherwise
        // the baseline is reachedBarRadius - (descent + ascent) / 2, which centers the glyphs on
        // the bar. Example: radius 12, ascent -30, descent 8 gives 23.
        val automatic = textSize > reachedBarHeight
        val textHeight = getTextHeight(textPaint)
        val textWidth = textPaint.measureText(progressText)

        // Y轴坐标是绘制文本的基线，并非中心点
        textY =
            if (automatic) textHeight else (reachedBarRadius - (textPaint.descent() + textPaint.ascent()) / 2) // 进度条居中绘制

        // At 0 no filled bar is drawn and the label starts at the left padding.
        if (progress == 0f) {
            reachedBarVisible = false
            textX = paddingLeft.toFloat()
        } else {
            reachedBarVisible = true
            // 设置已达到进度条绘制区域
            reachedBarRectF.left = paddingLeft.toFloat()
            reachedBarRectF.top = if (automatic) (textHeight - reachedBarHeight) / 2f else 0f
            // Width 600, paddings 20, max 100, progress 50, offset 4: 560 / 100 * 50 - 4 + 20 =
            // 296, so the label starts at 300.
            reachedBarRectF.right =
                ((width - paddingLeft - paddingRight) / max * progress - offset + paddingLeft)
            reachedBarRectF.bottom = if (automatic) (textHeight + reachedBarHeight) / 2f else reachedBarHeight

            // 设置文本绘制X轴坐标
            textX = reachedBarRectF.right + offset
        }

        // A label past the right padding is pinned to it and the filled bar is cut to end offset
        // before it. Example: width 600, paddingRight 20, textWidth 60 gives textX 520 and right
        // 516.
        if (textX + textWidth >= width - paddingRight) {
            textX = width - paddingRight - textWidth // 防止文本超出右边距
            reachedBarRectF.right = textX - offset // 调整已达到区域绘制的范围
        }

        // The remaining bar is drawn only if an offset gap fits after the label; it then runs to
        // the right content edge and is centered like the filled bar.
        if (textX + textWidth + offset >= width - paddingRight) { // 加上offset是为了防止未到达区域和文本挨在一起没空隙
            unreachedBarVisible = false
        } else {
            unreachedBarVisible = true
            unreachedBarRectF.left = textX + textWidth + offset
            unreachedBarRectF.top = if (automatic) (textHeight - unreachedBarHeight) / 2f else (reachedBarHeight - unreachedBarHeight) / 2f
            unreachedBarRectF.right = (width - paddingRight).toFloat()
            unreachedBarRectF.bottom = if (automatic) (textHeight + unreachedBarHeight) / 2f else (reachedBarHeight + unreachedBarHeight) / 2f
        }
    }

    /**
     * Without text, the filled bar runs from the left padding to its share of the content width:
     * 560 * 25 / 100 + 20 = 160. The remaining bar starts at the left padding and lies under the
     * filled bar, centered on its height.
     */
    fun layoutBars() {
        reachedBarRectF.left = paddingLeft.toFloat()
        reachedBarRectF.top = 0f
        reachedBarRectF.right = ((width - paddingLeft - paddingRight) / max * progress + paddingLeft)
        reachedBarRectF.bottom = reachedBarHeight

        // 设置未达到进度条绘制区域
        unreachedBarRectF.left = if (textVisible) reachedBarRectF.right else paddingLeft.toFloat()
        unreachedBarRectF.top = (reachedBarHeight - unreachedBarHeight) / 2f
        unreachedBarRectF.right = (width - paddingRight).toFloat()
        unreachedBarRectF.bottom = (reachedBarHeight + unreachedBarHeight) / 2f
    }

    /**
     * If progress is max, no need to draw unReached progress bar
     */
    private fun drawUnreachedBar(canvas: Canvas) {
        // Set only by layoutText, so without text it stays true.
        if (unreachedBarVisible) {
            updateUnreachedBarShader()
            canvas.drawRoundRect(unreachedBarRectF, unreachedBarRadius, unreachedBarRadius, unreachedBarPaint)
        }
    }


    /**
     * 测量View大小
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredW = measureDimension(widthMeasureSpec, true)
        val measuredH = measureDimension(heightMeasureSpec, false)
        setMeasuredDimension(measuredW, measuredH)
    }

    /**
     * 恢复View状态
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // max is restored before progress so the clamp uses the restored max; the super state is
        // unwrapped from the same Bundle.
        if (state is Bundle) {
            val bundle: Bundle = state
            max = bundle.getFloat(KEY_PROGRESS_MAX)
            progress = bundle.getFloat(KEY_PROGRESS_CURRENT)
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SAVED_INSTANCE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * 保存View状态
     */
    override fun onSaveInstanceState(): Parcelable {
        // Wraps the parent state with max and progress under the companion keys.
        val bundle = Bundle().apply {
            putParcelable(KEY_SAVED_INSTANCE, super.onSaveInstanceState())
            putFloat(KEY_PROGRESS_MAX, max)
            putFloat(KEY_PROGRESS_CURRENT, progress)
        }
        return bundle
    }

    /**
     * No invalidate here; the axis applies at the next draw.
     */
    fun setGradientVertical(isVertical: Boolean) {
        gradientVertical = isVertical
    }

    /**
     * set active progress color
     */
    fun setReachedBarColor(vararg barColor: Int) {
        // One color clears any gradient, sets a solid color and redraws. Two or more are stored
        // for a gradient built at the next draw, without an invalidate. An empty call does
        // nothing.
        when {
            barColor.size == 1 -> {
                reachedBarColors = null
                reachedBarPaint.shader = null
                reachedBarPaint.color = barColor[0]
                invalidate()
            }
            barColor.size > 1 -> {
                reachedBarColors = barColor
            }
        }
    }

    /**
     * Same rules as setReachedBarColor, applied to the remaining bar.
     */
    fun setUnreachedBarColor(vararg barColor: Int) {
        when {
            barColor.size == 1 -> {
                unreachedBarColors = null
                unreachedBarPaint.shader = null
                unreachedBarPaint.color = barColor[0]
                invalidate()
            }
            barColor.size > 1 -> {
                unreachedBarColors = barColor
            }
        }
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState.
     */
    companion object {
        const val KEY_PROGRESS_MAX = "CustomProgressBar_progress_max"

        const val KEY_PROGRESS_CURRENT = "CustomProgressBar_progress_current"

        const val KEY_SAVED_INSTANCE = "CustomProgressBar_saved_instance"
    }
}
