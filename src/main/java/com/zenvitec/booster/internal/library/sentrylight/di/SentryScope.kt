package com.zenvitec.booster.internal.library.sentrylight.di

import javax.inject.Scope

/** One instance per SentryLightComponent. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SentryScope
