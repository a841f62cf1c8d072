package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.feature.event.domain.Event;

import io.reactivex.u_2;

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
    @NotNull u_2<RemoteEventResponse> insertEvent(@NotNull Event event);

    /**
     * Insert multiple [Event]s to server.
     *
     * @param events List of [Event] to insert
     */
    @NotNull u_2<List<Event>> insertEvents(@NotNull List<Event> events);
}
