package com.selvizo.yibei.bean;

import cn.leancloud.json.JSON;

public class HttpJsonBean {

    private Object bean;

    public HttpJsonBean(String json, Class<?> clazz) {
        try {
            bean = JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            bean = null;
        }
    }

    public Object getBean() {
        return bean;
    }
}
