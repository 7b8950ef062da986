/*
 * Checks that AnalyticsUploader keeps stored events and feedback when the server answers with an
 * error, and removes only what it sent after a 200. An HttpServer on a free loopback port records
 * each request body and replies with the status field, and the push.server property makes
 * NetworkHelper send there. awaitUpload waits until the upload posts to the main looper and then
 * runs what it posted.
 */
package com.tellerio.push.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tellerio.push.a.FeedbackStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Uploads to a push server stand-in on loopback that answers with the status a test sets. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploaderTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> bodies = new ArrayList<String>();
	/**
	 * volatile because the server thread reads it while the tests set it.
	 */
	private volatile int status;
	private HttpServer server;

	@Before
	public void startPushServer() throws Exception {
		// Port 0 lets the OS choose a free port, which is read back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			synchronized (bodies) {
				bodies.add(new String(in.readAllBytes(), "UTF-8"));
			}
			// A length of -1 sends no response body.
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
		});
		server.start();
		System.setProperty("push.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stopPushServer() {
		server.stop(0);
		// Cleared so later tests post to urls as written.
		System.clearProperty("push.server");
	}

	/** Waits for the upload task's idle message and lets the main looper handle it. */
	private static void awaitUpload() throws InterruptedException {
		long start = System.currentTimeMillis();
		// Spins while nothing is queued; the 20 s limit fails the test rather than letting it
		// hang.
		while (shadowOf(Looper.getMainLooper()).isIdle()) {
			assertTrue("upload finished", System.currentTimeMillis() - start < 20000);
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eventsAreClearedOnSuccessAndKeptOnFailure() throws Exception {
		FeedbackStore.write(context, EventStore.EVENTS, Arrays.asList("{\"ev\":\"login\"}", "{\"ev\":\"pay\"}"));
		status = 500;
		AnalyticsUploader.uploadEvents(context);
		awaitUpload();
		// The events go out as escaped string elements of one JSON array.
		assertEquals("[\"{\\\"ev\\\":\\\"login\\\"}\",\"{\\\"ev\\\":\\\"pay\\\"}\"]", bodies.get(0));
		// A 500 keeps both events.
		assertEquals(2, FeedbackStore.read(context, EventStore.EVENTS).size());

		status = 200;
		AnalyticsUploader.uploadEvents(context);
		awaitUpload();
		assertEquals(2, bodies.size());
		assertEquals(0, FeedbackStore.read(context, EventStore.EVENTS).size());
	}

	@Test
	public void feedbackPairsAreRemovedOnlyWhenUploaded() throws Exception {
		// m1 with JSON data, m2 with data that isn't JSON, and a lone m5: only m1 gives form
		// content, so one request is sent.
		FeedbackStore.write(context, FeedbackStore.FEEDBACK, Arrays.asList("m1", "{\"msgId\":\"m1\",\"act\":\"open\"}", "m2", "not json", "m5"));
		status = 500;
		AnalyticsUploader.uploadFeedback(context);
		awaitUpload();
		assertEquals(Arrays.asList("msgId=m1&act=open"), bodies);
		assertEquals(5, FeedbackStore.getInstance().getEntries(context).size());

		status = 200;
		AnalyticsUploader.uploadFeedback(context);
		awaitUpload();
		assertEquals(2, bodies.size());
		// Only the uploaded m1 pair goes; m2 and the unpaired m5 stay.
		assertEquals(Arrays.asList("m2", "not json", "m5"), FeedbackStore.getInstance().getEntries(context));
	}
}
