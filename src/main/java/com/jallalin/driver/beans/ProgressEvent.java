package com.jallalin.driver.beans;

/**
 * EventBus event with the download progress of an app update.
 */
public class ProgressEvent {
    public boolean change;
    public int progress;
    public int total;

    public void setChange(boolean change) {
        this.change = change;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
