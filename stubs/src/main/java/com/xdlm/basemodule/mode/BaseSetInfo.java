package com.xdlm.basemodule.mode;

/** Stand-in for the maker's base module: the app config from getConfigAll. */
public class BaseSetInfo {
    private Config info;

    public Config getInfo() { return info; }

    public static class Config {
        private Switch info = new Switch();
        private String yhxy;
        private String yszc;
        private String kfWx;
        private String kfTell;

        public Switch getInfo() { return info; }
        public String getYhxy() { return yhxy; }
        public String getYszc() { return yszc; }
        public String getKfWx() { return kfWx; }
        public String getKfTell() { return kfTell; }
    }

    public static class Switch {
        private boolean paySwitch;

        public boolean isPaySwitch() { return paySwitch; }
    }
}
