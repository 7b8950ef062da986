/*
 * Uploads stored analytics events and push feedback to remote endpoints on one shared background
 * thread. Each kind of upload has an idle flag that is cleared before its job is queued and set
 * again only when the job sends its done message to the handler, so at most one job of each kind
 * is in flight. Nothing is queued when there is no network connection or the matching flag is
 * already cleared.
 */
package com.tellerio.push.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cocos.push.service.NetworkHelper;
import com.tellerio.push.a.FeedbackContent;
import com.tellerio.push.a.FeedbackStore;
import com.tellerio.push.b.UploadResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AnalyticsUploader {

    /**
     * Created lazily on first use; a single thread runs event and feedback jobs one after another.
     */
    private static ExecutorService executor;
    private static boolean eventUploadIdle = true;
    private static boolean feedbackUploadIdle = true;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that loads this
     * class; both idle flags are only set back to true here.
     */
    private static Handler handler = new Handler() {

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x12) {
                eventUploadIdle = true;
                return;
            }

            if (msg.what == 0x13) {
                feedbackUploadIdle = true;
            }
        }
    };

    private static void runInBackground(Runnable r) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.execute(r);
    }

    /**
     * Takes the stored events, posts them as one JSON body, and on success marks the upload
     * finished; on failure the events are kept for a later call.
     */
    static void uploadEvents(final Context context) {
        if (NetworkHelper.isConnected(context) && eventUploadIdle) {
            eventUploadIdle = false;

            runInBackground(new Runnable() {
                @Override
                public final void run() {
                    List<String> events = EventStore.getInstance().takeEvents(context);
                    if (events != null && events.size() > 0) {
                        UploadResult result = NetworkHelper.postJson("http://t.push-service.example/p",
                                EventBody.build(events), "");
                        if (result.isSuccess()) {
                            PushLog.debug("Upload event sucess.");
                            EventStore.getInstance().finishUpload(context, true);
                        } else {
                            PushLog.debug("Upload event error. " + result.getError().getCode());
                            EventStore.getInstance().keepEvents(context);
                        }
                    }

                    // Sent even when there were no events, otherwise eventUploadIdle would stay
                    // false and no later upload would start.
                    handler.sendEmptyMessage(0x12);
                }
            });
        }
    }

    public static void uploadFeedback(final Context context) {
        if (NetworkHelper.isConnected(context) && feedbackUploadIdle) {
            feedbackUploadIdle = false;

            AnalyticsUploader.runInBackground(new Runnable() {

                @Override
                public final void run() {
                    // Entries come in pairs: message id followed by its raw feedback data
                    ArrayList<String> entries = FeedbackStore.getInstance().getEntries(context);
                    if (entries == null || entries.size() == 0) {
                        // This early return must still send the done message, or
                        // feedbackUploadIdle would stay false.
                        handler.sendEmptyMessage(0x13);
                        return;
                    }

                    // Integer division drops an unpaired last entry; five entries give two pairs,
                    // read from indexes 0 to 3.
                    int count = entries.size() / 2;
                    for (int i = 0; i < count; ++i) {
                        String msgId = entries.get(i * 2);
                        String feedbackData = entries.get(i * 2 + 1);
                        String content = FeedbackContent.build(feedbackData);
                        // Entries whose built content is empty are skipped and stay in the store.
                        if (TextUtils.isEmpty(content)) continue;
                        UploadResult result = NetworkHelper.postForm("http://push.intf.push-service.example/api/push_gather", content, "");
                        if (result.isSuccess()) {
                            PushLog.debug("Upload feedback sucess.");
                            // Only entries that were uploaded are removed; failed ones stay stored
                            // for a later call.
                            FeedbackStore.getInstance().remove(context, msgId);
                            continue;
                        }
                        PushLog.debug("Upload feedback error.msgId:" + msgId + "..code:"
                                + result.getError().getCode());
                    }

                    handler.sendEmptyMessage(0x13);
                }
            });
        }
    }
}
