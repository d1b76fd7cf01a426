/*
 * Uploads study time and reports playback progress, under the address-delete contract names it
 * implements. requestDeleteAddress reads a JSON string holding a day under data and minutes under
 * shichang. It builds a one-entry LearnTime array and sends it to KeChengShiChengJiLuAdd, signed
 * with signMd5. currentDate, accumulatedMinutes and learnRecords live in fields, so values from
 * one call can carry into the next on the same instance. requestSetDefaultAddress sends a lesson's
 * play position and duration to Android.Auth.PlayOnline with version "1", signed with sign.
 */
package com.zalronix.kuaiji.api2;

import android.content.Context;

import com.google.gson.Gson;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.AddressDeleteContract;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description 学习时长记录
 */
public class StudyTimeRecorder implements AddressDeleteContract.Model {

    private String currentDate;                 //当天学习日期
    private int accumulatedMinutes = 0;         //移动端累计的学习分钟数(单位min)
    private JSONArray learnRecords;             //提交上传的学习记录
    private Gson gson = new Gson();


    /**
     * 形如：
     * LearnTime [{"ShiJian":"yyyy-MM-dd" ,"ShiChang":"..." }]
     * AppId  89
     */
    @Override
    public void requestDeleteAddress(Context context, String shiCang, ResultCallback<ZYAddressDelete> callback) {
        //获取当前日期，格式为yyyy-MM-dd
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        //在APP使用过程中，如果没有删除sp文件，保存的还是之前时间，若为非空，则说明已经存在时间，否则就是初始化状态
        if (!((String) SpUtils.get(context, "PlayTime", "")).equals("")) {
            // The earlier total is read only when the stored PlayTime preference is non-empty, and
            // it comes from the same shichang field used below. With PlayTime empty,
            // accumulatedMinutes keeps 0, or whatever an earlier call on this instance set.
            try {
                JSONObject asdasdaasdasd = new JSONObject(shiCang);
                String jsonStr = asdasdaasdasd.getString("shichang");
                // parseInt throws NumberFormatException for a non-numeric shichang. Only
                // JSONException is caught, so that error leaves the method before any request is
                // sent.
                accumulatedMinutes = Integer.parseInt(jsonStr);         //获取当天之前累计的学习分钟数
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //拼凑提交的Json字符串
        try {
            JSONObject asdasdaasdasd = new JSONObject(shiCang);
            String jsonShangCang = asdasdaasdasd.getString("data");
            String theCurrentTime = asdasdaasdasd.getString("shichang");

            // contains, not equals: the data value counts as today when it is any substring of the
            // yyyy-MM-dd string, for example the full date.
            if (currentDate.contains(jsonShangCang)) {
                //1.如果是当天的时间，则在之前累计的分钟数上加上本次的时长
                int theCurrentTimeInt = Integer.parseInt(theCurrentTime);
                // accumulatedMinutes came from the same shichang, so with PlayTime set, a shichang
                // of 15 gives 15 + 15 = 30 for ShiChang.
                int timeNum = accumulatedMinutes + theCurrentTimeInt;
                learnRecords = new JSONArray();
                JSONObject json;
                json = new JSONObject();
                json.put("ShiJian", jsonShangCang);    //时间
                // ShiChang is an int here but the raw string in the other branch, so this field's
                // JSON type depends on the branch taken.
                json.put("ShiChang", timeNum);      //时长
                learnRecords.put(json);
            } else {
                //2.如果不是当天的日期，则直接使用本次的时长
                learnRecords = new JSONArray();
                JSONObject json;
                json = new JSONObject();
                json.put("ShiJian", jsonShangCang);    //时间
                json.put("ShiChang", theCurrentTime);      //时长
                learnRecords.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //准备请求服务器
        RequestParams params = new RequestParams();
        params.put("LearnTime", learnRecords);
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);
        String sign = params.signMd5(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .removeAddressItem("JianZaoApi.JZSCourseV4.KeChengShiChengJiLuAdd",
                        "4",
                        String.valueOf(System.currentTimeMillis()),
                        sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));

    }

    /**
     * Reports playback progress: cwcId goes out as LessonId with IsOnline fixed at 1. This is the
     * only method among these loaders that also puts UserTableId.
     */
    @Override
    public void requestSetDefaultAddress(String secretKey, int currentDuration, int currentPosition, int cwcId, ResultCallback<EmptyBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserTableId", UserSession.getUserTableId());
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("CurrDuration", currentDuration);
        params.put("CurrPosition", currentPosition);
        params.put("LessonId", cwcId);
        params.put("IsOnline", 1);
        // TimeStamp inside the signed params and the timestamp argument to submitEmpty come from
        // two separate currentTimeMillis reads, so they can differ by a few milliseconds.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        String sign = params.sign(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .submitEmpty("Android.Auth.PlayOnline",
                        "1",
                        String.valueOf(System.currentTimeMillis()),
                        sign
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }

}
