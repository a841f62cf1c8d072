/*
 * Builds ListEntryPointViewModel for ViewModelProvider from the fetch use case and the user id
 * injected into this user-scoped factory.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class ListEntryPointViewModelFactory(
    private val fetchListEntryPoints: FetchListEntryPoints,
    @UserId private val userId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes when a supertype such as ViewModel itself is requested, and it
        // still returns this view model.
        if (modelClass.isAssignableFrom(ListEntryPointViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ListEntryPointViewModel(
                fetchListEntryPoints,
                userId
            ) as T
        }
        // Any unrelated requested class throws, and the exception carries no message.
        throw IllegalArgumentException()
    }
}
