// Stand-in for JD Kepler SDK com.kepler.jd.Listener.OpenAppAction.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
