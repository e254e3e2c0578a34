package com.xdlm.basemodule.mode;

/** Stand-in for the maker's base module: the signed-in user. */
public class LoginBean {
    private long userId;
    private String userName;
    private String userAlia;
    private String img;
    private boolean login;

    public long getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getUserAlia() { return userAlia; }
    public String getImg() { return img; }
    public boolean isLogin() { return login; }
}
