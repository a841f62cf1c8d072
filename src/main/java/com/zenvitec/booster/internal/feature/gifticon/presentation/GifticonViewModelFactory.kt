/*
 * Builds GifticonViewModel with the use cases and user id that it receives from user-scoped
 * injection.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class GifticonViewModelFactory(
    private val fetchGifticons: FetchGifticons,
    private val publishGifticon: PublishGifticon,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    @UserId private val userId: String
) : ViewModelProvider.Factory {
    /**
     * Rejects any class that GifticonViewModel cannot be assigned to, such as an unrelated
     * ViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(GifticonViewModel::class.java)) {
            throw IllegalArgumentException()
        }
        // The check above ensures that T is GifticonViewModel or one of its supertypes, so the
        // cast holds.
        @Suppress("UNCHECKED_CAST")
        return GifticonViewModel(fetchGifticons, publishGifticon, fetchBrandColorTheme, userId) as T
    }
}
