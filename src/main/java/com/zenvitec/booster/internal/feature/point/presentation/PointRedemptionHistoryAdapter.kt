/*
 * Shows point redemption history items in a RecyclerView. ListAdapter diffs each submitted list
 * against the previous one using the DiffUtil callback below. Each row binds the history's title,
 * description, date formatted by toKoKRRepresentation, and amount, along with the item's point
 * unit.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstItemPointRedemptionHistoryBinding
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState
import com.zenvitec.booster.internal.library.date.toKoKRRepresentation

internal class PointRedemptionHistoryAdapter :
    ListAdapter<PointRedemptionHistoryItemViewState, PointRedemptionHistoryAdapter.HistoryViewHolder>(diffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            BstItemPointRedemptionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // getItem reads from the last list passed to submitList, so rows show only what was
        // submitted.
        holder.bind(getItem(position))
    }

    internal class HistoryViewHolder(
        private val binding: BstItemPointRedemptionHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PointRedemptionHistoryItemViewState) {
            val history = item.pointRedemptionHistory
            binding.titleTextView.text = history.title
            binding.descriptionTextView.text = history.description
            binding.dateTextView.text = history.date.toKoKRRepresentation()
            // The amount is shown as its plain toString, with no digit grouping.
            binding.pointAmountTextView.text = history.pointAmount.toString()
            binding.pointUnitTextView.text = item.pointUnit
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<PointRedemptionHistoryItemViewState>() {
            // Matching ids let DiffUtil keep a row and move or rebind it; if the ids differ, the
            // old row is removed and a new one is inserted.
            override fun areItemsTheSame(
                oldItem: PointRedemptionHistoryItemViewState,
                newItem: PointRedemptionHistoryItemViewState
            ): Boolean = oldItem.pointRedemptionHistory.id == newItem.pointRedemptionHistory.id

            // Only when this also holds for a kept row is the row left without a rebind.
            override fun areContentsTheSame(
                oldItem: PointRedemptionHistoryItemViewState,
                newItem: PointRedemptionHistoryItemViewState
            ): Boolean = oldItem == newItem
        }
    }
}
