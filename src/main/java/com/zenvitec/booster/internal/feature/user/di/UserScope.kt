package com.zenvitec.booster.internal.feature.user.di

import javax.inject.Qualifier
import javax.inject.Scope

/** One instance per UserComponent, that is per setUser. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserScope

/** The id of the user a UserComponent was built for. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserId
