package com.norvabex.baselib.net;

/**
 * Another name of LifecycleTransformer, which holds the transformer.
 */
public class RxHelper extends LifecycleTransformer {
}
