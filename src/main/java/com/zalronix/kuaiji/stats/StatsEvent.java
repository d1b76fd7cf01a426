package com.zalronix.kuaiji.stats;

import java.util.Map;

/**
 * One statistics event: its id, name, parameters and, for page stays, the seconds spent.
 */
public class StatsEvent {

    final int type;
    final int duration;
    final String eventId;
    final String eventName;
    final Map<String, String> params;

    public StatsEvent(int type, String eventId, String eventName, Map<String, String> params) {
        this(type, 0, eventId, eventName, params);
    }

    public StatsEvent(int type, int duration, String eventId, String eventName, Map<String, String> params) {
        this.type = type;
        this.duration = duration;
        this.eventId = eventId;
        this.eventName = eventName;
        this.params = params;
    }
}
