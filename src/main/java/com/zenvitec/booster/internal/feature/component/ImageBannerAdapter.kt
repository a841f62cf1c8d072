/*
 * Feeds an image carousel from a list of banners and makes it look endless by reporting a huge
 * item count and mapping every position back into the list with a modulo. Binding loads the
 * banner's image into the item root. A tap on an item asks the navigator to open the destination
 * looked up in that banner's destinationMap.
 */
package com.zenvitec.booster.internal.feature.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstImageBannerItemBinding
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent.ImageBanner
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

internal class ImageBannerAdapter(
    private val imageLoader: ImageLoader,
    private val activityNavigator: ActivityNavigator
) : RecyclerView.Adapter<ImageBannerAdapter.ImageBannerViewHolder>() {
    /**
     * Set from outside; the adapter reads it on every count, bind and click.
     */
    var list = listOf<ImageBanner>()

    override fun getItemCount(): Int {
        // With two or more banners the count is Int.MAX_VALUE, so scrolling never reaches an end;
        // a single banner gives one fixed item and an empty list gives none.
        return if (list.size > 1) {
            Int.MAX_VALUE
        } else {
            list.size
        }
    }

    override fun onBindViewHolder(holder: ImageBannerViewHolder, position: Int) {
        if (list.isEmpty()) return
        // Position 7 with 3 banners binds list[1], the second banner.
        holder.bind(list[position % list.size])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageBannerViewHolder {
        val binding = BstImageBannerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageBannerViewHolder(binding)
    }

    inner class ImageBannerViewHolder(private val binding: BstImageBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                onItemClick(it)
            }
        }

        fun bind(item: ImageBanner) {
            imageLoader.loadImageIntoAmbiguousSizeImage(binding.root, item.imageUrl)
        }

        private fun onItemClick(view: View) {
            // Uses the same wrap as bind, so a tap opens the banner that is shown. A holder with no
            // position, or an empty list, has no banner to open.
            if (adapterPosition == RecyclerView.NO_POSITION || list.isEmpty()) return
            val banner = list[adapterPosition % list.size]
            activityNavigator.navigate(
                binding.root.context,
                { banner.destinationMap[it] }
            )
        }
    }
}
