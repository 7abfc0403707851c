package com.prileno.daygo.onbo.entity;

import java.io.Serializable;

/**
 * One article: its title and its HTML content. Serializable, since it is passed to
 * ArticleDetailActivity as an intent extra.
 */
public class DataModel implements Serializable {
    private final String title;
    private final String content;

    public DataModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
