/*
 * Builds a round, labelled button in code alone: a stroked ring drawable is the background, an
 * ImageView fills the frame for the icon, and a TextView sits along the bottom for the caption.
 * The init block creates and styles these views once, using fixed pixel sizes and colors from
 * resources. configure must then be called to supply the icon, caption and tint, because init sets
 * none of them. The ring drawable is a single object shared by the frame and the icon view.
 */
package azul.ui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import azul.vpn.android.R

class CircularButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fills the whole frame behind the caption; configure later gives it its image, tint and 20 px
     * margins.
     */
    private val imageView: ImageView
    private val label: TextView

    init {
        // Set layout background color
        setBackgroundColor(ContextCompat.getColor(context, R.color.app_color))

        val sizeDim = context.resources.displayMetrics.widthPixels

        val radius = sizeDim / 2f
        val borderWidth = 6f
        val borderColor  = ContextCompat.getColor(context, R.color.btnColor)

        // The same drawable instance becomes the background of both the frame and imageView, so
        // the color filter set on it below is drawn in both.
        val circularBackground = createBackground(radius, borderWidth, borderColor)

        background = circularBackground

        imageView = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            clipToOutline = true
            background = circularBackground
        }

        addView(imageView)

        label = TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            textAlignment = TEXT_ALIGNMENT_CENTER
            setTextColor(ContextCompat.getColor(context, R.color.btnColor))
        }
        addView(label)

        // For an opaque border such as 0xFF336699, toHexString gives "ff336699", substring(2)
        // leaves "336699", and parseColor returns that color fully opaque.
        val hexColor1 = Integer.toHexString(borderColor).substring(2) // quitamos el alfa
        val colorInt1 = Color.parseColor("#$hexColor1")

        this.elevation = 14f
        this.translationZ = 0f
        // With no outline provider, the image view casts no elevation shadow of its own.
        imageView.outlineProvider = null
        imageView.elevation = 14f
        imageView.background.setColorFilter(colorInt1, PorterDuff.Mode.SRC_OVER)
        imageView.alpha = 0.8f
    }

    /**
     * The paint only strokes, so the shape draws a ring strokeWidth wide. The layer inset of the
     * same width on every side (6 px from init) keeps the ring inside the view's bounds.
     */
    private fun createBackground(radius: Float, strokeWidth: Float, borderColor: Int): LayerDrawable  {
        val shape = ShapeDrawable(OvalShape()).apply {
            paint.color = Color.TRANSPARENT
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = borderColor
        }
        val layer = LayerDrawable(arrayOf(shape))
        layer.setLayerInset(0, strokeWidth.toInt(),strokeWidth.toInt(),strokeWidth.toInt(),strokeWidth.toInt())
        return layer
    }

    /**
     * SRC_IN keeps the icon's shape but paints its visible pixels in tintColor; the label takes
     * the same color at 11 sp.
     */
    fun configure(imageResId: Int, labelText: String, borderColor: Int, backgroundColor: Int, tintColor: Int) {
        imageView.setImageResource(imageResId)

        // 🎨 Aplicar color a la imagen usando setColorFilter
        imageView.setColorFilter(tintColor, android.graphics.PorterDuff.Mode.SRC_IN)

        // 🔛 Aplicar márgenes programáticamente
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            // These margins are raw pixels, not dp, so the visible inset changes with screen
            // density.
            setMargins(20, 20, 20, 20)
        }
        imageView.layoutParams = layoutParams

        label.text = labelText
        label.setTextColor(tintColor)
        label.setTextSize(11f)
    }
}
