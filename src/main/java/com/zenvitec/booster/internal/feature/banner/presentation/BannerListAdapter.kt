/*
 * Shows banners in a RecyclerView that loops: with two or more banners the item count is
 * effectively unbounded, and each position wraps to list[position % size]. onCreateViewHolder
 * records the parent's right margin. bind adds that margin to the card's own margin and sizes the
 * card and image from the screen width. Taps go to a weakly held listener and are blocked for 500
 * ms per holder.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstBannerItemBinding
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import java.lang.ref.WeakReference

internal class BannerListAdapter(private val imageLoader: ImageLoader) :
    RecyclerView.Adapter<BannerListAdapter.BannerViewHolder>() {

    /**
     * Assigning this does not notify the adapter; the caller must call a notify method for the
     * change to show.
     */
    var list: List<Banner> = emptyList()
    /**
     * Parent right margin from the latest onCreateViewHolder, shared by every holder's bind; it is
     * 0 when the parent lacks margin layout params.
     */
    private var rightMargin: Int = 0
    /**
     * Held weakly so the adapter does not keep the listener reachable. It starts empty, so taps
     * before setBannerClickListener reach no one.
     */
    private var clickListenerRef: WeakReference<BannerClickListener> = WeakReference(null)

    /**
     * Example: with 3 banners, position 7 shows list[1]. One banner gives a count of 1, and none
     * gives 0.
     */
    override fun getItemCount(): Int = if (list.size > 1) Int.MAX_VALUE else list.size

    fun setBannerClickListener(bannerClickListener: BannerClickListener) {
        this.clickListenerRef = WeakReference(bannerClickListener)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        if (list.isEmpty()) return
        // With 2 banners, positions 0, 1, 2, 3 bind banners 0, 1, 0, 1. The empty check avoids a
        // modulo by zero if the list is emptied while positions remain.
        holder.bind(list[position % list.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val params = parent.layoutParams as? ViewGroup.MarginLayoutParams
        rightMargin = params?.rightMargin ?: 0
        return BannerViewHolder(
            BstBannerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class BannerViewHolder(private val binding: BstBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Registered once per holder in init, so the same handler serves every banner the
            // holder is rebound to.
            binding.root.setOnClickListener(this::onItemClicked)
        }

        private fun onItemClicked(view: View) {
            // A holder being removed or rebound has no adapter position, and an empty list no banner.
            if (adapterPosition == RecyclerView.NO_POSITION || list.isEmpty()) return
            // Cleared before the listener runs, so further taps are ignored until postDelayed
            // re-enables the view after 500 ms.
            binding.root.isClickable = false
            // Uses the same modulo as onBindViewHolder, so the reported banner is the one on
            // screen.
            val banner = list[this.adapterPosition % list.size]
            clickListenerRef.get()
                ?.onClick(
                    campaignId = banner.campaignId,
                    deeplink = banner.deeplink,
                    destination = banner.destination
                )
            binding.root.postDelayed({
                enableClickable()
            }, 500L)
        }

        private fun enableClickable() {
            binding.root.isClickable = true
        }

        fun bind(item: Banner) {
            // Inset per side is the parent margin plus the card's right margin; it is doubled
            // below to cover both sides.
            val marginSum = rightMargin + ((binding.bannerCardView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.rightMargin ?: 0)

            binding.bannerLabelText.text = item.subText
            binding.bannerTitleFirstText.text = item.titleFirstText
            binding.bannerTitleSecondText.text = item.titleSecondText
            binding.bannerCardView.setCardBackgroundColor(Color.parseColor(item.backgroundColor))

            // Example: a 1080 px screen with margins 16 + 8 = 24 gives a width of 1080 - 48 =
            // 1032. The card height is then 492 and the image side 394.
            val width: Int =
                itemView.resources.displayMetrics.widthPixels - marginSum * 2

            binding.bannerCardView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = (width * BANNER_HEIGHT_RATIO).toInt()
            }

            // The image is square, with its side a fixed fraction of the computed width.
            binding.imageView.updateLayoutParams<ViewGroup.LayoutParams> {
                val size = (width * BANNER_IMAGE_SIZE_RATIO).toInt()

                this.width = size
                this.height = size
            }

            imageLoader.loadImageToFit(
                binding.imageView,
                item.imageUrl
            )
        }

    }

    /**
     * Called on the main thread from the click handler, with the tapped banner's fields.
     */
    interface BannerClickListener {
        fun onClick(
            campaignId: String,
            deeplink: String,
            destination: String,
        )
    }

    companion object {
        /**
         * Both ratios multiply the computed width: the first gives the card height, the second the
         * square image side.
         */
        private const val BANNER_HEIGHT_RATIO = 0.47761193F
        private const val BANNER_IMAGE_SIZE_RATIO = 0.38208956F
    }
}
