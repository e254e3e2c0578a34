package com.xdlm.basemodule;

import com.xdlm.basemodule.mode.BaseSetInfo;

/** Stand-in for the maker's base module: the server setting and the values of the config. */
public class BaseConstants {
    /** The API base; the system property pdfwd.server points every address at another host. */
    public static final String DEFAULT_SERVER = "https://api.example/appManage/";
    private static BaseSetInfo.Config config = new BaseSetInfo.Config();

    public static String server() {
        String s = System.getProperty("pdfwd.server");
        return s == null || s.isEmpty() ? null : (s.endsWith("/") ? s : s + "/");
    }

    /** The given address, or the same path on the pdfwd.server host when it is set. */
    public static String url(String url) {
        String s = server();
        return s == null ? url : s + url.replaceFirst("^https?://[^/]+/", "");
    }

    public static String apiBase() {
        return url(DEFAULT_SERVER);
    }

    public static void initBaseSetInfo(BaseSetInfo info) {
        if (info != null && info.getInfo() != null) config = info.getInfo();
    }

    /** The agreement page; before the config arrives, the API host's page. */
    public static String getYHXY() {
        return config.getYhxy() != null ? config.getYhxy() : apiBase() + "page/yhxy.html";
    }

    public static String getYSZC() {
        return config.getYszc() != null ? config.getYszc() : apiBase() + "page/yszc.html";
    }

    public static String getKfWx() {
        return config.getKfWx();
    }

    public static String getKfTell() {
        return config.getKfTell();
    }
}
