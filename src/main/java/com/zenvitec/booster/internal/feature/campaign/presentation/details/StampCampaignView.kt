/*
 * Builds a stamp campaign details screen by filling the inflated campaignDetailLayout with child
 * views. renderView clears that container, then walks the component's ordered component list. For
 * each kind it appends an info view, an image, a notice or the stamp grid, skipping kinds whose
 * data is null. All grids built by this view share the one StampGridListAdapter created in init,
 * after injection has supplied the ImageLoader it needs. When participation is explicitly false, a
 * rounded dimmer and a brand-coloured participate button are stacked over the grid.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstStampCampaignViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.Component
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

internal class StampCampaignView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToParent true, so the layout becomes this view's child during
        // construction; its campaignDetailLayout is the container every add method appends to.
        private val binding = BstStampCampaignViewBinding.inflate(inflater, this, true)

        // Assigned by the inject call in init; as a lateinit property, reading it before that
        // throws UninitializedPropertyAccessException.
        @Inject
        internal lateinit var imageLoader: ImageLoader

        // One instance is shared by every grid this view builds, so each addStampGrid call
        // replaces its list and icon size.
        private val adapter: StampGridListAdapter

        // Injection must run before the adapter is constructed, because the constructor reads
        // imageLoader.
        init {
            BuzzBooster.buzzBoosterComponent.inject(this)
            adapter = StampGridListAdapter(imageLoader)
        }

        // Spans the full width with 20dp side padding and 40dp top and bottom padding, all
        // converted to pixels for this context.
        private fun addInfoView(info: CampaignInfo) {
            val view = CampaignInfoView(context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.setPadding(
                20.toPxInt(view.context),
                40.toPxInt(view.context),
                20.toPxInt(view.context),
                40.toPxInt(view.context),
            )
            view.renderView(info, false)
            binding.campaignDetailLayout.addView(view)
        }

        private fun addNoticeView(notice: Notice) {
            val view = CampaignNoticeView(context)
            view.renderView(notice)
            binding.campaignDetailLayout.addView(view)
        }

        private fun addImageView(url: String) {
            val view = ImageView(context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With a full width and WRAP_CONTENT height, adjustViewBounds lets the image height
            // follow the picture's aspect ratio.
            view.adjustViewBounds = true
            imageLoader.loadImageIntoAmbiguousSizeImage(view, url)
            binding.campaignDetailLayout.addView(view)
        }

        private fun addStampGrid(
            missions: List<StampCampaignComponent.Mission>,
            columnCount: Int,
            isParticipated: Boolean?,
            actionListener: ComponentView.ActionListener,
            participateUrl: String?,
            targetButtonText: String?,
            brandColorTheme: BrandColorTheme,
        ) {
            // A zero or negative count would make the icon-size division meaningless, and
            // GridLayoutManager rejects a span count below 1, so the method logs and adds no grid.
            if (columnCount <= 0) {
                BuzzLog.w(TAG, "StampCampaign: columnCount must be greater than 0. (columnCount: $columnCount)")
                return
            }

            // calculate stamp iconView size
            val horizontalPadding = 24.toPxFloat(context)
            val recyclerContentPadding = 20.toPxFloat(context)
            val gapSize = 8.toPxFloat(context) * (columnCount - 1)
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
            // The 24dp and 20dp values match the container and RecyclerView paddings set below,
            // plus 8dp per gap between columns. Example: a 1080px-wide screen at density 3 with 3
            // columns gives (1080 - 144 - 120 - 48) / 3 = 256px. The width comes from the whole
            // display, not from this view's measured width.
            val iconSize = (screenWidth - horizontalPadding * 2 - recyclerContentPadding * 2 - gapSize) / columnCount

            // The size is handed over before the grid exists, so view holders created for this
            // list get icons of this size.
            adapter.submitList(missions, iconSize.toInt())

            val componentContainer =
                FrameLayout(context).apply {
                    // Zero height with weight 1 makes the container take the leftover height when
                    // its parent is a LinearLayout.
                    layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0,
                        ).apply {
                            weight = 1f
                        }
                    setPadding(
                        24.toPxInt(context),
                        24.toPxInt(context),
                        24.toPxInt(context),
                        24.toPxInt(context),
                    )
                    setBackgroundColor(ContextCompat.getColor(context, R.color.bst_background_subtle))
                }

            val recyclerView =
                RecyclerView(componentContainer.context).apply {
                    // The qualifier is needed because inside apply the bare name would refer to
                    // RecyclerView's own adapter property.
                    adapter = this@StampCampaignView.adapter
                    layoutManager = GridLayoutManager(context, columnCount)
                    layoutParams = FrameLayout
                        .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        .apply {
                            gravity = Gravity.CENTER
                        }
                    setPadding(
                        20.toPxInt(context),
                        20.toPxInt(context),
                        20.toPxInt(context),
                        20.toPxInt(context),
                    )
                    background = ContextCompat.getDrawable(context, R.drawable.bst_shape_rounded_rectangle_12dp_light)
                }

            // add stamp recyclerView
            componentContainer.addView(recyclerView)

            // add stamp component to binding view
            binding.campaignDetailLayout.addView(componentContainer)

            // add stamp dimmed view if user is not participated
            isParticipated?.let {
                // A null participation state adds nothing, and true also returns; only false
                // builds the overlay.
                if (it) return@let
                // Added after the RecyclerView, so it draws on top and fills the container inside
                // its 24dp padding. The 12dp corner radius matches the grid's rounded background.
                val dimmerView =
                    View(componentContainer.context).apply {
                        layoutParams =
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT,
                            )
                        background =
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                cornerRadius = 12.toPxFloat(context)
                                setColor(ContextCompat.getColor(context, R.color.bst_dimmer_base))
                            }
                    }
                componentContainer.addView(dimmerView)

                // participate button
                val messageView =
                    TextView(dimmerView.context).apply {
                        // Centred in the FrameLayout with 48dp side margins, and added last, so it
                        // sits above the dimmer.
                        setLayoutParams(
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                            ).apply {
                                gravity = Gravity.CENTER
                                leftMargin = 48.toPxInt(context)
                                rightMargin = 48.toPxInt(context)
                            },
                        )
                        setPadding(
                            0,
                            16.toPxInt(context),
                            0,
                            16.toPxInt(context),
                        )
                        // A null button text leaves the button empty but still clickable.
                        text = targetButtonText
                        gravity = Gravity.CENTER
                        setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
                        textSize = 16f
                        typeface = Typeface.DEFAULT_BOLD
                        background =
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                cornerRadius = 8.toPxFloat(context)
                                setColor(brandColorTheme.getPrimaryColor(context))
                            }

                        // Clicking sends a FetchUrl action only when participateUrl is non-null;
                        // otherwise the click does nothing.
                        setOnClickListener {
                            participateUrl?.let { actionListener.onAction(ComponentView.Action.FetchUrl(it)) }
                        }
                    }
                componentContainer.addView(messageView)
            }
        }

        fun renderView(
            stampCampaignComponent: StampCampaignComponent,
            actionListener: ComponentView.ActionListener,
            brandColorTheme: BrandColorTheme,
        ) {
            // Clearing first keeps repeated renderView calls from stacking duplicate sections.
            binding.campaignDetailLayout.removeAllViews()

            // Views appear in the order of the components list, and a kind listed twice is
            // rendered twice.
            stampCampaignComponent.components.forEach { component ->
                when (component) {
                    Component.INFORMATION -> {
                        stampCampaignComponent.campaignInfo?.let { addInfoView(it) }
                    }

                    Component.MAIN_IMAGE -> {
                        stampCampaignComponent.mainImageUrl?.let { addImageView(it) }
                    }

                    Component.SUB_IMAGE -> {
                        stampCampaignComponent.subImageUrl?.let { addImageView(it) }
                    }

                    Component.STAMP -> {
                        addStampGrid(
                            missions = stampCampaignComponent.missions,
                            columnCount = stampCampaignComponent.columnCount,
                            isParticipated = stampCampaignComponent.participated,
                            actionListener = actionListener,
                            participateUrl = stampCampaignComponent.participateUrl,
                            targetButtonText = stampCampaignComponent.participateButtonText,
                            brandColorTheme = brandColorTheme,
                        )
                    }

                    Component.NOTICE -> {
                        stampCampaignComponent.notice?.let { addNoticeView(it) }
                    }

                    else -> Unit
                }
            }
        }

        companion object {
            /**
             * Tag passed to BuzzLog for the column-count warning.
             */
            private const val TAG = "BuzzBooster"
        }
    }
