// Stand-in for JD Kepler SDK com.kepler.jd.Listener.AsyncInitListener.
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
