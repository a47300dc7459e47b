package com.norvabex.baselib.event;

/**
 * Another name of EventHelper, which holds the event bus calls.
 */
public class EventBusUtils extends EventHelper {
}
