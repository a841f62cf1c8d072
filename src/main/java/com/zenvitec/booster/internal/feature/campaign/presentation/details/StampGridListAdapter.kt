/*
 * A ListAdapter that shows stamp missions as grid cells and uses DiffUtil to compute list changes.
 * Missions are matched by id and compared with equals for changed content. The submitList overload
 * stores a pixel size, which onCreateViewHolder applies to each new holder's centre icon. bind
 * then sets the mission name and loads its icon through the injected ImageLoader.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstStampItemBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

internal class StampGridListAdapter(
    private val imageLoader: ImageLoader,
) : ListAdapter<StampCampaignComponent.Mission, StampGridListAdapter.StampViewHolder>(diffUtil) {
    companion object {
        private val diffUtil =
            object : DiffUtil.ItemCallback<StampCampaignComponent.Mission>() {
                // A matching id makes DiffUtil treat two missions as the same item, and
                // areContentsTheSame then decides whether the cell is rebound.
                override fun areItemsTheSame(
                    oldItem: StampCampaignComponent.Mission,
                    newItem: StampCampaignComponent.Mission,
                ): Boolean = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: StampCampaignComponent.Mission,
                    newItem: StampCampaignComponent.Mission,
                ): Boolean = oldItem == newItem
            }
    }

    /**
     * Pixel size for icons, defaulting to 50 until submitList supplies one.
     */
    private var itemSize = 50

    fun submitList(
        missions: List<StampCampaignComponent.Mission>,
        itemSize: Int,
    ) {
        // Stored before the list is submitted, so holders created for it use the new size. Holders
        // already created keep their earlier size, because the size is applied only when a holder
        // is created.
        this.itemSize = itemSize
        super.submitList(missions)
    }

    override fun onBindViewHolder(
        holder: StampViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StampViewHolder {
        val viewBinding =
            BstStampItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        viewBinding.centerIconImageView.updateLayoutParams<ViewGroup.LayoutParams> {
            width = itemSize
            height = itemSize
        }
        return StampViewHolder(viewBinding)
    }

    /**
     * Declared inner so bind can use the adapter's imageLoader.
     */
    inner class StampViewHolder(
        private val binding: BstStampItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mission: StampCampaignComponent.Mission) {
            binding.bottomTextView.text = mission.name
            imageLoader.loadImageIntoAmbiguousSizeImage(
                binding.centerIconImageView,
                mission.iconUrl,
            )
        }
    }
}
