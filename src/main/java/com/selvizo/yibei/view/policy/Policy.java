package com.selvizo.yibei.view.policy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.selvizo.yibei.R;

public class Policy {

    private static final Policy instance = new Policy();

    public static Policy getInstance() {
        return instance;
    }

    public interface RuleListener {
        void rule(boolean agree);

        void oneClick();

        void twoClick();
    }

    public void showRuleDialog(Activity activity, String title, String text, int colorRes, final RuleListener listener) {
        final SharedPreferences preferences = activity.getSharedPreferences("policy", Activity.MODE_PRIVATE);
        if (preferences.getBoolean("agree", false)) {
            listener.rule(true);
            return;
        }
        int color = activity.getResources().getColor(colorRes);
        SpannableString content = new SpannableString(text);
        link(content, "《用户协议》", color, listener, false);
        link(content, "《隐私政策》", color, listener, true);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean("agree", true).apply();
                        listener.rule(true);
                    }
                })
                .setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rule(false);
                    }
                })
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void link(SpannableString content, String word, final int color, final RuleListener listener, final boolean privacy) {
        int start = content.toString().indexOf(word);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (privacy) {
                    listener.twoClick();
                } else {
                    listener.oneClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
            }
        }, start, start + word.length(), 0);
    }
}
