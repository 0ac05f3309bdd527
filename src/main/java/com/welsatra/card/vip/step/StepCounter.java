/*
 * Keeps the latest reading of the device step-counter sensor in a single shared instance. register
 * attaches a StepSensorListener once, and that listener writes into steps. getSteps returns the
 * last value and logs an analytics event while that value is still 0.
 */
package com.welsatra.card.vip.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.welsatra.card.vip.manager.OnlineTimeManager;
import com.ralradex.analytics.Analytics;
import com.ralradex.analytics.EventParams;
import com.ralradex.base.common.log.Logger;

public class StepCounter {

	int steps;

	private boolean registered;

	public int getSteps() {
		Logger.debug("TAG_SDK", "步数:" + steps + "=============");
		// Zero means no event has arrived yet or the sensor reported zero. Each such read logs
		// step_fetch_fail with the saved online time.
		if (steps == 0) {
			EventParams eventParams = new EventParams();
			eventParams.put("onLineTime", OnlineTimeManager.getInstance()
					.getSavedOnlineTime());
			Analytics.customEvent("step_fetch_fail", eventParams);
		}
		return steps;
	}

	private StepCounter() {
	}

	public static StepCounter getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public void register(Context context) {
		if (registered) {
			return;
		}

		SensorManager sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
		// On a device without a step counter, registered stays false, so each later register call
		// checks again.
		if (sensor == null) {
			return;
		}

		StepSensorListener sensorListener = new StepSensorListener(this);
		sensorManager.registerListener(sensorListener, sensor,
				SensorManager.SENSOR_DELAY_NORMAL);
		this.registered = true;
	}

	static class InstanceHolder {
		static final StepCounter INSTANCE = new StepCounter();
	}
}
