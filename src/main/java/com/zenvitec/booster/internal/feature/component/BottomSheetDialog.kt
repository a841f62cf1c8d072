/*
 * Shows a BottomSheetComponent in a Material bottom sheet. Construction pulls imageLoader and
 * activityNavigator from the shared BuzzBooster component. show(component) then inflates a fresh
 * layout, fills the title, button and image, wires the button, and only then opens the sheet.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import com.zenvitec.booster.databinding.BstBottomSheetDialogBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

/**
 * A bottom sheet with a title, an image and a button that opens the component's destination.
 */
internal class BottomSheetDialog(context: Context) : com.google.android.material.bottomsheet.BottomSheetDialog(context) {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    init {
        BuzzBooster.buzzBoosterComponent.inject(this)
    }

    fun show(component: BottomSheetComponent) {
        val binding = BstBottomSheetDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleTextView.text = component.title
        binding.button.text = component.buttonText
        imageLoader.loadImageIntoAmbiguousSizeImage(binding.imageView, component.imageUrl)
        binding.button.setOnClickListener {
            // The navigator reads destination entries through the lambda, and a missing key yields
            // null. The click is tracked and the sheet dismissed only after navigate returns.
            activityNavigator.navigate(context, { component.destinationMap[it] })
            UserEventTracker.track(UserEventType.BOTTOM_SHEET_ITEM_CLICK)
            dismiss()
        }
        // The show event is tracked after the sheet opens, once for each show(component) call.
        super.show()
        UserEventTracker.track(UserEventType.BOTTOM_SHEET_SHOW)
    }
}
