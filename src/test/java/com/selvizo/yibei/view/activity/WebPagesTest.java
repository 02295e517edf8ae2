package com.selvizo.yibei.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.selvizo.yibei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private PrivacyActivity open(boolean privateRule) {
        Intent intent = new Intent().putExtra("privateRule", privateRule);
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    private static String loaded(PrivacyActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wv_webview)).getLastLoadedUrl();
    }

    @Test
    public void agreementPagesShowTheChosenTreaty() {
        PrivacyActivity privacy = open(true);
        assertEquals("file:///android_asset/privacytreaty.html", loaded(privacy));
        assertEquals(View.GONE, privacy.findViewById(R.id.LinearLayout_btn).getVisibility());
        assertEquals("file:///android_asset/usertreaty.html", loaded(open(false)));
    }

    @Test
    public void openBrowserViewsTheUrl() {
        PrivacyActivity privacy = open(true);
        privacy.openBrowser("http://127.0.0.1/help");
        Intent intent = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1/help", intent.getDataString());
    }

    @Test
    public void webPageLoadsTheHandedAddress() {
        Intent intent = new Intent().putExtra("data", "http://127.0.0.1/page");
        WebViewMajiaActivity activity = Robolectric.buildActivity(WebViewMajiaActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
