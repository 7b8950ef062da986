/*
 * Schedules one-shot local notifications with AlarmManager and posts them when the alarm's
 * broadcast arrives; the kind travels as the Intent's action, the slot and text as extras, and
 * onReceive posts under tag kind and id slot.
 */
package org.cocos2dx.lua;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taldevio.dragonwolf.uc.R;

/**
 * @ClassName: PushReceiver
 * @Description: 本地推送. Alarms are keyed by the kind of call (the Intent's action) and its slot,
 *               so a later call for the same slot replaces the earlier alarm.
 */
public class PushReceiver extends BroadcastReceiver {

	private static final String CHANNEL = "push";

	public static void schedule(Context context, String kind, int slot, String text, long seconds) {
		// Null or empty text schedules nothing and leaves any earlier alarm for that slot in
		// place.
		if (TextUtils.isEmpty(text)) {
			return;
		}
		Intent intent = new Intent(context, PushReceiver.class).setAction(kind).putExtra("slot", slot)
				.putExtra("text", text);
		// The slot as request code, together with the action, identifies the PendingIntent;
		// FLAG_UPDATE_CURRENT swaps in the new text, and the alarm is replaced, not added.
		PendingIntent pending = PendingIntent.getBroadcast(context, slot, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// seconds counts from now, e.g. 40 fires about 40000 ms later; set may be deferred by the
		// system.
		alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000, pending);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String title = context.getString(R.string.app_name);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// An existing channel keeps its settings, so this only makes sure the channel exists
		// before posting.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(context, CHANNEL).setContentTitle(title)
				.setContentText(intent.getStringExtra("text")).setSmallIcon(R.drawable.icon).build();
		manager.notify(intent.getAction(), intent.getIntExtra("slot", 0), notification);
	}
}
