/*
 * Turns a StatsEvent into one MobclickAgent call, with the event's parameters plus its name and
 * type, and its duration sent as the event value when it has one.
 */
package com.zalronix.kuaiji.stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.kuaiji.golbal.AppContextManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends statistics events to the analytics SDK the screens use (MobclickAgent).
 */
public class ChannelInitializer {

    public static void report(StatsEvent event) {
        Context context = AppContextManager.getInstance().getContext();
        if (context == null) {
            return;
        }
        // Copying keeps the added keys out of the caller's map; a null map starts empty.
        Map<String, String> params = event.params == null ? new HashMap<String, String>() : new HashMap<>(event.params);
        params.put("name", event.eventName);
        params.put("type", String.valueOf(event.type));
        // Only a positive duration is sent as a value; the four-argument constructor's 0 goes
        // through onEvent.
        if (event.duration > 0) {
            MobclickAgent.onEventValue(context, event.eventId, params, event.duration);
        } else {
            MobclickAgent.onEvent(context, event.eventId, params);
        }
    }
}
