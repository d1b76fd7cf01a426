/*
 * Loads package data through PackageModelImpl and hands the ZYPackage reply straight to the view's
 * showPackage. No progress indicator is shown or hidden. A failure only writes the message to the
 * Android log under the tag "msg"; the view is not told.
 */
package com.zalronix.kuaiji.presenter;

import android.util.Log;

import com.zalronix.kuaiji.api2.PackageModelImpl;
import com.zalronix.kuaiji.contract.PackageContract;
import com.zalronix.kuaiji.httpbean.ZYPackage;
import com.zalronix.kuaiji.network.ResultCallback;

public class PackagePresenterImpl implements PackageContract.Presenter {

    private PackageContract.View2 view;
    private PackageContract.Model model;

    public PackagePresenterImpl(PackageContract.View2 view) {
        this.view = view;
        model = new PackageModelImpl();
    }

    @Override
    public void requestPackage() {
        model.loadPackage(new ResultCallback() {
            @Override
            public void onSuccessful(Object t) {
                // The cast is unchecked, and the reply, null included, reaches showPackage with no
                // result or error-code check.
                showPackages((ZYPackage) t);
            }

            @Override
            public void onFailed(String msg) {
                Log.e("msg", msg);
            }

            public void showPackages(ZYPackage t) {
                view.showPackage(t);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
