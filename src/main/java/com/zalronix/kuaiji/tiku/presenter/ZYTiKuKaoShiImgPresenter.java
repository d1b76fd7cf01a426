/*
 * Uploads a set of image paths in one multipart request and passes the parsed reply to the view.
 * uploadTiKuImg first builds the JSON req value from the stored user fields, the image count, a
 * millisecond timestamp and AppId. It then adds method, version and req to a MultipartBuilder,
 * followed by one entry per path. The resulting map is sent through getTiKuKaoShiImg on the io
 * scheduler. Results are delivered on the main thread, and the subscription is tied to the view's
 * lifecycle.
 */
package com.zalronix.kuaiji.tiku.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.MultipartBuilder;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShiImgBeen;
import com.zalronix.kuaiji.tiku.contract.ZYTiKuKaoShiImgContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ZYTiKuKaoShiImgPresenter implements ZYTiKuKaoShiImgContract.ITiKuKaoShiImgPresenter {
    private ZYTiKuKaoShiImgContract.ITiKuKaoShiImgModel imgModel;

    private ZYTiKuKaoShiImgContract.ITiKuKaoShiImgView imgView;

    public ZYTiKuKaoShiImgPresenter(ZYTiKuKaoShiImgContract.ITiKuKaoShiImgView imgView) {
        this.imgView = imgView;
    }

    @Override
    public void uploadTiKuImg(List<String> paths) {
        imgView.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", AppPreferences.getUserAuthKey());
        requestParams.put("UserTableId", AppPreferences.getUserTableId());
        requestParams.put("UserGroupId", AppPreferences.getUserGroupId());
        // ImgCount comes from the same list that drives the loop below, so it always equals the
        // number of ImageList_ entries. An empty list sends ImgCount 0 and no image entries.
        requestParams.put("ImgCount", paths.size());
        String TimeStamps = String.valueOf(System.currentTimeMillis());
        requestParams.put("TimeStamp", TimeStamps);
        requestParams.put("AppId", 89);
        String json = requestParams.toJson(requestParams);


        MultipartBuilder builder = MultipartBuilder.create()
                .add("method", "Android.WangXiao.UpLoadAnswerImages")
                .add("v", "1")
                .add("req", json);
        // image parts are numbered from 1
        for (int i = 0; i < paths.size(); i++) {
            // For three paths the entries are ImageList_1, ImageList_2 and ImageList_3, each
            // holding the path at index i.
            builder.add("ImageList_" + (i + 1), paths.get(i));
        }

        Map<String, RequestBody> params = builder.build();
        ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .getTiKuKaoShiImg(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) imgView)))
                .subscribe(new RequestObserver(new ResultCallback<ZYTiKuKaoShiImgBeen>() {
                    @Override
                    public void onSuccessful(ZYTiKuKaoShiImgBeen data) {
                        imgView.hideProgress();
                        // A null reply gets a fixed failure message instead of reaching showData.
                        if (data == null) {
                            imgView.showInfo("图片上传失败");
                            return;
                        }
                        // TextUtils.equals tolerates a null errCode, which simply fails the match
                        // and falls through to showData. Every code other than "100", even one
                        // that comes with an error message, is passed to showData for the view to
                        // handle. exitLogin receives an empty string rather than null when errMsg
                        // is missing.
                        if (TextUtils.equals(data.getErrCode(), "100")) {
                            imgView.exitLogin(TextUtils.isEmpty(data.getErrMsg()) ? "" : data.getErrMsg());
                        } else {
                            imgView.showData(data);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        imgView.hideProgress();
                        imgView.showInfo(message);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }
}
