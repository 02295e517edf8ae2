package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;
import cn.leancloud.json.JSON;

import com.selvizo.yibei.R;
import com.selvizo.yibei.bean.HttpJsonBean;
import com.selvizo.yibei.bean.NewLeanBean;
import com.selvizo.yibei.util.DateUtils;
import com.selvizo.yibei.util.HttpConnectionUtil;
import com.selvizo.yibei.view.policy.Policy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivityHome extends Activity implements Policy.RuleListener {
    private TextView tv_app_name;
    private TextView tv_desc;
    private Typeface textTypeface;
    private Typeface descTypeface;
    private ImageView iv_web_icon;
    private AlphaAnimation alphaAnimation;

    private String text = "                欢迎使用本应用！我们将通过本应用软件《用户协议》和《隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。\n\n" +
            "• 为了向您提供音频文件生成存储、头像上传、用户注册等功能服务，我们需要使用您的一些存储权限、音视频录制权限、相机权限、获取设备信息等权限及信息。\n" +
            "• 您可以在个人中心修改、更正您的信息，也可以自己注销账户。\n" +
            "• 我们会采用业界领先的安全技术保护好您的个人信息。\n\n" +
            "您可以通过阅读完整版用户隐私政策，了解个人信息类型与用途的对应关系等更加详尽的个人信息处理规则。\n" +
            "如您同意，请点击“同意”开始接受我们的服务。";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initRule();
    }

    private void initRule() {

        Policy.getInstance().showRuleDialog(SplashActivityHome.this, "用户协议和隐私政策概要", text, R.color.cl_red, this);
    }

    @Override
    public void rule(boolean agree) {
        if (agree) {
            initView();
        } else {
            finish();
        }
    }

    @Override
    public void oneClick() {
        Intent intent = new Intent(SplashActivityHome.this, PrivacyActivity.class);
        intent.putExtra("privateRule", false);
        startActivity(intent);
    }

    @Override
    public void twoClick() {
        Intent intent = new Intent(SplashActivityHome.this, PrivacyActivity.class);
        intent.putExtra("privateRule", true);
        startActivity(intent);
    }


    private void initView() {
        tv_app_name = findViewById(R.id.tv_app_name);
        tv_desc = findViewById(R.id.tv_splash_desc);
        tv_app_name.setTypeface(textTypeface);
        tv_desc.setTypeface(descTypeface);
        iv_web_icon = findViewById(R.id.iv_web_icon);
        new Thread(this::initStart).start();

    }

    private void initStart() {

        String result = HttpConnectionUtil.getHttp().getRequest(System.getProperty("yibei.switch.url", "https://mockapi.eolink.com/YOUR_MOCK_API_KEY/getisOpen?responseId=956936"));

        try {
            // webstate 1: web page on weekends or within the open hours, 2: open in browser, otherwise the native home page
            JSONObject object = new JSONObject(result);
            String webState = object.getString("webstate");
            String weburl = object.getString("weburl");
            String webOpen = object.getString("timeOpen");
            String webClose = object.getString("timeClose");
            if (webState.equals("1")) {
                boolean weekend = DateUtils.isWeekend();
                if (weekend) {
                    showHomePage(weburl);
                } else {
                    boolean inHours = DateUtils.atTheCurrentTime(Integer.parseInt(webOpen), Integer.parseInt(webClose));
                    if (inHours) {
                        showHomePage(weburl);
                        Log.e("DateUtils========>", "1==>" + Integer.parseInt(webOpen) + inHours);
                    } else {
                        showNavipage();
                        Log.e("DateUtils========>", "2==>" + Integer.parseInt(webClose) + inHours);
                    }
                }
            } else if (webState.equals("2")) {
                showWebPage(weburl);
                Log.e("走了1========>", "2==>" + weburl);
            } else {
                showNavipage();
                Log.e("走了1========>", "3==>" + weburl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showNavipage();
        }
    }


    private void initData() {
        try {
            AVQuery<AVObject> query = new AVQuery<>("UserBean");
            query.getInBackground("63271df56c306e6f83bfb11c").subscribe(new Observer<AVObject>() {
                public void onSubscribe(Disposable disposable) {
                }

                public void onNext(AVObject todo) {
                    // 成功获取
                    HttpJsonBean httpJsonBean = new HttpJsonBean(JSON.toJSONString(todo), NewLeanBean.class);

                    if (httpJsonBean.getBean() != null && ((NewLeanBean) httpJsonBean.getBean()).getServerData().getIsshow() == 1) {//1:全天开启
                        showWebPage(((NewLeanBean) httpJsonBean.getBean()).getServerData().getUrl());

                    } else if (httpJsonBean.getBean() != null && (((NewLeanBean) httpJsonBean.getBean()).getServerData().getIsshow() == 2)) {
                        if (!TextUtils.isEmpty(((NewLeanBean) httpJsonBean.getBean()).getServerData().getTime()) && isStartTime(((NewLeanBean) httpJsonBean.getBean()).getServerData().getTime())) {
                            showWebPage(((NewLeanBean) httpJsonBean.getBean()).getServerData().getUrl());
                        } else {
                            showNavipage();
                        }
                    } else if (httpJsonBean.getBean() != null && (((NewLeanBean) httpJsonBean.getBean()).getServerData().getIsshow() == 3)) {
                        if (!TextUtils.isEmpty(((NewLeanBean) httpJsonBean.getBean()).getServerData().getTime()) && isStartTime(((NewLeanBean) httpJsonBean.getBean()).getServerData().getTime())) {
                            showWebPage(((NewLeanBean) httpJsonBean.getBean()).getServerData().getUrl());
                        } else {
                            showNavipage();
                        }
                    } else {
                        showNavipage();
                    }
                }

                public void onError(Throwable throwable) {
                    showNavipage();
                }

                public void onComplete() {
                }
            });
        } catch (Exception e) {
            showNavipage();
        }
    }

    private boolean isStartTime(String format) {
        boolean flag = false;
        // 系统获取当前时间
        Calendar c = Calendar.getInstance();
        int start_timeHour24 = c.get(Calendar.HOUR_OF_DAY);
        int start_timeMinute = c.get(Calendar.MINUTE);
        int timeNow = start_timeHour24 * 60 + start_timeMinute;
        // 从string中获取开始和结束时间 (HH:mm?HH:mm)

        int hour1 = Integer.parseInt(format.substring(0, 2));
        int min1 = Integer.parseInt(format.substring(3, 5));
        int time1 = hour1 * 60 + min1;

        int hour2 = Integer.parseInt(format.substring(6, 8));
        int min2 = Integer.parseInt(format.substring(9, 11));
        int time2 = hour2 * 60 + min2;

        if ((timeNow > time1) || (timeNow < time2)) {
            flag = true;
        }
        return flag;
    }

    private void showWebPage(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
        SplashActivityHome.this.finish();
    }

    private void showNavipage() {
        Intent intent = new Intent();
        intent.setClass(SplashActivityHome.this, IndexMainActivity.class);
        startActivity(intent);
        SplashActivityHome.this.finish();
    }

    private void showHomePage(String weburl) {
        Intent intent = new Intent();
        intent.setClass(SplashActivityHome.this, WebViewMajiaActivity.class);
        intent.putExtra("data", weburl);
        startActivity(intent);
        SplashActivityHome.this.finish();
    }


    public void getData() {

        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(System.getProperty("yibei.activity.url", "http://203.0.113.10:8090/appactivities/getAppActivityByAppIdAndName?appId=54&name=小米"))
                .build();
        Call call = mOkHttpClient.newCall(request);
        // 自动加入队列 异步操作。
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 异步请求失败
                Log.d("yp>>>>>>>>>", "异步请求失败" + e.toString());
                showNavipage();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HttpJsonBean httpJsonBean = new HttpJsonBean(JSON.toJSONString(response.body().string()), NewLeanBean.class);

                Log.d("yp>>>>>>>>>", "异步请求成功" + JSON.toJSONString(httpJsonBean.getBean()));
                if (httpJsonBean.getBean() != null && ((NewLeanBean) httpJsonBean.getBean()).getOpenFlag()) {
                    showWebPage(((NewLeanBean) httpJsonBean.getBean()).getUrl());
                } else {
                    showNavipage();
                }
            }


        });


    }
}
