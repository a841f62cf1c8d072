package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.feature.event.domain.Event;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Server-side event storage. A single insert yields a RemoteEventResponse, and a batch insert
 * yields a list of Event.
 */
public interface RemoteEventDataSource {
    /**
     * Insert [Event] to server.
     *
     * @param event [Event] to insert
     */
    @NotNull Single<RemoteEventResponse> insertEvent(@NotNull Event event);

    /**
     * Insert multiple [Event]s to server.
     *
     * @param events List of [Event] to insert
     */
    @NotNull Single<List<Event>> insertEvents(@NotNull List<Event> events);
}
