/*
 * A FrameLayout that draws one circle growing out from its centre and fading as it grows,
 * repeating while its animator runs. XML attributes set the colour, fill or outline, radii and
 * period. A linear ValueAnimator moves fraction from 0 to 1 and forces a redraw on each frame.
 * onDraw maps fraction to both radius and alpha.
 */
package azul.ui.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import azul.vpn.android.R

/** A layout that draws rings pulsing out from startRadius to endRadius behind its children. */
class RipplePulseLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val startRadius: Float
    private val endRadius: Float
    private val animator: ValueAnimator
    private var fraction = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RipplePulseLayout)
        paint.color = a.getColor(R.styleable.RipplePulseLayout_rippleColor, 0xFF42A5F5.toInt())
        paint.strokeWidth = a.getDimension(R.styleable.RipplePulseLayout_strokeWidth, 4f)
        setRippleType(a.getInt(R.styleable.RipplePulseLayout_rippleType, 0))
        startRadius = a.getDimension(R.styleable.RipplePulseLayout_startRadius, 0f)
        endRadius = a.getDimension(R.styleable.RipplePulseLayout_endRadius, 0f)
        val duration = a.getInt(R.styleable.RipplePulseLayout_duration, 2000)
        a.recycle()
        // FrameLayout skips onDraw by default; without this line the ripple never appears.
        setWillNotDraw(false)
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration.toLong()
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { fraction = it.animatedValue as Float; invalidate() }
        }
    }

    private fun setRippleType(type: Int) {
        paint.style = if (type == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    fun startRippleAnimation() {
        // The guard keeps repeated calls from restarting the cycle.
        if (!animator.isStarted) animator.start()
    }

    fun stopRippleAnimation() {
        animator.cancel()
        fraction = 0f
        invalidate()
    }

    /** Sets the ring colour and its type: "0" filled, "1" outlined. */
    fun updateRippleColor(color: Int, rippleType: String) {
        paint.color = color
        setRippleType(rippleType.toIntOrNull() ?: 0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stopped animator draws nothing, which is how stopRippleAnimation clears the ring.
        if (!animator.isStarted) return
        // An endRadius of 0 means half the smaller side, so on a 200 by 300 view the ring ends at
        // 100.
        val end = if (endRadius > 0f) endRadius else minOf(width, height) / 2f
        val alpha = paint.alpha
        // Alpha fades as the ring grows: at fraction 0.25 and alpha 255 it is drawn at 191. The
        // saved value is then restored so the next frame fades from full alpha again.
        paint.alpha = ((1f - fraction) * alpha).toInt()
        canvas.drawCircle(width / 2f, height / 2f, startRadius + (end - startRadius) * fraction, paint)
        paint.alpha = alpha
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
