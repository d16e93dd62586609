/*
 * A FrameLayout that paints a rounded rectangle, inset by shadowMargin, with a coloured shadow
 * layer beneath its children. The shadow offset dx, dy comes from attributes.
 * startRotationAnimation swings that offset around a circle of radius distance once every 1.5
 * seconds and redraws on each step.
 */
package azul.ui.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import azul.vpn.android.R
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/** A layout that draws a rounded shape with a coloured shadow behind its children; the shadow can circle around it. */
class ShadowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val cornerRadius: Float
    private val shadowRadius: Float
    private val shadowMargin: Float
    private var shadowColor: Int
    private var dx: Float
    private var dy: Float
    private val distance: Float
    private var rotator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowView)
        paint.color = a.getColor(R.styleable.ShadowView_backgroundColor, 0xFFFFFFFF.toInt())
        cornerRadius = a.getDimension(R.styleable.ShadowView_cornerRadius, 0f)
        shadowColor = a.getColor(R.styleable.ShadowView_shadowColor, 0x55000000)
        shadowRadius = a.getDimension(R.styleable.ShadowView_shadowRadius, 8f)
        // With no margin set, the rectangle is inset by the shadow radius, which leaves that much
        // space around it for the blur.
        shadowMargin = a.getDimension(R.styleable.ShadowView_shadowMargin, shadowRadius)
        dx = a.getDimension(R.styleable.ShadowView_shadowDx, 0f)
        dy = a.getDimension(R.styleable.ShadowView_shadowDy, 0f)
        a.recycle()
        // With no offset set, the circle's radius is half the shadow radius, for example 4 for the
        // default of 8. With dx 3 and dy 4, it is 5.
        distance = hypot(dx, dy).takeIf { it > 0f } ?: (shadowRadius / 2)
        setWillNotDraw(false)
        // Shadow layers on shapes are not drawn by hardware rendering on older Android versions,
        // so the view uses a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setBackgroundClr(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        invalidate()
    }

    fun startRotationAnimation() {
        // A second call keeps the running animator instead of stacking another one.
        if (rotator != null) return
        rotator = ValueAnimator.ofFloat(0f, (2 * Math.PI).toFloat()).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                val angle = it.animatedValue as Float
                // The offset travels round the circle: at angle π/2 with distance 5, dx is 0 and
                // dy is 5, so the shadow falls below the shape.
                dx = distance * cos(angle)
                dy = distance * sin(angle)
                invalidate()
            }
            start()
        }
    }

    fun stopRotationAnimation() {
        // Stopping leaves dx and dy at the last angle, so the shadow stays where it stopped.
        rotator?.cancel()
        rotator = null
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(shadowMargin, shadowMargin, width - shadowMargin, height - shadowMargin)
        // The shadow is rebuilt from the fields on every draw, so setShadowColor and the rotation
        // need only invalidate().
        paint.setShadowLayer(shadowRadius, dx, dy, shadowColor)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        stopRotationAnimation()
        super.onDetachedFromWindow()
    }
}
