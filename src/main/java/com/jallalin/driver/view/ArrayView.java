package com.jallalin.driver.view;

import java.util.List;

/**
 * A paged list screen: the presenter shows progress, hands each page over and hides progress.
 */
public interface ArrayView<T> {
    void loadData();

    void addNews(List<T> list, int recordcount);

    void showProgress();

    void hideProgress();
}
