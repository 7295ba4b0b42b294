package com.hz.amk.home.model;

/**
 * One row of the home marquee: type 0 = notice (id opens it), 1 = recent purchase.
 */
public class HomeVerticalLoopModel {

    private int type;
    private String id;
    private String content;

    public HomeVerticalLoopModel(int type, String id, String content) {
        this.type = type;
        this.id = id;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
