package com.jallalin.driver.beans;

/**
 * Title and text shown by the update popup.
 */
public class UpdateBean {
    public String title;
    public String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
