/*
 * Shows gifticons in a RecyclerView, one row per Gifticon, and reports taps on unpublished rows
 * through onPublish. ListAdapter diffs each submitted list against the previous one with diffUtil,
 * matching rows by id and rebinding only rows whose data changed. Published rows show the limit
 * date and a chip-colored tag and ignore taps; unpublished rows show the price and a tag in the
 * brand's primary color.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstItemGifticonBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.library.date.toKoKRRepresentation
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

internal class GifticonAdapter(
    private val imageLoader: ImageLoader,
    private val onPublish: (Gifticon) -> Unit,
) : ListAdapter<Gifticon, GifticonAdapter.GifticonViewHolder>(diffUtil) {

    /**
     * Read only while a row is bound, so it must be set before submitList; rows already drawn keep
     * their old color until rebound. When null the tag background is left untouched.
     */
    var brandColorTheme: BrandColorTheme? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifticonViewHolder {
        return GifticonViewHolder(BstItemGifticonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: GifticonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    internal inner class GifticonViewHolder(
        private val binding: BstItemGifticonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(gifticon: Gifticon) {
            val context = binding.root.context
            imageLoader.loadImage(binding.iconImageView, gifticon.imageUrl)
            binding.iconTextView.text = gifticon.brandName
            binding.titleTextView.text = gifticon.name
            // Both branches set the same views and the click listener, because a recycled holder
            // still carries whatever the previous row set on it.
            if (gifticon.isPublished) {
                binding.limitDateTextView.text = context.getString(
                    R.string.bst_gifticon_limit_date,
                    gifticon.limitDate?.toKoKRRepresentation().orEmpty()
                )
                binding.tagTextView.setText(R.string.bst_gifticon_published)
                binding.tagView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bst_background_chip))
                // Clearing the listener keeps a recycled row from still publishing the gifticon it
                // showed before.
                binding.root.setOnClickListener(null)
            } else {
                binding.limitDateTextView.text = context.getString(R.string.bst_gifticon_price, gifticon.price)
                binding.tagTextView.setText(R.string.bst_gifticon_publish)
                brandColorTheme?.let { binding.tagView.setCardBackgroundColor(it.getPrimaryColor(context)) }
                binding.root.setOnClickListener { onPublish(gifticon) }
            }
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<Gifticon>() {
            // Same id means the same row; data class equality then decides whether it must be
            // rebound, for example when isPublished turns true after a publish.
            override fun areItemsTheSame(oldItem: Gifticon, newItem: Gifticon): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Gifticon, newItem: Gifticon): Boolean = oldItem == newItem
        }
    }
}
