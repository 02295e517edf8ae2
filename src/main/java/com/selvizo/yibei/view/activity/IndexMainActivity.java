package com.selvizo.yibei.view.activity;

import android.app.Activity;

/** The native home page; the first commit holds none of its content. */
public class IndexMainActivity extends Activity {
}
