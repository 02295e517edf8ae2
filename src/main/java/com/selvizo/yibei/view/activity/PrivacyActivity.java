package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvizo.yibei.R;

public class PrivacyActivity extends Activity {

    private TextView btn_yes;
    private TextView btn_no;
    private WebView webView;
    private boolean privateRule;
    private LinearLayout LinearLayout_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        privateRule = getIntent().getBooleanExtra("privateRule", true);


    }


    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        init();
    }

    public void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }


    private void init() {
        webView = findViewById(R.id.wv_webview);
        btn_yes = findViewById(R.id.btn_yes);
        btn_no = findViewById(R.id.btn_no);

        LinearLayout_btn = findViewById(R.id.LinearLayout_btn);
        LinearLayout_btn.setVisibility(View.GONE);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentYes = new Intent(PrivacyActivity.this, MainActivity.class);
                startActivity(intentYes);
                PrivacyActivity.this.finish();

            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnData = new Intent();
                returnData.putExtra("code", 0);
                setResult(100, returnData);

                finish();
            }
        });

        if (privateRule) {
            webView.loadUrl("file:///android_asset/privacytreaty.html");
        } else {
            webView.loadUrl("file:///android_asset/usertreaty.html");
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


    }


}
