/*
 * Contract for fetching a practice paper from two int numbers, a subject id and a start-time
 * string. The model returns the ZYTiKuKaoShi through a ResultCallback. The view shows that paper
 * and also has progress, message and login-exit callbacks.
 */
package com.zalronix.kuaiji.tiku.contract;

import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;

public class ZYZhuanLianKaoShiContract {
    public interface IZhuanLianKaoShiModel {
       void getZhuanLianKaoShi( int number1,  int number2,  int subjectId,  String startTime,  ResultCallback<ZYTiKuKaoShi> callback);

    }

    public interface IZhuanLianKaoShiPresenter {
       void getZhuanLianKaoShi( int number1,  int number2,  int subjectId,  String startTime);
    }

    public interface IZhuanLianKaoShiView {
        void showProgress();
        void hideProgress();
        void showInfo( String info);
        void exitLogin( String info);
        void showData( ZYTiKuKaoShi kaoShi);
    }
}
