package com.selvizo.yibei.bean;

public class NewLeanBean {

    private boolean openFlag;
    private String url;
    private ServerData serverData;

    public boolean getOpenFlag() {
        return openFlag;
    }

    public String getUrl() {
        return url;
    }

    public ServerData getServerData() {
        return serverData;
    }

    public static class ServerData {
        private int isshow;
        private String url;
        private String time;

        public int getIsshow() {
            return isshow;
        }

        public String getUrl() {
            return url;
        }

        public String getTime() {
            return time;
        }
    }
}
