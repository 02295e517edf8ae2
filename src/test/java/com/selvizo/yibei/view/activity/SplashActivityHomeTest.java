package com.selvizo.yibei.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.selvizo.yibei.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityHomeTest {

    private final MockWebServer server = new MockWebServer();
    private SplashActivityHome splash;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("yibei.switch.url", server.url("/getisOpen").toString());
        System.setProperty("yibei.activity.url", server.url("/appactivities").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private SplashActivityHome launch(String answer) {
        server.enqueue(new MockResponse().setBody(answer).setHeadersDelay(300, TimeUnit.MILLISECONDS));
        return splash = Robolectric.buildActivity(SplashActivityHome.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Where the splash went once it finished. */
    private Intent routed() throws InterruptedException {
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    /** A launch after consent: where the routing went. */
    private Intent route(String answer) throws InterruptedException {
        launch(answer);
        if (ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
            click(AlertDialog.BUTTON_POSITIVE);
        }
        return routed();
    }

    private static String answer(String state, int open, int close) {
        return "{\"webstate\":\"" + state + "\",\"weburl\":\"http://127.0.0.1/page\",\"timeOpen\":\"" + open
                + "\",\"timeClose\":\"" + close + "\"}";
    }

    private static void assertStarted(Class<?> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    private static void assertViewed(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void launchRoutesToTheWebPageInsideTheHoursOffTheMainThread() throws Exception {
        launch(answer("1", 0, 24));
        click(AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent intent = routed();
        assertStarted(WebViewMajiaActivity.class, intent);
        assertEquals("http://127.0.0.1/page", intent.getStringExtra("data"));
    }

    @Test
    public void launchRoutesByWebstate() throws Exception {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        boolean weekend = day == Calendar.SATURDAY || day == Calendar.SUNDAY;
        assertStarted(weekend ? WebViewMajiaActivity.class : IndexMainActivity.class, route(answer("1", 0, 0)));
        assertViewed("http://127.0.0.1/page", route(answer("2", 0, 0)));
        assertTrue(splash.isFinishing());
        assertStarted(IndexMainActivity.class, route(answer("3", 0, 24)));
        assertStarted(IndexMainActivity.class, route("not json"));
        server.shutdown();
        assertStarted(IndexMainActivity.class, route(""));
    }

    @Test
    public void consentDialogLinksTheAgreements() {
        launch("");
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(text.toString().indexOf("《用户协议》"), text.getSpanStart(links[0]));
        assertEquals(text.toString().indexOf("《隐私政策》"), text.getSpanStart(links[1]));
        TextPaint paint = new TextPaint();
        links[1].updateDrawState(paint);
        assertEquals(splash.getResources().getColor(R.color.cl_red), paint.getColor());

        links[0].onClick(message);
        assertFalse(shadowOf(splash).getNextStartedActivity().getBooleanExtra("privateRule", true));
        links[1].onClick(message);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertStarted(PrivacyActivity.class, privacy);
        assertTrue(privacy.getBooleanExtra("privateRule", false));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void consentIsRememberedOnlyWhenAgreed() throws Exception {
        SplashActivityHome refused = launch("{}");
        AlertDialog refusedDialog = click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(refused.isFinishing());
        assertEquals(0, server.getRequestCount());

        assertStarted(IndexMainActivity.class, route("{}"));
        AlertDialog agreed = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(refusedDialog, agreed);
        assertStarted(IndexMainActivity.class, route("{}"));
        assertSame(agreed, ShadowAlertDialog.getLatestAlertDialog());
    }

    private Intent lookUp(String answer) throws InterruptedException {
        launch(answer).getData();
        return routed();
    }

    @Test
    public void activityLookupOpensTheBrowserOnlyWhenOpen() throws Exception {
        assertViewed("http://127.0.0.1/activity", lookUp("{\"openFlag\":true,\"url\":\"http://127.0.0.1/activity\"}"));
        assertTrue(splash.isFinishing());
        assertStarted(IndexMainActivity.class, lookUp("{\"openFlag\":false,\"url\":\"http://127.0.0.1/activity\"}"));
        assertStarted(IndexMainActivity.class, lookUp("<html>"));
        server.shutdown();
        assertStarted(IndexMainActivity.class, lookUp(""));
    }
}
