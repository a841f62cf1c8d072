/*
 * Implements ImageLoader on top of Glide, mapping each loading style to a chain of Glide request
 * options. These include center-crop, fit-center, rounded corners, an error or placeholder
 * drawable, and a looping GIF target. Every request is tied to the ImageView through
 * `Glide.with(imageView)`, so it follows that view's lifecycle. Only the callback overload reports
 * the outcome back, through ImageLoader.Callback.
 */
package com.zenvitec.booster.internal.library.imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.zenvitec.booster.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

internal class GlideImageLoader : ImageLoader {

    /**
     * Reports the result through a request listener rather than a custom target, so Glide still
     * sets the image on the view.
     */
    override fun loadImage(imageView: ImageView, url: String?, callback: ImageLoader.Callback) {
        Glide.with(imageView)
            .addDefaultRequestListener(object : RequestListener<Any> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Any>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Glide can pass a null exception, so a generic one naming the URL is built to
                    // keep `onError` non-null.
                    callback.onError(e ?: Exception("Failed to load $url"))
                    // Returning false lets Glide continue its normal failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Any?,
                    model: Any?,
                    target: Target<Any>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback.onSuccess()
                    // Returning false lets Glide put the resource into the view itself.
                    return false
                }
            })
            .load(url)
            .into(imageView)
    }

    override fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .into(imageView)
    }

    override fun loadImageToFit(imageView: ImageView, url: String?) {
        Glide.with(imageView)
            .load(url)
            .fitCenter()
            .error(R.drawable.bst_ic_error_3x)
            .into(imageView)
    }

    override fun loadImageWithRoundCorner(imageView: ImageView, url: String?, cornerRadius: Int) {
        // A zero radius skips both the transform and fitCenter, leaving the view's own scaleType
        // in effect.
        if (cornerRadius == 0) {
            Glide.with(imageView)
                .load(url)
                .into(imageView)
        } else {
            Glide.with(imageView)
                .load(url)
                .fitCenter()
                .transform(RoundedCorners(cornerRadius))
                .into(imageView)
        }
    }

    /**
     * No crop or fit is applied, so the view's layout and scaleType decide the final size.
     */
    override fun loadImageIntoAmbiguousSizeImage(imageView: ImageView, url: String?) {
        Glide.with(imageView)
            .load(url)
            .into(imageView)
    }

    /**
     * Plays a GIF resource with the given loop count.
     */
    override fun loadAnimatedGifWithLoopCount(imageView: ImageView, resId: Int, loopCount: Int) {
        Glide.with(imageView)
            .asGif()
            .load(resId)
            .into(object: ImageViewTarget<GifDrawable>(imageView){
                // The loop count is set before `start()`, so the first playback already follows
                // it. A null resource leaves the view unchanged.
                override fun setResource(resource: GifDrawable?) {
                    resource?.run {
                        setLoopCount(loopCount)
                        view.setImageDrawable(resource)
                        resource.start()
                    }
                }
            })
    }

    override fun loadImageIntoAmbiguousSizeImage(imageView: ImageView, resId: Int) {
        Glide.with(imageView)
            .load(resId)
            .into(imageView)
    }

    override fun loadImageToFit(imageView: ImageView, resId: Int) {
        Glide.with(imageView)
            .load(resId)
            .fitCenter()
            .into(imageView)
    }

    override fun loadImageWithErrorImage(imageView: ImageView, url: String?, @DrawableRes errorImageId: Int) {
        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .placeholder(errorImageId)
            .into(imageView)
    }
}
