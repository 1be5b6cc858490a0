package com.jallalin.driver.view;

/**
 * A screen fed by six requests: the main result and five lists (provinces, cities, areas...).
 */
public interface EntityThreeView<T, A, B, C, D, E> extends EntityView<T> {
    void modelOne(A data);

    void modelTwo(B data);

    void modelThree(C data);

    void modelFour(D data);

    void modelFive(E data);
}
