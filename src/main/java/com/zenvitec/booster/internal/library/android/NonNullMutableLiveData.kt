/*
 * Exposes a non-null value by seeding the LiveData with a default at construction.
 */
package com.zenvitec.booster.internal.library.android

import androidx.lifecycle.MutableLiveData

internal class NonNullMutableLiveData<T : Any>(defaultValue: T) : MutableLiveData<T>() {
    override fun getValue(): T = super.getValue()!!

    init {
        this.value = defaultValue
    }
}
