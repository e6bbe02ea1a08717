/*
 * Base view model. It keeps the navigator its screen sets and one container for the subscriptions
 * that subclasses start, which releaseMemory cancels together.
 */
package com.h3c.genshu.ui.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the screen's navigator and the subscriptions of its requests.
 */
public abstract class BaseViewModel<N extends BaseNavigator> {
    private N navigator;
    /**
     * Final and built with the object, so getCompositeDisposable never returns null and all
     * subscriptions land in one container.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Null until the screen has set itself with setNavigator.
     */
    public N getNavigator() {
        return navigator;
    }

    public void setNavigator(N navigator) {
        this.navigator = navigator;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Cancels the running requests. The container is cleared, not disposed, so requests added
     * later still run; the navigator stays set.
     */
    public void releaseMemory() {
        compositeDisposable.clear();
    }
}
