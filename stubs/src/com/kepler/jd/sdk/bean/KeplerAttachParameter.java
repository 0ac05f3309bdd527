// Stand-in for JD Kepler SDK com.kepler.jd.sdk.bean.KeplerAttachParameter: extra tracking values of an opened page (none set by the app).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
