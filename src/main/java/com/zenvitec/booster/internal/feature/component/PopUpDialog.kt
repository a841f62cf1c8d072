/*
 * Shows a full-width, cancelable dialog filled from a PopUpComponent, and logs a page visit each
 * time it is shown. Calling show(component) first runs Dialog.show, which triggers onCreate on the
 * first call. It then widens the window, inflates a fresh layout, binds the texts and the image,
 * and wires the confirm button to dismiss the dialog.
 */
package com.zenvitec.booster.internal.feature.component

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.zenvitec.booster.databinding.BstPopUpDialogBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

class PopUpDialog(context: Context) : Dialog(context) {

    /**
     * Sent as the `page_name` event property when the `PopUpDialog` is shown.
     * If you do not set this value, the default value is `pop_up_dialog`.
     */
    var pageName: String = "pop_up_dialog"

    /**
     * Read by bindView, so it must be assigned before show(component) reaches binding; onCreate's
     * inject call runs before that on the first show.
     */
    lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        BuzzBooster.buzzBoosterComponent.inject(this)
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true);
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun show(popUpComponent: PopUpComponent) {
        // Must come first: Dialog.show creates the dialog on first use, which runs onCreate, and
        // the window attributes and content view below are applied after that.
        super.show()

        this.window?.attributes = WindowManager.LayoutParams().apply {
            copyFrom(window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
        }

        // A new binding is inflated on every call and replaces the previous content view.
        val binding = BstPopUpDialogBinding.inflate(layoutInflater)

        setContentView(binding.root)
        bindView(binding, popUpComponent)
        bindClickListeners(binding)
        // Fires on every show(component) call, with whatever pageName holds at that moment.
        UserEventTracker.track(
            UserEventType.PAGE_VISIT,
            mapOf(
                UserEventValueKey.PAGE_NAME to pageName
            )
        )
    }

    private fun bindView(binding: BstPopUpDialogBinding, component: PopUpComponent) {
        binding.title.text = component.title
        binding.label.text = component.label
        binding.confirmButton.text = component.buttonText
        imageLoader.loadImageIntoAmbiguousSizeImage(binding.imageView, component.imageUrl)
    }

    private fun bindClickListeners(binding: BstPopUpDialogBinding) {
        binding.confirmButton.setOnClickListener(this::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }
}
