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

    /** GET, called off the main thread; the body, or "" when it fails. */
    public String getRequest(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
                return scanner.useDelimiter("\\A").next();
            }
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
