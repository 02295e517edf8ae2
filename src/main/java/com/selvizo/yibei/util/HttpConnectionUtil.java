package com.selvizo.yibei.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

public class HttpConnectionUtil {

    private static final HttpConnectionUtil instance = new HttpConnectionUtil();

    public static HttpConnectionUtil getHttp() {
        return instance;
    }

    /** GET on a worker thread, as Android forbids network I/O on the main thread; the body, or "" when it fails. */
    public String getRequset(final String url) {
        final String[] result = {""};
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URLConnection connection = new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
                        result[0] = scanner.useDelimiter("\\A").next();
                    }
                } catch (IOException | RuntimeException e) {
                    result[0] = "";
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result[0];
    }
}
