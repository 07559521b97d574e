package com.dalsaza.whds.model.base;

public interface WebLoadListener {

    void onRetry();

    void onLoadFinished();
}
