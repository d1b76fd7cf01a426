/*
 * Groups the interfaces behind a home screen that pulls several independent results: a LiNian
 * count, carousel entries, KaoDian data, banner ads and a token-keyed EmptyBean. Most results have
 * their own show method on the view, while exitLogin, showInfo and the progress pair are shared by
 * every request. Presenter requests and model loads do not pair one to one, so each presenter
 * method is best read together with the model call it uses.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.BannerAdBean;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYInformationCarousel;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.KaoDianBean;
import com.zalronix.kuaiji.tiku.bean.KaoDianZuJuanBean;
import com.zalronix.kuaiji.tiku.bean.LiNianNumBean;

import java.util.List;

public class HomeContract {

    public interface View2 {
        void showLiNianNum(LiNianNumBean info);

        void showCarousel(List<ZYInformationCarousel.DataBean> carousel);

        void showKaoDian(KaoDianBean bean);

        void showKaoDianZuJuan(KaoDianZuJuanBean bean);

        void showEmptyResult(EmptyBean bean);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        /**
         * Takes its type as an int, as loadBannerAds does; the carousel load alone takes a String
         * type.
         */
        void loadLiNianNum(int type, ResultCallback<LiNianNumBean> callback);

        void loadCarousel(String type, ResultCallback<ZYInformationCarousel> callback);

        void loadBannerAds(int type, ResultCallback<BannerAdBean> callback);

        /**
         * This is the only home load keyed by a token; the other loads take a type alone.
         */
        void loadEmptyResult(String token, ResultCallback<EmptyBean> callback);
    }

    public interface Presenter {


        void requestLiNianNum(int type);

        /**
         * subject becomes loadCarousel's String type, while the other requests take an int type.
         */
        void requestCarousel(String subject);

        /**
         * examId is an int, while the subject and zhangJie ids travel as Strings.
         */
        void requestKaoDianZuJuan(int examId, String subjectId, String zhangJieId);

        void requestKaoDian(int examId);

        void requestBannerAds(int type);
    }

}
