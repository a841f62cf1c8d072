/*
 * Shows a list of in-app messages in a RecyclerView and reports taps to a listener. Each view
 * holder copies the campaign id, deep link and destination from the message it last bound, and
 * sends them when its row is clicked. The listener is held weakly and can be replaced at any time
 * through setInAppMessageClickListener. Image loading is handed to the onBind lambda given to the
 * constructor, and list updates are diffed by campaignId.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.booster.databinding.BstInAppMessageItemBinding
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage

import java.lang.ref.WeakReference

internal class InAppMessageListAdapter(
    private val onBind: (imageView: ImageView, imageUrl: String) -> Unit
) : ListAdapter<InAppMessage, InAppMessageListAdapter.InAppMessageViewHolder>(diffUtil) {

    /**
     * Starts with an empty reference, so taps made before a listener is set do nothing. If nothing
     * else holds the listener it can be garbage-collected, and taps are then dropped silently.
     */
    private var clickListenerRef = WeakReference<InAppMessageClickListener>(null)

    inner class InAppMessageViewHolder(
        private val binding: BstInAppMessageItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // These three fields are overwritten on every bind because holders are recycled. They stay
        // null until the first bind, and onItemClicked turns null into an empty string.
        private var campaignId: String? = null
        private var deepLink: String? = null
        private var destination: String? = null

        init {
            // Set once per holder at creation; the click reads the fields at tap time, so it
            // always reports the message most recently bound.
            binding.root.setOnClickListener { onItemClicked(it) }
        }

        private fun onItemClicked(view: View) {
            clickListenerRef.get()?.onClick(campaignId.orEmpty(), deepLink.orEmpty(), destination.orEmpty())
        }

        fun bind(inAppMessage: InAppMessage) {
            campaignId = inAppMessage.campaignId
            deepLink = inAppMessage.deepLink
            destination = inAppMessage.destination
            // The adapter does no image loading itself; the caller's lambda gets the target view
            // and the URL.
            onBind(binding.imageView, inAppMessage.imageUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InAppMessageViewHolder {
        val binding = BstInAppMessageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InAppMessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InAppMessageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun setInAppMessageClickListener(inAppMessageClickListener: InAppMessageClickListener) {
        // Replaces any earlier listener, so only the most recent one receives clicks.
        clickListenerRef = WeakReference(inAppMessageClickListener)
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<InAppMessage>() {
            // Two messages with the same campaignId count as the same row, so a changed message is
            // updated in place. areContentsTheSame then uses equals to decide whether to rebind
            // it.
            override fun areItemsTheSame(oldItem: InAppMessage, newItem: InAppMessage): Boolean =
                oldItem.campaignId == newItem.campaignId

            override fun areContentsTheSame(oldItem: InAppMessage, newItem: InAppMessage): Boolean =
                oldItem == newItem
        }
    }
}
