/*
 * Stacks three children in a frame: a background image, a PanView that draws the sectors from the
 * current WheelSurfConfig, and a centred button image on top. setConfig swaps the config, sets
 * both images and redraws the sectors. The button only forwards taps to the listener. rotateTo
 * spins PanView alone, so the background and the button stay still while the drawn sectors turn.
 */
package com.game.mqmxjone.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.sdk.commonsdk.biz.proguard.callback2.ViewCallback

/**
 * 抽奖转盘：背景图上按份数画出扇区（底色、文字、图标），中间是开始按钮；点按钮时交给
 * ViewCallback.onImageLoaded 决定是否开始抽奖。
 */
class WheelSurfView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val mainImg = ImageView(context)
    private val pan = PanView(context)
    private val goImg = ImageView(context)
    private var config = WheelSurfConfig()
    private var rotateListener: ViewCallback? = null

    init {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Children added later draw on top, so goImg
        // sits above the sectors.
        addView(mainImg, LayoutParams(-1, -1))
        addView(pan, LayoutParams(-1, -1))
        addView(goImg, LayoutParams(-2, -2, Gravity.CENTER))
        // A tap does not spin anything by itself, and with no listener set the tap is ignored.
        goImg.setOnClickListener { rotateListener?.onImageLoaded(goImg) }
    }

    fun setConfig(config: WheelSurfConfig) {
        this.config = config
        mainImg.setImageResource(config.mainImgRes)
        goImg.setImageResource(config.goImgRes)
        pan.invalidate()
    }

    fun setRotateListener(listener: ViewCallback) {
        rotateListener = listener
    }

    /** 转几圈后停在第 position 个扇区（lottery_key 从 1 起，扇区 0 在顶上），停下时回调 onStatusChanged */
    fun rotateTo(position: Int) {
        // Dropping whole turns first keeps every spin forward and long. The start is below 360 and
        // the target above 1440, so each spin makes at least three full turns.
        pan.rotation %= 360f
        // E.g. with 8 sectors and position 3, the target is 1800 - 2 × 45 = 1710. That is 270°
        // once whole turns are removed, which brings sector 2 to the top.
        pan.animate().rotation(360f * 5 - (position - 1) * 360f / maxOf(config.sectorCount, 1)).setDuration(3000)
            .setUpdateListener { rotateListener?.onAnimationUpdate(it) }
            .withEndAction { rotateListener?.onStatusChanged(position, "") }.start()
    }

    /** 扇区转盘 */
    private inner class PanView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            val count = config.sectorCount
            if (count <= 0) return
            // E.g. a 500 × 600 view gives radius 200 and text size 25. The text baseline sits 150
            // above the centre, and icons are 50 px square, 104 px from the centre.
            val radius = minOf(width, height) / 2f * 0.8f
            val cx = width / 2f
            val cy = height / 2f
            val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
            val sweep = 360f / count
            paint.textSize = radius / 8
            paint.textAlign = Paint.Align.CENTER
            for (i in 0 until count) {
                // Sector i is centred on -90 + i × sweep, so sector 0 points straight up. With 8
                // sectors, sector 0 spans -112.5° to -67.5°.
                val start = -90f - sweep / 2 + i * sweep
                // Colors repeat when there are fewer colors than sectors. With no colors, the arc
                // uses whatever color the paint last had.
                if (config.colors.isNotEmpty()) paint.color = config.colors[i % config.colors.size]
                canvas.drawArc(oval, start, sweep, true, paint)
                canvas.save()
                // The label is placed at the top and the canvas is turned into place, so each
                // label turns with its sector. restore undoes the turn before the next arc.
                canvas.rotate(i * sweep, cx, cy)
                paint.color = config.textColor
                config.texts.getOrNull(i)?.let { canvas.drawText(it, cx, cy - radius * 0.75f, paint) }
                canvas.restore()
                // The icons come already turned to their sector (rotateBitmaps), so only their place turns.
                config.icons.getOrNull(i)?.let {
                    // This is the same centre angle as the arc, in radians, so the icon sits in
                    // the middle of its sector.
                    val angle = Math.toRadians((i * sweep - 90).toDouble())
                    val x = cx + radius * 0.52f * Math.cos(angle).toFloat()
                    val y = cy + radius * 0.52f * Math.sin(angle).toFloat()
                    canvas.drawBitmap(it, null, RectF(x - radius / 8, y - radius / 8, x + radius / 8, y + radius / 8), null)
                }
            }
        }
    }

    class WheelSurfConfig {
        var colors: Array<Int> = arrayOf()
        var texts: Array<String?> = arrayOf()
        var textColor = 0
        var icons: List<Bitmap?> = emptyList()
        var mainImgRes = 0
        var goImgRes = 0
        var clickTimes = 0
        var rotateAngle = 0
        var angleRange = 0
        var sectorCount = 0

        fun setColors(colors: Array<Int>) = apply { this.colors = colors }
        fun setTexts(texts: Array<String?>) = apply { this.texts = texts }
        fun setTextColor(color: Int) = apply { textColor = color }
        fun setIcons(icons: List<Bitmap?>) = apply { this.icons = icons }
        fun setMainImgRes(res: Int) = apply { mainImgRes = res }
        fun setGoImgRes(res: Int) = apply { goImgRes = res }
        fun setClickTimes(times: Int) = apply { clickTimes = times }
        fun setRotateAngle(angle: Int) = apply { rotateAngle = angle }
        fun setAngleRange(range: Int) = apply { angleRange = range }
        fun setSectorCount(count: Int) = apply { sectorCount = count }
        fun build() = this
    }

    companion object {
        /** 每个图标转到它所在扇区的朝向（第 i 个转 i×360/份数 度） */
        @JvmStatic
        fun rotateBitmaps(bitmaps: List<Bitmap?>): List<Bitmap?> = bitmaps.mapIndexed { i, bitmap ->
            bitmap?.let {
                // Angles use the list size, so they match the drawn sectors only when the list has
                // sectorCount entries. E.g. 6 bitmaps turn by 0, 60, up to 300 degrees, and null
                // entries stay null.
                val matrix = Matrix().apply { setRotate(i * 360f / bitmaps.size) }
                Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            }
        }
    }
}
