package scratch

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.galbelix.mkfeature.scratchCard.model.ScratchCardBean
import kotlin.random.Random

/**
 * Scratch-off cover for a card container. The foreground is painted onto a mask bitmap that is
 * shown as the container's foreground; touch strokes clear their path from the mask, and once the
 * cleared share of the mask's pixels reaches the given percent the card is finished.
 */
class LuckyCardViewHelper {

    interface Callback {
        /** First touch on a covered card. */
        fun onStart()

        /** The first stroke opens the cover: the card's content is to be shown. */
        fun onReveal()

        /** The cleared share reached the threshold. */
        fun onComplete()

        /** The touch was taken away before it ended. */
        fun onCancel()
    }

    lateinit var config: ScratchCardBean
    lateinit var container: FrameLayout
    lateinit var foreground: Drawable
    var maskCanvas: Canvas? = null
    val path = Path()
    var isFinished = false

    private var mask: Bitmap? = null
    private var percent = 0
    private lateinit var callback: Callback
    private var started = false
    private var revealed = false
    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    @SuppressLint("ClickableViewAccessibility")
    fun init(container: FrameLayout, foregroundRes: Int, percent: Int, callback: Callback) {
        this.container = container
        this.percent = percent
        this.callback = callback
        foreground = ContextCompat.getDrawable(container.context, foregroundRes)!!
        eraser.strokeWidth = 40 * container.resources.displayMetrics.density
        // The mask follows the container's size: a new size gets a new, fully covered mask.
        container.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                makeMask(right - left, bottom - top)
            }
        }
        container.setOnTouchListener { _, event -> onTouch(event) }
    }

    /** Loads the next card: one of the six icon sets, shown again on the next first stroke. */
    fun refresh() {
        config.currentGiftIndex = Random.nextInt(GIFT_SETS)
        started = false
        revealed = false
    }

    private fun makeMask(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        mask = bitmap
        maskCanvas = Canvas(bitmap)
        foreground.setBounds(0, 0, width, height)
        path.reset()
        if (isFinished) bitmap.eraseColor(Color.TRANSPARENT) else foreground.draw(maskCanvas!!)
        container.foreground = BitmapDrawable(container.resources, bitmap)
    }

    private fun onTouch(event: MotionEvent): Boolean {
        val canvas = maskCanvas ?: return false
        if (isFinished) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!started) {
                    started = true
                    callback.onStart()
                }
                path.moveTo(event.x, event.y)
                // A tap clears a dot.
                path.lineTo(event.x + 0.1f, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                if (!revealed) {
                    revealed = true
                    callback.onReveal()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                callback.onCancel()
                return true
            }
        }
        canvas.drawPath(path, eraser)
        container.invalidate()
        if (event.actionMasked == MotionEvent.ACTION_UP && clearedPercent() >= percent) {
            isFinished = true
            mask?.eraseColor(Color.TRANSPARENT)
            callback.onComplete()
        }
        return true
    }

    /** Share of the mask's pixels, in percent, that the strokes have made transparent. */
    private fun clearedPercent(): Int {
        val bitmap = mask ?: return 0
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { Color.alpha(it) == 0 } * 100 / pixels.size
    }

    companion object {
        /** Icon sets ScratchCardActivity knows (indexes 0 to 5). */
        const val GIFT_SETS = 6
    }
}
