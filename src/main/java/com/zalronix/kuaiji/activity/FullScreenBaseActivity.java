/*
 * Abstract BaseActivity subclass giving initListeners an empty body for its subclasses.
 */
package com.zalronix.kuaiji.activity;

public abstract class FullScreenBaseActivity extends BaseActivity {
    @Override
    protected void initListeners() {

    }
}
