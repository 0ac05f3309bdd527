// Stand-in for the OAID client library lib.oaid.client.OaidClient: no OAID provider is present, so getInfo returns null.
package lib.oaid.client;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class OaidClient {

    public OaidClient(Context context, long timeout, TimeUnit unit) {
    }

    /** Null: the device offers no OAID. */
    public Info getInfo() {
        return null;
    }

    public static class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
