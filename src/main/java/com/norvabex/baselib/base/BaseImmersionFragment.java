package com.norvabex.baselib.base;

/**
 * Another name of BaseFragment, which holds the behaviour (it lays the status bar over the title
 * view too).
 */
public abstract class BaseImmersionFragment<V extends MessageView, P extends BasePresenter> extends BaseFragment<V, P> {
}
