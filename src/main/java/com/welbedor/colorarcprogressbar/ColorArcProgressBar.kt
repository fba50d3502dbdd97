/*
 * Draws a round gauge with a background arc, a fill arc that animates from zero to currentValues,
 * milestone dots and labels placed by value along the arc, and centred balance, unit and tier
 * text. Most property setters store the value and invalidate, but currentValues restarts the
 * ValueAnimator. onDraw reads animatedValue, so both the fill and the milestone dot colours follow
 * the animation. onDraw also records the tier line's touch rectangle, and onTouchEvent uses it to
 * decide whether a tap reaches the listener, so taps register only after a draw.
 */
package com.welbedor.colorarcprogressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.ce.android.base.app.R
import java.util.Locale
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Milestone loyalty gauge: a 270° arc filled in proportion to currentValues / maxValues, with up
 * to four milestone marks on the arc (each labelled with its value and filled once reached). The
 * centre shows the point balance, its unit and a tier line under them. The tier line is either
 * tireText or, with isShowCustomLoyaltyTierStatus, the points still needed for the next milestone
 * (or that the last one is reached). Tapping the tier line calls
 * OnArcItemClickListener.onClickTireText().
 */
class ColorArcProgressBar : View {

    /**
     * Canvas angles run clockwise from the positive x axis: 135° is lower left and 135° + 270°
     * ends at 45°, lower right, leaving the gap at the bottom.
     */
    private val startAngle = 135f
    private val sweepAngle = 270f
    private val animationDuration: Long = 1500

    private var backColor: Int = Color.LTGRAY
    private var frontColor: Int = Color.BLACK
    private var textColor: Int = Color.BLACK
    /**
     * Sets the stroke width of both arcs and the dot radii (0.9× and 0.4×).
     */
    private var arcWidth: Float = dipToPx(12f)

    private val backPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val frontPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val dotPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val milestonePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val pointPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val unitPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val tirePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    /**
     * Scratch copy of tirePaint that onDraw may shrink, so tirePaint keeps the configured size.
     */
    private val tireDrawPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val arcRect = RectF()
    /**
     * Touch area of the tier line from the last onDraw; empty when no tier line is drawn, so no
     * tap can hit it.
     */
    private val tireTextBounds = RectF()
    /**
     * Fill value in points, running from 0 to currentValues during the animation; it drives the
     * fill arc and which milestone dots are filled.
     */
    private var animatedValue = 0f
    private var animator: ValueAnimator? = null
    private var onArcItemClickListener: OnArcItemClickListener? = null
    /**
     * Set when ACTION_DOWN lands in tireTextBounds; the matching ACTION_UP must also land inside
     * for a click.
     */
    private var tireTextPressed = false

    /** 1 = upper case, 2 = lower case, 4 = first letter of each word upper case, else as given. */
    private var textCase = 3

    /**
     * A value of zero or less draws no fill and no milestones, which keeps onDraw and
     * drawMilestones from dividing by it.
     */
    var maxValues: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    /** The point balance; setting it replays the fill from the start of the arc. */
    var currentValues: Int = 0
        set(value) {
            field = value
            // Every assignment, even of the same value, replays the fill from zero.
            startProgressAnimation()
        }

    var milestone1: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var milestone2: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var milestone3: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var milestone4: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** Asset path of the milestone label font. */
    var milestoneFont: String? = null
        set(value) {
            field = value
            milestonePaint.typeface = loadTypeface(value)
            invalidate()
        }

    /** Asset path of the point balance font. */
    var pointFont: String? = null
        set(value) {
            field = value
            pointPaint.typeface = loadTypeface(value)
            invalidate()
        }

    /** Asset path of the unit font. */
    var unitFont: String? = null
        set(value) {
            field = value
            unitPaint.typeface = loadTypeface(value)
            invalidate()
        }

    /** Asset path of the tier line font. */
    var tireFont: String? = null
        set(value) {
            field = value
            tirePaint.typeface = loadTypeface(value)
            invalidate()
        }

    var isShowCustomLoyaltyTierStatus: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var tireText: String? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Without attributes, the colours and width from the property initialisers are used.
     */
    constructor(context: Context) : super(context, null) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initConfig(context, attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initConfig(context, attrs)
        initView()
    }

    private fun initConfig(context: Context, attrs: AttributeSet?) {
        // recycle must come after the last read, since the TypedArray can't be used once returned.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar)
        backColor = typedArray.getColor(R.styleable.ColorArcProgressBar_arc_back_color, Color.LTGRAY)
        frontColor = typedArray.getColor(R.styleable.ColorArcProgressBar_arc_front_color, Color.BLACK)
        textColor = typedArray.getColor(R.styleable.ColorArcProgressBar_arc_text_color, Color.BLACK)
        arcWidth = typedArray.getDimension(R.styleable.ColorArcProgressBar_arc_width, dipToPx(12f))
        typedArray.recycle()
    }

    /**
     * Runs after initConfig, so the paints take the colours and width read from attributes.
     */
    private fun initView() {
        backPaint.style = Paint.Style.STROKE
        backPaint.strokeCap = Paint.Cap.ROUND
        backPaint.strokeWidth = arcWidth
        backPaint.color = backColor

        frontPaint.style = Paint.Style.STROKE
        frontPaint.strokeCap = Paint.Cap.ROUND
        frontPaint.strokeWidth = arcWidth
        frontPaint.color = frontColor

        dotPaint.style = Paint.Style.FILL

        milestonePaint.textSize = spToPx(12f)
        milestonePaint.color = textColor
        milestonePaint.textAlign = Paint.Align.CENTER

        pointPaint.textSize = spToPx(40f)
        pointPaint.color = textColor
        pointPaint.textAlign = Paint.Align.CENTER

        unitPaint.textSize = spToPx(14f)
        unitPaint.color = textColor
        unitPaint.textAlign = Paint.Align.CENTER

        tirePaint.textSize = spToPx(14f)
        tirePaint.color = textColor
        tirePaint.textAlign = Paint.Align.CENTER
    }

    fun setOnArcItemClickListener(listener: OnArcItemClickListener?) {
        onArcItemClickListener = listener
    }

    /** Sets the letter case of every text drawn: 1 upper, 2 lower, 4 capitalised words, 3 as given. */
    fun setAllTextCases(textCase: Int) {
        this.textCase = textCase
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        val centerX = paddingLeft + contentWidth / 2
        val centerY = paddingTop + contentHeight / 2
        // Room is kept outside the arc for the milestone labels.
        val labelRoom = milestonePaint.textSize * 2
        // Example at density 1 and font scale 1: a 280px square with a 12px arc gives 140 − 6 − 24
        // = 110px; a view too small for the labels gets radius ≤ 0 and draws nothing.
        val radius = min(contentWidth, contentHeight) / 2 - arcWidth / 2 - labelRoom
        if (radius <= 0) return
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)

        canvas.drawArc(arcRect, startAngle, sweepAngle, false, backPaint)
        if (maxValues > 0 && animatedValue > 0) {
            // The fill is capped at the full sweep: with maxValues 100, animatedValue 50 gives
            // fraction 0.5, a 135° arc, and 150 gives 1.
            val fraction = min(animatedValue / maxValues, 1f)
            canvas.drawArc(arcRect, startAngle, sweepAngle * fraction, false, frontPaint)
        }

        drawMilestones(canvas, centerX, centerY, radius)

        // Centre: balance, unit, and the tier line under them.
        val innerWidth = 2 * radius - 2 * arcWidth
        val pointText = currentValues.toString()
        canvas.drawText(pointText, centerX, centerY, pointPaint)

        // getQuantityString picks the plural form from currentValues.
        val unitText = applyTextCase(
            resources.getQuantityString(R.plurals.arc_progress_unit_text, currentValues)
        )
        val unitBaseline = centerY + unitPaint.textSize * 1.5f
        canvas.drawText(unitText, centerX, unitBaseline, unitPaint)

        val tierLine = tierLineText()
        if (tierLine.isNullOrEmpty()) {
            // Clearing the bounds keeps the touch area from an earlier draw from taking taps.
            tireTextBounds.setEmpty()
        } else {
            val text = applyTextCase(tierLine)
            // A long line is drawn smaller so it stays inside the arc.
            val paint = tireDrawPaint
            // Copied on each draw, so a shrink for an earlier long line doesn't carry over.
            paint.set(tirePaint)
            val textWidth = paint.measureText(text)
            if (textWidth > innerWidth && innerWidth > 0) {
                // Example: a 300px line with 200px innerWidth scales a 14px size to about 9.3px,
                // so the line just fits.
                paint.textSize = paint.textSize * innerWidth / textWidth
            }
            // The baseline uses the possibly shrunk size, so a smaller line sits closer to the
            // unit text.
            val tierBaseline = unitBaseline + paint.textSize * 1.8f
            canvas.drawText(text, centerX, tierBaseline, paint)
            // Measured again after shrinking, so the touch rectangle matches the drawn width.
            val halfWidth = paint.measureText(text) / 2
            val touchMargin = dipToPx(8f)
            // The rectangle runs from about the text top (baseline minus size) to the baseline,
            // padded 8dp on each side.
            tireTextBounds.set(
                centerX - halfWidth - touchMargin,
                tierBaseline - paint.textSize - touchMargin,
                centerX + halfWidth + touchMargin,
                tierBaseline + touchMargin
            )
        }
    }

    private fun drawMilestones(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        if (maxValues <= 0) return
        for (milestone in milestones()) {
            // A milestone above maxValues is pinned to the arc's end. Example: maxValues 100 and
            // milestone 50 give 135 + 135 = 270°, the top of the arc.
            val fraction = min(milestone.toFloat() / maxValues, 1f)
            val angle = Math.toRadians((startAngle + sweepAngle * fraction).toDouble())
            val dotX = centerX + radius * cos(angle).toFloat()
            val dotY = centerY + radius * sin(angle).toFloat()
            // A dot takes the fill colour once the animation passes its value, so dots fill in
            // step with the arc.
            dotPaint.color = if (animatedValue >= milestone) frontColor else backColor
            canvas.drawCircle(dotX, dotY, arcWidth * 0.9f, dotPaint)
            // The white inner circle turns the dot into a ring.
            dotPaint.color = Color.WHITE
            canvas.drawCircle(dotX, dotY, arcWidth * 0.4f, dotPaint)

            // Labels sit one text size beyond the stroke's outer edge, within the room onDraw
            // reserved.
            val labelRadius = radius + arcWidth / 2 + milestonePaint.textSize
            val labelX = centerX + labelRadius * cos(angle).toFloat()
            // A third of the text size lowers the baseline so the label is roughly centred on its
            // radial point.
            val labelY = centerY + labelRadius * sin(angle).toFloat() + milestonePaint.textSize / 3
            canvas.drawText(applyTextCase(milestone.toString()), labelX, labelY, milestonePaint)
        }
    }

    /** The milestones that were set, in ascending order. */
    private fun milestones(): List<Int> =
        listOf(milestone1, milestone2, milestone3, milestone4).filter { it > 0 }.sorted()

    private fun tierLineText(): String? {
        // With the flag off, tireText is returned as set; null or empty draws no tier line.
        if (!isShowCustomLoyaltyTierStatus) return tireText
        // The next milestone must be strictly above the balance: with milestones 100 and 250 and a
        // balance of 100, the next is 250 and remaining is 150.
        val next = milestones().firstOrNull { it > currentValues }
        return if (next != null) {
            val remaining = next - currentValues
            resources.getString(
                R.string.point_till_next_tire_text,
                resources.getQuantityString(R.plurals.point_count, remaining, remaining)
            )
        } else {
            // Reached when every set milestone is at or below the balance, or when none is set.
            resources.getString(R.string.highest_tier_description_text) + " " +
                    resources.getString(R.string.highest_tier_text)
        }
    }

    private fun applyTextCase(text: String): String = when (textCase) {
        1 -> text.uppercase(Locale.getDefault())
        2 -> text.lowercase(Locale.getDefault())
        // Mode 4 lowercases, then capitalises the first character after each single space; other
        // whitespace does not start a new word.
        4 -> text.lowercase(Locale.getDefault()).split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }
        else -> text
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The down event is claimed only inside the tier line, so other touches fall
                // through to the default View handling.
                tireTextPressed = tireTextBounds.contains(event.x, event.y)
                return tireTextPressed
            }
            MotionEvent.ACTION_UP -> {
                if (tireTextPressed) {
                    tireTextPressed = false
                    if (tireTextBounds.contains(event.x, event.y)) {
                        // performClick runs the View's own click handling and accessibility event
                        // before the listener is called.
                        performClick()
                        onArcItemClickListener?.onClickTireText()
                    }
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> tireTextPressed = false
        }
        // While a press is tracked, the rest of the gesture is consumed here.
        return tireTextPressed || super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example at density 1, no padding: an exact width of 200 gives contentWidth 200, so a
        // wrap_content height resolves to min(200, 280) = 200, keeping the gauge square.
        val desiredSize = dipToPx(280f).toInt()
        val measuredWidth = resolveSize(desiredSize + paddingLeft + paddingRight, widthMeasureSpec)
        // A wrap_content height follows the width, so the gauge stays round, up to the desired size.
        val contentWidth = measuredWidth - paddingLeft - paddingRight
        val measuredHeight =
            resolveSize(min(contentWidth, desiredSize) + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private fun startProgressAnimation() {
        // Cancelling the previous run keeps two animators from writing animatedValue at once.
        animator?.cancel()
        // A negative balance animates to zero, so no fill is drawn.
        val target = max(currentValues, 0).toFloat()
        val valueAnimator = ValueAnimator.ofFloat(0f, target)
        valueAnimator.duration = animationDuration
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener { animation ->
            animatedValue = animation.animatedValue as Float
            invalidate()
        }
        animator = valueAnimator
        valueAnimator.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        // The fill is shown complete if the view comes back.
        animatedValue = max(currentValues, 0).toFloat()
        super.onDetachedFromWindow()
    }

    private fun loadTypeface(fontPath: String?): Typeface {
        // A missing path, the literal "null", or a font absent from the assets keeps the default.
        if (fontPath == null || fontPath.equals("null", ignoreCase = true)) return Typeface.DEFAULT
        return try {
            Typeface.createFromAsset(context.assets, fontPath)
        } catch (e: RuntimeException) {
            Typeface.DEFAULT
        }
    }

    /**
     * Scales by density only; spToPx also applies the user's font scale through TypedValue.
     */
    private fun dipToPx(dip: Float): Float = dip * context.resources.displayMetrics.density

    private fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}
