/*
 * Receives step-counter sensor events and stores each reading into StepCounter.steps, which
 * getSteps returns.
 */
package com.welsatra.card.vip.step;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.welsatra.card.vip.manager.OnlineTimeManager;
import com.ralradex.analytics.Analytics;
import com.ralradex.analytics.EventParams;

class StepSensorListener implements SensorEventListener {

	final StepCounter counter;

	StepSensorListener(StepCounter counter) {
		this.counter = counter;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] values = event.values;
		// TYPE_STEP_COUNTER reports steps since the last reboot as a float in values[0]; the cast
		// truncates it.
		int step = (int) values[0];
		// step_fetch_succ is logged while the stored count is still 0, normally on the first event
		// after registering.
		if (counter.steps == 0) {
			EventParams eventParams = new EventParams();
			eventParams.put("step", step);
			eventParams.put("onLineTime", OnlineTimeManager.getInstance()
					.getSavedOnlineTime());
			Analytics.customEvent("step_fetch_succ", eventParams);
		}
		counter.steps = step;
	}

	/**
	 * Accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
}
