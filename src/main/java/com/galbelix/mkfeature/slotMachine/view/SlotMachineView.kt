package com.galbelix.mkfeature.slotMachine.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.galbelix.mkfeature.slotMachine.bean.SlotBean
import kotlin.random.Random

/**
 * The slot machine's three reels. setData puts the config's symbols on them; startSm spins them
 * (each reel starts a little after the one before and runs a little longer, so they stop in
 * order) and hands the stopped symbol indexes to the callback once the third reel stops.
 */
class SlotMachineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** One reel: shows one symbol and scrolls through the symbols. */
    class Wheel(context: Context) : AppCompatTextView(context) {

        var symbols: List<String> = emptyList()
            set(value) {
                field = value
                current = 0
                text = value.firstOrNull()
            }
        var current = 0
        private val scrollingListeners = mutableListOf<ScrollingListener>()

        fun addScrollingListener(listener: ScrollingListener) {
            scrollingListeners.add(listener)
        }

        fun removeScrollingListener(listener: ScrollingListener) {
            scrollingListeners.remove(listener)
        }

        /** Moves on by steps symbols over duration ms, then tells the listeners. */
        fun scroll(steps: Int, duration: Long) {
            val start = current
            ValueAnimator.ofInt(0, steps).apply {
                this.duration = duration
                addUpdateListener { text = symbols[(start + it.animatedValue as Int) % symbols.size] }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        current = (start + steps) % symbols.size
                        text = symbols[current]
                        scrollingListeners.toList().forEach { it.onScrollingFinished(this@Wheel) }
                    }
                })
                start()
            }
        }
    }

    fun interface ScrollingListener {
        fun onScrollingFinished(wheel: Wheel)
    }

    val spinHandler = Handler(Looper.getMainLooper())
    var firstWheel: Wheel? = null
    var secondWheel: Wheel? = null
    var thirdWheel: Wheel? = null
    var isSpinning = false
    private var onStop: ((IntArray) -> Unit)? = null
    private val result = IntArray(3)

    /** The first reel only records where it stopped. */
    val firstScrollingListener = ScrollingListener { result[0] = it.current }

    /** Shared by the second and third reels; the third one stopping ends the spin. */
    val secondScrollingListener = ScrollingListener { wheel ->
        if (wheel === secondWheel) {
            result[1] = wheel.current
        } else {
            result[2] = wheel.current
            isSpinning = false
            onStop?.invoke(result.copyOf())
        }
    }

    init {
        orientation = HORIZONTAL
        firstWheel = addWheel(firstScrollingListener)
        secondWheel = addWheel(secondScrollingListener)
        thirdWheel = addWheel(secondScrollingListener)
    }

    private fun addWheel(listener: ScrollingListener): Wheel {
        val wheel = Wheel(context)
        wheel.gravity = Gravity.CENTER
        wheel.textSize = 28f
        wheel.addScrollingListener(listener)
        addView(wheel, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        return wheel
    }

    fun setData(config: SlotBean?) {
        val symbols = config?.symbols ?: return
        listOf(firstWheel, secondWheel, thirdWheel).forEach { it?.symbols = symbols }
    }

    fun startSm(onStop: (IntArray) -> Unit) {
        val size = firstWheel?.symbols?.size ?: 0
        if (isSpinning || size == 0) return
        isSpinning = true
        this.onStop = onStop
        listOf(firstWheel, secondWheel, thirdWheel).forEachIndexed { i, wheel ->
            // At least three full turns, then a random symbol.
            val steps = size * (3 + i) + Random.nextInt(size)
            spinHandler.postDelayed({ wheel?.scroll(steps, 1500L + 500L * i) }, 200L * i)
        }
    }
}
