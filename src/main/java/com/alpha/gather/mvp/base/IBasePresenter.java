/*
 * Base presenter contract: a view-attached check plus detach and destroy hooks, which each
 * contract's Presenter inherits.
 */
package com.alpha.gather.mvp.base;

public interface IBasePresenter {

    boolean isViewAttach();

    void detachView();

    void destroy();

}
