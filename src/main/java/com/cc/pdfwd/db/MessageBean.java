package com.cc.pdfwd.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 消息记录。
 */
@Entity
public class MessageBean {

    @Id
    private Long id;

    private String content;
    private long time;

    @Generated(hash = 1588632019)
    public MessageBean(Long id, String content, long time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    @Generated(hash = 1588632019)
    public MessageBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
