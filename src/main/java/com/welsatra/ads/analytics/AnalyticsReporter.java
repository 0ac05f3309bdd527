package com.welsatra.ads.analytics;

import com.ralradex.analytics.Analytics;
import com.ralradex.analytics.EventParams;

/**
 * The ad library's event reporter. An event collects its keys and, on send, goes out through the
 * app's analytics as one custom event.
 */
public class AnalyticsReporter {

    public Event newEvent(String name) {
        return new Event(name);
    }

    public Event event(String name) {
        return newEvent(name);
    }

    public static class Event {
        private final String name;
        private final EventParams params = new EventParams();

        Event(String name) {
            this.name = name;
        }

        public Event put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public void send() {
            Analytics.customEvent(name, params);
        }
    }
}
