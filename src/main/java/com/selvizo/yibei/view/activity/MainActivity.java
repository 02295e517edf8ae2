package com.selvizo.yibei.view.activity;

import android.app.Activity;

/** Opened from the agreement page's 同意 button; the first commit holds none of its content. */
public class MainActivity extends Activity {
}
