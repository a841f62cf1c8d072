/*
 * Base activity that ties a broadcast receiver for the "BUZZ_BOOSTER_FINISH_ACTIVITY" action to
 * its own lifecycle. onCreate registers the receiver after the superclass setup, and onDestroy
 * unregisters it before the superclass teardown. The receiver is constructed with this activity,
 * and subclasses supply a BuzzBoosterActivityTag through the abstract getter.
 */
package com.zenvitec.booster.internal.library.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.zenvitec.booster.external.BuzzBoosterActivityTag;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Custom AppCompatActivity for handling activity finish broadcasts.
 */
public abstract class DestroyableAppCompatActivity extends NotificationEntryActivity {
	/**
	 * Non-null only between registration and unregistration; unregisterFinishReceiver uses null to
	 * tell whether there is anything to release.
	 */
	private ActivityFinishBroadcastReceiver activityFinishReceiver;

	/**
	 * Get BuzzBoosterActivityTag for identifying and managing this activity.
	 * 
	 * @return BuzzBoosterActivityTag instance for this activity
	 */
	@NotNull
	public abstract BuzzBoosterActivityTag getBuzzBoosterActivityTag();

	/**
	 * Register finish broadcast receiver.
	 */
	@SuppressLint("UnspecifiedRegisterReceiverFlag")
	private void registerFinishReceiver() {
		activityFinishReceiver = new ActivityFinishBroadcastReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("BUZZ_BOOSTER_FINISH_ACTIVITY");

		// From API 34 (UPSIDE_DOWN_CAKE), RECEIVER_NOT_EXPORTED is passed so other apps cannot
		// deliver to this receiver. Older levels use the two-argument overload, which is why the
		// lint warning is suppressed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			this.registerReceiver(activityFinishReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.registerReceiver(activityFinishReceiver, intentFilter);
		}
	}

	/**
	 * Unregister finish broadcast receiver.
	 */
	private void unregisterFinishReceiver() {
		// The null check makes a repeated call a no-op, so unregisterReceiver is never handed a
		// receiver that is no longer registered. Clearing the field afterwards keeps that true.
		if (activityFinishReceiver != null) {
			unregisterReceiver(activityFinishReceiver);
			activityFinishReceiver = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerFinishReceiver();
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy() releases the receiver while the activity is still
		// fully alive.
		unregisterFinishReceiver();
		super.onDestroy();
	}
}
