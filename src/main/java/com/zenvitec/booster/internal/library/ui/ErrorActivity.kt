/*
 * Shows an error screen whose toolbar title and message come from intent extras, with string
 * resources used when an extra is absent. The companion's startActivity stores the title and
 * message under private keys, and onCreate reads them back. onCreate inflates the binding first,
 * then sets up the toolbar and message, because both steps write into views held by that binding.
 * The toolbar icon closes the screen through finish.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityErrorBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

class ErrorActivity : DestroyableAppCompatActivity() {
    /**
     * Assigned in onCreate before any helper touches it; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: BstActivityErrorBinding

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag = BuzzBoosterActivityTag.ERROR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        applyErrorMessage()
    }

    private fun applyErrorMessage() {
        // startActivity always supplies this extra, so the resource fallback only applies when the
        // activity is launched by an intent without it.
        val message = intent.getStringExtra(ERROR_MESSAGE)
        if (message != null) {
            binding.errorView.setMessage(message)
        } else {
            binding.errorView.setMessage(getString(R.string.bst_unknown_error))
        }
    }

    private fun setupToolbar() {
        // A reference to finish is passed, so tapping the icon closes this screen rather than
        // navigating elsewhere.
        binding.toolbar.setIconOnClickListener(
            onClick = ::finish,
        )

        // Same fallback rule as the message: a missing title extra gives the default error title
        // resource.
        intent.getStringExtra(ERROR_TITLE).let { title ->
            if (title != null) {
                binding.toolbar.setTitle(title)
            } else {
                binding.toolbar.setTitle(R.string.bst_error_title)
            }
        }
    }

    companion object {
        private const val ERROR_TITLE = "BuzzBoosterErrorTitle"
        private const val ERROR_MESSAGE = "BuzzBoosterErrorMessage"

        /**
         * JvmStatic lets Java callers call ErrorActivity.startActivity without going through the
         * Companion instance.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            errorTitle: String,
            errorMessage: String,
        ) {
            val intent =
                Intent(context, ErrorActivity::class.java).apply {
                    putExtra(ERROR_TITLE, errorTitle)
                    putExtra(ERROR_MESSAGE, errorMessage)
                }
            context.startActivity(intent)
        }
    }
}
