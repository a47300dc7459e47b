package com.norvabex.baselib.base;

/**
 * Another name of BaseFragment, which holds the behaviour.
 */
public abstract class BaseMvpFragment<V extends MessageView, P extends BasePresenter> extends BaseFragment<V, P> {
}
