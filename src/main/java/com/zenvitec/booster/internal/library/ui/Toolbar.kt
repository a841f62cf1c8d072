/*
 * A ConstraintLayout that inflates the shared toolbar layout and exposes its back button, title
 * and sharing button. Callers can set the title and back action directly. They can also bind a
 * ToolbarComponent, which shows or hides the whole toolbar and, through bindSharingButton, shows
 * or hides the share button and wires it to share the component's content.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToolbarComponent
import com.zenvitec.booster.internal.feature.component.SharingComponent
import com.zenvitec.booster.internal.library.android.shareContent

class Toolbar
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(
            context,
            attrs,
            defStyleAttr,
        ) {
        // With a non-null root, View.inflate attaches the layout and returns the root, so rootView
        // is this view and the lookups below search its inflated children.
        private val rootView: View = View.inflate(context, R.layout.bst_toolbar, this)
        private val backButton: ImageView = rootView.findViewById(R.id.toolbarBackButton)
        private val titleView: TextView = rootView.findViewById(R.id.toolbarTitleTextView)
        private val sharingButton: ImageView = rootView.findViewById(R.id.sharingButton)

        // Each call replaces the back button's previous listener.
        fun setIconOnClickListener(onClick: () -> Unit) {
            backButton.setOnClickListener { onClick() }
        }

        fun setTitle(title: String) {
            titleView.text = title
        }

        fun setTitle(@StringRes title: Int) {
            titleView.setText(title)
        }

        // A null component hides the toolbar with GONE, so it takes no layout space. A non-null
        // component shows it again and rebinds the title and sharing button.
        internal fun setToolbarComponent(toolbarComponent: ToolbarComponent?) {
            if (toolbarComponent != null) {
                this.visibility = View.VISIBLE
                setTitle(toolbarComponent.text)
                bindSharingButton(toolbarComponent.sharing)
            } else {
                this.visibility = View.GONE
            }
        }

        private fun bindSharingButton(sharingComponent: SharingComponent?) {
            // Type and content are read from the component captured at bind time, so a later bind
            // with another component replaces this listener.
            sharingComponent?.let {
                sharingButton.visibility = View.VISIBLE
                sharingButton.setOnClickListener {
                    shareContent(
                        context,
                        type = sharingComponent.type,
                        content = sharingComponent.content,
                    )
                }
            } ?: run {
                sharingButton.visibility = View.GONE
            }
        }
    }
