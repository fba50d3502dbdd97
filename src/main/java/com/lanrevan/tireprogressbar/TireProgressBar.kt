/*
 * Draws a horizontal progress bar: a rounded track across the top of the view, a filled part for
 * the current fraction, and optional start and end labels with white dots at each end, placed
 * below the track. Attributes read once in initCofig set the colors, track thickness, labels and
 * animation flag, and initView then copies those values into the paints. setProgress clamps the
 * value to 0..1 and either animates animatedProgress up to it or sets it at once. onDraw reads
 * only animatedProgress for the fill width.
 */
package com.lanrevan.tireprogressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.max
import kotlin.math.min

class TireProgressBar : View {

    /**
     * Target fraction, kept in 0..1 by setProgress; onDraw checks it only to decide whether any
     * fill is drawn.
     */
    private var progress = 0f
    /**
     * Fraction actually drawn; the animator steps it toward progress, or setProgress copies
     * progress into it directly.
     */
    private var animatedProgress = 0f
    private val paint by lazy { Paint() }
    private val backgroundPaint by lazy { Paint() }
    private val staticCirclePaint by lazy { Paint() }
    private val progressBarTextPaint by lazy { Paint() }

    private val backgroundRectF = RectF()
    private val progressRectF = RectF()
    var progressBarStartText: String? = null
    var progressBarEndText: String? = null
    /**
     * Asset path for the label typeface; it is not read from XML attributes, and the value "null"
     * in any letter case counts as unset.
     */
    var progressBarFont: String? = null
    private var progressBarTextSize = dipToPx(14f).toFloat()
    private var progressBarTextTopMargin = dipToPx(14f).toFloat()
    private val cornerRadius = 20f
    private val animationDuration: Long = 2000
    private var backgroundTextColor: Int = 0
    private var fillTextColor: Int = 0
    private var progressBarTextColor: Int = 0
    private var enableProgressAnimation: Boolean = true
    /**
     * Thickness of the track and fill in pixels, which also sets their bottom edge and so the
     * label baseline.
     */
    private var progressBarWidth: Float = dipToPx(2f).toFloat()

    constructor(context: Context) : super(context, null) {
        initCofig(context, null)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initCofig(context, attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initCofig(context, attrs)
        initView()
    }

    private fun initView() {
        // Must run after initCofig so the paints take the attribute colors. Every constructor
        // calls initCofig first, so the colors always get their defaults.
        backgroundPaint.color = backgroundTextColor
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.isAntiAlias = true

        paint.color = fillTextColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        staticCirclePaint.color = Color.WHITE
        staticCirclePaint.isAntiAlias = true
        staticCirclePaint.style = Paint.Style.FILL

        progressBarTextPaint.textSize = progressBarTextSize
        progressBarTextPaint.color = progressBarTextColor
        progressBarTextPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * Defaults when an attribute is absent: gray track, black fill, gray labels, 2dp thickness,
     * animation on; a missing label string stays null, so no dot or text is drawn for it.
     */
    private fun initCofig(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TireProgressBar)
        backgroundTextColor =
            typedArray.getColor(R.styleable.TireProgressBar_background_color, Color.GRAY)
        fillTextColor =
            typedArray.getColor(R.styleable.TireProgressBar_fill_color, Color.BLACK)
        progressBarTextColor =
            typedArray.getColor(R.styleable.TireProgressBar_progress_bar_text_color, Color.GRAY)
        progressBarWidth =
            typedArray.getDimension(R.styleable.TireProgressBar_progress_bar_width, dipToPx(2f).toFloat())

        progressBarStartText =
            typedArray.getString(R.styleable.TireProgressBar_progress_bar_start_text)

        progressBarEndText =
            typedArray.getString(R.styleable.TireProgressBar_progress_bar_end_text)

        enableProgressAnimation =
            typedArray.getBoolean(R.styleable.TireProgressBar_play_progress_animation, true)

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth = width.toFloat()
        val viewHeight = height

        backgroundRectF.set(
            0f, 0f, viewWidth, progressBarWidth
        )
        canvas.drawRoundRect(backgroundRectF, cornerRadius, cornerRadius, backgroundPaint)

        // Same as progress > 0, so a value of exactly 0 leaves only the track.
        if (progress * 100 > 0) {
            val minWidth = dipToPx(15f).toFloat()
            val calculatedWidth = viewWidth * animatedProgress
            // Keeps a small but non-zero value visible: with a 300px view, 0.02 gives 6px, raised
            // to the 15dp minimum, which is 30px at density 2.
            val progressWidth = max(calculatedWidth, minWidth);

            progressRectF.set(
                0f,
                0f,
                progressWidth,
                progressBarWidth
            )

            canvas.drawRoundRect(progressRectF, cornerRadius, cornerRadius, paint)
        }

        // Baseline for both labels, a top margin below the track's bottom edge.
        val textY =
            backgroundRectF.bottom + progressBarTextTopMargin

        if (progressBarStartText != null) {
            //left sided static circle
            canvas.drawCircle(
                backgroundRectF.left + dipToPx(8f),
                backgroundRectF.centerY(),
                backgroundRectF.height() - dipToPx(12f),
                staticCirclePaint
            )

            val textWidthLeft = progressBarTextPaint.measureText(progressBarStartText)
            // With center alignment, x is shifted by half the text width, so the text's left edge
            // sits 4dp inside the track's left end.
            canvas.drawText(
                progressBarStartText!!,
                backgroundRectF.left + dipToPx(4f) + (textWidthLeft / 2),
                textY,
                progressBarTextPaint
            )
        }

        if (progressBarEndText != null) {
            //right sided static circle
            canvas.drawCircle(
                backgroundRectF.right - dipToPx(8f),
                backgroundRectF.centerY(),
                backgroundRectF.height() - dipToPx(12f),
                staticCirclePaint
            )

            //right sided static progressBarEndText
            val textWidthRight = progressBarTextPaint.measureText(progressBarEndText)
            // Mirror of the start label: the text's right edge sits 4dp inside the track's right
            // end.
            canvas.drawText(
                progressBarEndText!!,
                backgroundRectF.right - dipToPx(4f) - (textWidthRight / 2),
                textY,
                progressBarTextPaint
            )
        }

        // The typeface is applied after the labels are drawn, so it takes effect from the next
        // draw.
        if (isPropertyNotNull(progressBarFont)) {
            val fontPath: String = progressBarFont!!
            val typeFace = Typeface.createFromAsset(context.assets, fontPath)
            progressBarTextPaint.typeface = typeFace
        }

        invalidate()
    }

    private fun isPropertyNotNull(input: String?): Boolean {
        // True only for a non-null value that is not the word "null" in any case; for a null
        // input, the equals call returns false.
        return (!input.equals("null", ignoreCase = true)) && (input != null)
    }

    /**
     * Values above 1 become 1 and values below 0 become 0 before any drawing or animation uses
     * them.
     */
    fun setProgress(progress: Float) {
        this.progress = progress;
        if (progress > 1) {
            this.progress = 1f;
        }
        if (progress < 0) {
            this.progress = 0f;
        }

        if (enableProgressAnimation) {
            startProgressAnimation()
        } else {
            animatedProgress = this.progress
            invalidate()
        }
    }

    /**
     * Each call runs linearly from 0, not from the fraction currently shown, up to the clamped
     * progress over two seconds, redrawing on every frame.
     */
    private fun startProgressAnimation() {
        val animator = ValueAnimator.ofFloat(0f, progress)
        animator.duration = animationDuration
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            animatedProgress = animation.animatedValue as Float
            invalidate()
        }
        animator.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Horizontal paddings are added here but are not applied when drawing, which starts at x =
        // 0.
        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        // Sums the track thickness, the label text size and the label margin with the minimum
        // width and horizontal paddings. At density 2 with no padding or minimum, that is 4 + 28 +
        // 28 = 60px.
        val desiredHeight =
            suggestedMinimumWidth + paddingLeft + paddingRight + progressBarWidth.toInt() + progressBarTextPaint.textSize.toInt() + progressBarTextTopMargin.toInt()

        // EXACTLY keeps the parent's size; AT_MOST takes the smaller of the desired and allowed
        // sizes; UNSPECIFIED takes the desired size.
        when (widthMode) {
            MeasureSpec.AT_MOST -> widthSize = min(desiredWidth, widthSize)
            MeasureSpec.UNSPECIFIED -> widthSize = desiredWidth
        }

        when (heightMode) {
            MeasureSpec.AT_MOST -> heightSize = min(desiredHeight, heightSize)
            MeasureSpec.UNSPECIFIED -> heightSize = desiredHeight

        }

        setMeasuredDimension(widthSize, heightSize)
    }

    //Convert dp to pixel
    private fun dipToPx(dip: Float): Int {
        val metrics = context.resources.displayMetrics
        val fpixels: Float = metrics.density * dip
        val direction = if (0f <= fpixels) 1 else -1
        // Rounds half away from zero. For example, 14dp at density 2.625 is 36.75, plus 0.5 gives
        // 37.25, and truncation gives 37px.
        return (fpixels + (0.5f * direction)).toInt()
    }

}
