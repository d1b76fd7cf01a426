/*
 * Declares roles for the recommended package list; the model hands a ZYPackage to its callback and
 * the view shows it through showPackage, with progress and info hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYPackage;
import com.zalronix.kuaiji.network.ResultCallback;

public class PackageContract {
    public interface View2{

        // 显示套餐推荐列表
        void showPackage(ZYPackage zyPackage);

        // 显示获取网络错误的信息
        void showInfo(String msg);

        // 隐藏progressbar
        void hideProgress();

        // 显示progressbar
        void showProgress();

    }

    public interface Presenter{
        /**
         * Takes no arguments, matching the argument-free loadPackage.
         */
        void requestPackage();
    }

    public interface Model{
        void loadPackage(ResultCallback<ZYPackage> resultCallback);
    }
}
