/*
 * Renders one reward row of a secret-reward list. The row has a title, an image, a pill-shaped
 * button and a rounded card, and the state decides how they look and whether the card takes taps.
 * renderView must run after construction, because the init block injects imageLoader, and it can
 * be called again to switch state. In the enabled state, a touch listener animates the card on
 * press and release and fires the click itself. That click tracks an attendance event and forwards
 * a FetchUrl action to the listener.
 */
package com.zenvitec.booster.internal.feature.component

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstSecretRewardItemBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

internal class SecretRewardItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object

    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * Holds the alpha animation that is running now, so a new press or release, or detaching, can
     * cancel it first.
     */
    private var alphaAnimator: ObjectAnimator? = null
    private val binding: BstSecretRewardItemBinding =
        BstSecretRewardItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Fills imageLoader, which must be set before renderView loads a non-empty imageUrl, or
        // the lateinit access throws.
        BuzzBooster.buzzBoosterComponent.inject(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun renderView(
        defaultImageResId: Int,
        imageUrl: String?,
        title: String,
        state: SecretRewardComponent.State,
        buttonText: String,
        buttonColor: Int,
        backgroundColor: Int,
        actionListener: ComponentView.ActionListener?,
        actionUrl: String,
        attendance: Int,
    ) {
        binding.title.text = title

        // A null or empty URL falls back to the bundled resource without using imageLoader.
        if (imageUrl.isNullOrEmpty()) {
            binding.image.setImageResource(defaultImageResId)
        } else {
            imageLoader.loadImage(
                binding.image,
                imageUrl,
            )
        }

        when (state) {
            SecretRewardComponent.State.Disabled -> {
                binding.rewardButton.text = buttonText
                binding.rewardButton.background = GradientDrawable().apply {
                    // A 1000dp radius is more than half of any realistic button height, which
                    // gives fully rounded pill ends.
                    cornerRadius = 1000.toPxFloat(context)
                    setColor(ContextCompat.getColor(context, R.color.bst_background_muted))
                }

                binding.root.background = GradientDrawable().apply {
                    cornerRadius = 12.toPxFloat(context)
                    setColor(backgroundColor)
                }

                binding.root.setOnClickListener {
                    onDisabledClick(it)
                }

                // setOnClickListener makes the view clickable, so clickable is cleared after it
                // and the disabled card ignores taps.
                binding.root.isClickable = false
            }

            SecretRewardComponent.State.Enabled -> {
                binding.rewardButton.text = buttonText
                binding.rewardButton.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
                binding.rewardButton.background = GradientDrawable().apply {
                    cornerRadius = 1000.toPxFloat(context)
                    setColor(buttonColor)
                }

                binding.root.background = GradientDrawable().apply {
                    cornerRadius = 12.toPxFloat(context)
                    setColor(backgroundColor)
                    // Only the enabled card gets a 2dp outline in the button color.
                    setStroke(2.toPxInt(context), buttonColor)
                }

                binding.root.setOnClickListener {
                    handleAttendanceClick(
                        attendance,
                        actionListener,
                        actionUrl,
                        it,
                    )
                }
                binding.root.isClickable = true
                // This listener consumes every event, so the click listener above runs only
                // through performClick on ACTION_UP in onButtonTouch.
                binding.root.setOnTouchListener { view, event ->
                    onButtonTouch(view, event)
                }
            }

            SecretRewardComponent.State.Rewarded -> {
                binding.rewardButton.text = buttonText
                binding.rewardButton.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
                binding.rewardButton.background = GradientDrawable().apply {
                    cornerRadius = 1000.toPxFloat(context)
                    setColor(buttonColor)
                }
                // Dims the button to 60% to show the reward was already taken.
                binding.rewardButton.alpha = 0.6f

                binding.root.background = GradientDrawable().apply {
                    cornerRadius = 12.toPxFloat(context)
                    setColor(backgroundColor)
                }

                binding.root.setOnClickListener {
                    onRewardedClick(it)
                }
                // As in the disabled state, clickable is cleared after the listener is set.
                binding.root.isClickable = false
            }
        }
    }

    private fun onRewardedClick(view: View) {
    }

    private fun onDisabledClick(view: View) {
    }

    private fun handleAttendanceClick(
        attendance: Int,
        actionListener: ComponentView.ActionListener?,
        actionUrl: String,
        view: View,
    ) {
        // Tracking runs whether or not a listener exists. For example, attendance 3 records
        // bb_secret_attendance_3.
        UserEventTracker.track("bb_secret_attendance_$attendance")
        // With a null listener, only the event is recorded.
        actionListener?.onAction(ComponentView.Action.FetchUrl(actionUrl))
    }

    private fun onButtonTouch(view: View, event: MotionEvent): Boolean {
        // A non-clickable view has its touches consumed with no animation and no click.
        if (!view.isClickable) return true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> animatePress(view)
            MotionEvent.ACTION_UP -> {
                animateRelease(view)
                // The click is fired here because returning true stops the view from detecting the
                // tap itself.
                view.performClick()
            }

            // A cancelled gesture restores the look but fires no click.
            MotionEvent.ACTION_CANCEL -> animateRelease(view)
            else -> Unit // Do nothing for other actions
        }
        return true
    }

    private fun animatePress(view: View) {
        alphaAnimator?.cancel()
        // Alpha runs from 1.0 to 0.5 over 100 ms, and the update listener derives scale from it.
        // At alpha 0.5, scale is 1 - 0.5/10 = 0.95.
        alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.5f).apply {
            duration = 100
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                view.scaleX = 1.0f - (1.0f - value) / 10
                view.scaleY = 1.0f - (1.0f - value) / 10
            }
            start()
        }
    }

    private fun animateRelease(view: View) {
        alphaAnimator?.cancel()
        // Mirrors animatePress: alpha goes from 0.5 back to 1.0 and scale from 0.95 back to 1.0.
        alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.5f, 1.0f).apply {
            duration = 100
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                view.scaleX = 1.0f - (1.0f - value) / 10
                view.scaleY = 1.0f - (1.0f - value) / 10
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops a running animator once the view leaves the window.
        alphaAnimator?.cancel()
    }
}
