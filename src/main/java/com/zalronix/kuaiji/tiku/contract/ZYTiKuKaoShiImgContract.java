/*
 * Contract for uploading question images, given as a list of file paths, with the result as a
 * ZYTiKuKaoShiImgBeen. The model takes a ResultCallback to return the upload result.
 */
package com.zalronix.kuaiji.tiku.contract;

import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShiImgBeen;

import java.util.List;

public class ZYTiKuKaoShiImgContract {

    public interface ITiKuKaoShiImgPresenter {
        void uploadTiKuImg( List<String> pathList);
    }

    public interface ITiKuKaoShiImgModel {
        void uploadTiKuImg( List<String> pathList,  ResultCallback<ZYTiKuKaoShiImgBeen> callback);
    }

    /**
     * Redeclares the four BaseView methods and adds showData to receive the upload result.
     */
    public interface ITiKuKaoShiImgView extends BaseView {
        @Override
        void showProgress();

        @Override
        void hideProgress();

        @Override
        void showInfo(String info);

        @Override
        void exitLogin(String info);
        void showData(ZYTiKuKaoShiImgBeen been);


    }
}
