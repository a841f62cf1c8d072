/*
 * RecyclerView adapter that shows each ListEntryPoint as a row of label, name and icon, with
 * updates diffed through ListAdapter. Each view holder stores the nullable campaign fields of the
 * item it is bound to, and the click listener installed once in init reads them when tapped. Every
 * bind also reports the item to a bind listener. Both listeners are held through weak references,
 * so they get callbacks only while something else keeps them reachable, and null fields reach them
 * as empty strings.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstItemCampaignBinding
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import java.lang.ref.WeakReference

internal class ListEntryPointAdapter(
    private val imageLoader: ImageLoader,
    onClickItem: OnClickItemListener,
    onBindItem: OnBindItemListener
) : ListAdapter<ListEntryPoint, ListEntryPointAdapter.CampaignViewHolder>(diffUtil) {

    internal interface OnClickItemListener {
        fun onClickItem(campaignId: String, deeplink: String, destination: String)
    }

    internal interface OnBindItemListener {
        fun onBindItem(campaignId: String, deeplink: String, destination: String)
    }

    /**
     * Held weakly: once a listener is otherwise unreachable, get() returns null and its callback
     * is skipped.
     */
    private val clickListener = WeakReference(onClickItem)
    private val bindListener = WeakReference(onBindItem)

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        return CampaignViewHolder(BstItemCampaignBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    internal inner class CampaignViewHolder(
        private val binding: BstItemCampaignBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Copied from the current item in bind so the click handler, set up once per holder,
         * reports the item now shown and not the first one bound.
         */
        private var campaignId: String? = null
        private var deeplink: String? = null
        private var destination: String? = null

        init {
            binding.root.setOnClickListener {
                clickListener.get()?.onClickItem(
                    campaignId = campaignId.orEmpty(),
                    deeplink = deeplink.orEmpty(),
                    destination = destination.orEmpty()
                )
            }
        }

        fun bind(listEntryPoint: ListEntryPoint) {
            campaignId = listEntryPoint.campaignId
            deeplink = listEntryPoint.deeplink
            destination = listEntryPoint.destination

            binding.campaignLabelTextView.text = listEntryPoint.label
            binding.campaignNameTextView.text = listEntryPoint.name
            imageLoader.loadImage(binding.iconImageView, listEntryPoint.iconUrl)
            // Fires on every bind, so scrolling a row back into view reports it again.
            bindListener.get()?.onBindItem(
                campaignId = campaignId.orEmpty(),
                deeplink = deeplink.orEmpty(),
                destination = destination.orEmpty()
            )
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<ListEntryPoint>() {
            // Identity is the triple of campaignId, deeplink and destination; a change only to
            // label, name or icon counts as a content change that rebinds the same row.
            override fun areItemsTheSame(oldItem: ListEntryPoint, newItem: ListEntryPoint): Boolean {
                return oldItem.campaignId == newItem.campaignId && oldItem.deeplink == newItem.deeplink && oldItem.destination == newItem.destination
            }

            override fun areContentsTheSame(oldItem: ListEntryPoint, newItem: ListEntryPoint): Boolean {
                return oldItem == newItem
            }
        }
    }
}
