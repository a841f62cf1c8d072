package com.zenvitec.booster.internal.feature.inappmessage.di

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessageRepository
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.InAppMessageRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class InAppMessageModule {
    @Binds
    abstract fun bindsInAppMessageRepository(repository: InAppMessageRepositoryImpl): InAppMessageRepository
}
