package com.zalronix.kuaiji.base.recyclerview;

/**
 * Per-item layout support of adapter2.CommonAdapter; the adapter only holds a reference to it.
 */
public interface MultipleType<T> {
}
