/*
 * Declares the Retrofit service through which the app talks to its server; Retrofit builds the
 * implementation at runtime, and each method returns an RxJava Observable that delivers one reply
 * decoded into the declared bean type. Each request is built when the Observable is subscribed,
 * and each new subscription sends it again, so callers that subscribe twice make two requests.
 * Most declarations are GETs whose arguments become query parameters, written in parameter order
 * and URL-encoded. The multipart POSTs instead send every entry of the caller's map as a form
 * part, so a null or empty map fails when the request is built. uploadImage is a POST that still
 * sends all its values, UImg included, as query parameters rather than in a body. The interface
 * holds no state of its own.
 */
package com.zalronix.kuaiji.api;

import com.zalronix.kuaiji.fragment.FragmentData;
import com.zalronix.kuaiji.httpbean.AllModeRankBean;
import com.zalronix.kuaiji.httpbean.BannerAdBean;
import com.zalronix.kuaiji.httpbean.CollectAndErrorBean;
import com.zalronix.kuaiji.httpbean.CreateOrderId;
import com.zalronix.kuaiji.httpbean.DownTimeBean;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.InsertMessAgeBean;
import com.zalronix.kuaiji.httpbean.IsCreateOrderBean;
import com.zalronix.kuaiji.httpbean.LiNianAndMoNiSubjectBean;
import com.zalronix.kuaiji.httpbean.MessageNewListBean;
import com.zalronix.kuaiji.httpbean.ModeRankBean;
import com.zalronix.kuaiji.httpbean.ModeReportBean;
import com.zalronix.kuaiji.httpbean.ModeReportCardBean;
import com.zalronix.kuaiji.httpbean.ModeShareBean;
import com.zalronix.kuaiji.httpbean.MsgCountBean;
import com.zalronix.kuaiji.httpbean.MyModeRankBean;
import com.zalronix.kuaiji.httpbean.MyOrderNewBean;
import com.zalronix.kuaiji.httpbean.OrderPayInfoNew;
import com.zalronix.kuaiji.httpbean.OrderRefusedBean;
import com.zalronix.kuaiji.httpbean.PlannerBean;
import com.zalronix.kuaiji.httpbean.QuestionsItemBean;
import com.zalronix.kuaiji.httpbean.StudyReportUrlBean;
import com.zalronix.kuaiji.httpbean.YouHuiQBean;
import com.zalronix.kuaiji.httpbean.YuYueResultBean;
import com.zalronix.kuaiji.httpbean.ZYAddAddress;
import com.zalronix.kuaiji.httpbean.ZYAddFeedBack;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.httpbean.ZYCollection;
import com.zalronix.kuaiji.httpbean.ZYCollectionDetails;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.httpbean.ZYConsultation;
import com.zalronix.kuaiji.httpbean.ZYConsultationHistroy;
import com.zalronix.kuaiji.httpbean.ZYCurriculumBean;
import com.zalronix.kuaiji.httpbean.ZYErrorListBean;
import com.zalronix.kuaiji.httpbean.ZYErrorSubject;
import com.zalronix.kuaiji.httpbean.ZYExpireBeen;
import com.zalronix.kuaiji.httpbean.ZYFragmentConsultation;
import com.zalronix.kuaiji.httpbean.ZYFreeAuditionsBean;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.httpbean.ZYGetAddressList;
import com.zalronix.kuaiji.httpbean.ZYGetCity;
import com.zalronix.kuaiji.httpbean.ZYGetOrderState;
import com.zalronix.kuaiji.httpbean.ZYGetUserInfo;
import com.zalronix.kuaiji.httpbean.ZYHistoricalTest;
import com.zalronix.kuaiji.httpbean.ZYHomePage;
import com.zalronix.kuaiji.httpbean.ZYInformationCarousel;
import com.zalronix.kuaiji.httpbean.ZYInformationDetails;
import com.zalronix.kuaiji.httpbean.ZYIsTranslate;
import com.zalronix.kuaiji.httpbean.ZYLiveClass;
import com.zalronix.kuaiji.httpbean.ZYLoginBean;
import com.zalronix.kuaiji.httpbean.ZYMessAgeCountBean;
import com.zalronix.kuaiji.httpbean.ZYMessageList;
import com.zalronix.kuaiji.httpbean.ZYMineInformation;
import com.zalronix.kuaiji.httpbean.ZYMoKaoBaoMingBean;
import com.zalronix.kuaiji.httpbean.ZYModeBean;
import com.zalronix.kuaiji.httpbean.ZYMyLiveClassBean;
import com.zalronix.kuaiji.httpbean.ZYOrderDetails;
import com.zalronix.kuaiji.httpbean.ZYOrderPayAliInfo;
import com.zalronix.kuaiji.httpbean.ZYOrderPayWxInfo;
import com.zalronix.kuaiji.httpbean.ZYPackage;
import com.zalronix.kuaiji.httpbean.ZYPayBean;
import com.zalronix.kuaiji.httpbean.ZYPhoneCodeBean;
import com.zalronix.kuaiji.httpbean.ZYPlayLuBoBean;
import com.zalronix.kuaiji.httpbean.ZYReadMessageBean;
import com.zalronix.kuaiji.httpbean.ZYRecommendation;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;
import com.zalronix.kuaiji.httpbean.ZYRegisterBean;
import com.zalronix.kuaiji.httpbean.ZYSFLogin;
import com.zalronix.kuaiji.httpbean.ZYSaveImageBean;
import com.zalronix.kuaiji.httpbean.ZYSaveUserInfo;
import com.zalronix.kuaiji.httpbean.ZYShiTing;
import com.zalronix.kuaiji.httpbean.ZYSingleSubmit;
import com.zalronix.kuaiji.httpbean.ZYSmsBean;
import com.zalronix.kuaiji.httpbean.ZYStudyTime;
import com.zalronix.kuaiji.httpbean.ZYUpdateVersion;
import com.zalronix.kuaiji.httpbean.ZYWeiXinPayParms;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.httpbean.ZYZhiBo;
import com.zalronix.kuaiji.httpbean.ZYintersetBean;
import com.zalronix.kuaiji.httpbean.ZhangJieZuJuanBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.kuaiji.httpbean.signinvite.ZYGoldNumBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYInviteCodeBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYInviteDetail;
import com.zalronix.kuaiji.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.kuaiji.httpbean.signinvite.ZYSignDetail;
import com.zalronix.kuaiji.httpbean.signinvite.ZYSignMainInfo;
import com.zalronix.kuaiji.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.kuaiji.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.kuaiji.tiku.bean.KaoDianBean;
import com.zalronix.kuaiji.tiku.bean.KaoDianZuJuanBean;
import com.zalronix.kuaiji.tiku.bean.LiNianNumBean;
import com.zalronix.kuaiji.tiku.bean.ZYKaoShiHistory;
import com.zalronix.kuaiji.tiku.bean.ZYShouCan;
import com.zalronix.kuaiji.tiku.bean.ZYTExamPaperState;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShiImgBeen;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Every declaration here uses the same relative path "APIService.aspx/", so one endpoint differs
 * from another only by the arguments its caller passes, above all the "method" value. The quoted
 * names in the annotations are the literal parameter keys sent with each call, and they are case
 * sensitive. Most methods send "timestamp", but getZhiBo and getAppointmentResult send "TimeStamp" as a
 * long and "v" as an int. Renaming a key, changing its case or changing its type alters the
 * request, even when the Java parameter name stays the same. Several methods leave out "timestamp"
 * entirely and send only method, v and req, so callers must not assume every call carries one. A
 * few declarations take a Map<String, RequestBody> of named values instead of separate keys; for those, the
 * caller builds the whole set of parameters.
 */
public interface ApiService {
    // 登录
    @GET("APIService.aspx/")
    Observable<ZYLoginBean> login(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //快速登录获取验证码
    @GET("APIService.aspx/")
    Observable<ZYPhoneCodeBean> getPhoneCode(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //快速登录
    @GET("APIService.aspx/")
    Observable<ZYLoginBean> loginQuick(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //SF登录
    @GET("APIService.aspx/")
    Observable<ZYSFLogin> sfLogin(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //注册
    @GET("APIService.aspx/")
    Observable<ZYRegisterBean> register(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //兴趣
    @GET("APIService.aspx/")
    Observable<ZYintersetBean> getInterest(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //课程表
    @GET("APIService.aspx/")
    Observable<ZYCurriculumBean> getCurriculum(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * This has the same signature and return type as sendEmptyRequest, ping, sendEmptyRequestAlt,
     * submitEmpty, confirmAction and cancelAction. What it asks for is decided by the
     * "method" value the caller passes, not by the Java name. EmptyBean is the result type, so
     * callers that need data from the reply must use one of the typed declarations instead.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitRequest(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //公开课年份
    @GET("APIService.aspx/")
    Observable<ZYFreeClassBean> getFreeClass(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //某一年公开试听课
    @GET("APIService.aspx/")
    Observable<ZYFreeAuditionsBean> getFreeAuditions(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //APP直播接口
    @GET("APIService.aspx/")
    Observable<ZYZhiBo> getZhiBo(@Query("method") String method, @Query("v") int v, @Query("TimeStamp") long TimeStamp, @Query("req") String req);

    //预约结果
    @GET("APIService.aspx/")
    Observable<YuYueResultBean> getAppointmentResult(@Query("method") String method, @Query("v") int v, @Query("TimeStamp") long TimeStamp, @Query("req") String req);

    //消息中心数量
    @GET("APIService.aspx/")
    Observable<ZYMessAgeCountBean> getMessageCount(@Query("method") String method, @Query("v") int v, @Query("req") String req);

    //消息中心列表
    @GET("APIService.aspx/")
    Observable<MessageNewListBean> getMessageNewList(@Query("method") String method, @Query("format") String format, @Query("v") int v, @Query("timestamp") long timestamp, @Query("req") String req);

    //插入消息
    @GET("APIService.aspx/")
    Observable<InsertMessAgeBean> insertMessage(@Query("method") String method, @Query("format") String format, @Query("v") int v, @Query("timestamp") long timestamp, @Query("req") String req);

    //消息列表
    @GET("APIService.aspx/")
    Observable<ZYMessageList> getMessageList(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //消息中心列表单条已读
    @GET("APIService.aspx/")
    Observable<ZYReadMessageBean> readMessage(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //消息中心列表
    @GET("APIService.aspx/")
    Observable<MessageNewListBean> getNewMessageList(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //消息中心未读总消息数
    @GET("APIService.aspx/")
    Observable<ZYMessAgeCountBean> getUnreadCount(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //查询问题
    @GET("APIService.aspx/")
    Observable<QuestionsItemBean> getQuestionsItem(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //发送请求1
    @GET("APIService.aspx/")
    Observable<EmptyBean> sendEmptyRequest(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //忘记密码
    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> retrievePassword(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //重置密码
    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> resetPassword(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //发送请求2
    @GET("APIService.aspx/")
    Observable<EmptyBean> ping(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //发送请求3
    @GET("APIService.aspx/")
    Observable<EmptyBean> sendEmptyRequestAlt(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //发送请求4
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitEmpty(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //获取下载时间
    @GET("APIService.aspx/")
    Observable<DownTimeBean> getExamType(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取规划师
    @GET("APIService.aspx/")
    Observable<PlannerBean> getPlanner(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //获取广告页信息
    @GET("APIService.aspx/")
    Observable<BannerAdBean> getBannerAd(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //退款拒绝信息
    @GET("APIService.aspx/")
    Observable<OrderRefusedBean> getOrderRefused(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //获取过期时间
    @GET("APIService.aspx/")
    Observable<ZYExpireBeen> getExpire(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Sends the same four query keys, in the same order, as the other EmptyBean declarations, so
     * the server action it triggers depends only on the method and req strings the caller
     * supplies. Because the reply type is EmptyBean, the caller learns only whether the call
     * succeeded. A reply with a non-2xx HTTP status reaches the subscriber as an HttpException
     * through onError rather than as an item. A body that cannot be decoded into EmptyBean also
     * ends the stream with an error. Either way, no onNext is delivered.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> confirmAction(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Here timestamp and v are Strings, while getZhiBo and getAppointmentResult take an int v and
     * a long timestamp under a different key. Retrofit writes each query value with toString, so a
     * long 12345 and the String "12345" produce the same text, "12345", in the URL. Only the key
     * spelling differs between the two families, "timestamp" against "TimeStamp". If a caller
     * passes null for any of these String arguments, Retrofit leaves that key out of the query
     * entirely rather than sending an empty value.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> cancelAction(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //版本更新
    @GET("APIService.aspx/")
    Observable<ZYUpdateVersion> checkUpdateVersion(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //获取精品班列表
    @GET("APIService.aspx/")
    Observable<ZYPackage> getPackage(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //主页数据
    @GET("APIService.aspx/")
    Observable<ZYHomePage> getHomePage(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //单题提交
    @GET("APIService.aspx/")
    Observable<ZYSingleSubmit> submitSingle(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //考试报名
    @GET("APIService.aspx/")
    Observable<ZYMoKaoBaoMingBean> getMoKaoBaoMing(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //微信支付参数
    @GET("APIService.aspx/")
    Observable<ZYWeiXinPayParms> getWeiXinPayParams(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取用户信息
    @GET("APIService.aspx/")
    Observable<ZYGetUserInfo> getUserInfo(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //支付
    @GET("APIService.aspx/")
    Observable<ZYPayBean> pay(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //获取手机短信验证码
    @GET("APIService.aspx/")
    Observable<ZYSmsBean> getSms(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //试听
    @GET("APIService.aspx/")
    Observable<ZYShiTing> getShiTing(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //直播点播
    @GET("APIService.aspx/")
    Observable<ZYRecordingBean> getRecording(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //我的直播点播记录
    @GET("APIService.aspx/")
    Observable<ZYMyLiveClassBean> getMyLiveClass(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //直播点播(列表)
    @GET("APIService.aspx/")
    Observable<ZYRecordingBean> getRecordingList(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //获取年份接口(列表)
    @GET("APIService.aspx/")
    Observable<ZYFreeClassBean> getFreeClassList(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //获取回放列表(列表)
    @GET("APIService.aspx/")
    Observable<ZYPlayLuBoBean> getPlayback(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //直播课表的直播链接
    @GET("APIService.aspx/")
    Observable<ZYLiveClass> getLiveClass(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //咨询
    @GET("APIService.aspx/")
    Observable<ZYFragmentConsultation> getFragmentConsultation(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //点击邀请码
    @GET("APIService.aspx/")
    Observable<ZYInviteCodeBean> getInviteCode(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //填写邀请码
    @GET("APIService.aspx/")
    Observable<ZYUseInviteCodeBean> useInviteCode(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //邀请页面
    @GET("APIService.aspx/")
    Observable<ZYInviteDetail> getInviteDetail(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //签到页面
    @GET("APIService.aspx/")
    Observable<ZYSignDetail> getSignDetail(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //用户是否签到
    @GET("APIService.aspx/")
    Observable<ZYIsSignIn> isSignIn(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //领取签到奖励
    @GET("APIService.aspx/")
    Observable<ZYUseSignIn> useSignIn(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //用户签到奖励
    @GET("APIService.aspx/")
    Observable<ZYAwardDetail> getAwardDetail(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //首次进入签到和邀请页面
    @GET("APIService.aspx/")
    Observable<ZYSignMainInfo> getSignMainInfo(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //首页获取金币数
    @GET("APIService.aspx/")
    Observable<ZYGoldNumBean> getGoldNum(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //上传图片并保存用户信息
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYMineInformation> saveUserHeadImage(@PartMap Map<String, RequestBody> params);

    //获取用户信息
    @GET("APIService.aspx/")
    Observable<ZYMineInformation> getMineInformation(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //仅上传图片
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYSaveImageBean> uploadSaveImage(@PartMap Map<String, RequestBody> params);

    //模考获取
    @GET("APIService.aspx/")
    Observable<ZYModeBean> getMode(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //模考简报排名
    @GET("APIService.aspx/")
    Observable<ModeRankBean> getModeRank(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取报告
    @GET("APIService.aspx/")
    Observable<ModeReportBean> getModeReport(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //模考分享
    @GET("APIService.aspx/")
    Observable<ModeShareBean> getModeShare(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //模考排名
    @GET("APIService.aspx/")
    Observable<AllModeRankBean> getAllModeRank(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //我的排名
    @GET("APIService.aspx/")
    Observable<MyModeRankBean> getMyModeRank(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //推荐
    @GET("APIService.aspx/")
    Observable<ZYRecommendation> getRecommendation(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //提交学习时长
    @GET("APIService.aspx/")
    Observable<ZYStudyTime> getStudyTime(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Sends only method, v and req, so the URL has the form APIService.aspx/?method=…&v=…&req=…,
     * with the keys in parameter order. For example, getCommon("a b", "1", "x&y") yields
     * method=a%20b&v=1&req=x%26y. Retrofit encodes the values because the keys are not marked as
     * pre-encoded. As a result, a req carrying characters such as & or = arrives intact instead of
     * being split into extra parameters. The reply is decoded into ZYCommonBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYCommonBean> getCommon(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //报告卡信息
    @GET("APIService.aspx/")
    Observable<ModeReportCardBean> getModeReportCard(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    /**
     * This sends method, v and req only, with no "timestamp" key. Its result type is
     * FragmentData from the fragment package, not from the httpbean package the other results
     * come from. A move or rename of that class must also update this import.
     */
    @GET("APIService.aspx/")
    Observable<FragmentData> getFragment(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //创建订单
    @GET("APIService.aspx/")
    Observable<CreateOrderId> createOrderId(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //是否已创建订单
    @GET("APIService.aspx/")
    Observable<IsCreateOrderBean> isCreateOrder(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //优惠券
    @GET("APIService.aspx/")
    Observable<YouHuiQBean> getYouHuiQ(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //我的订单
    @GET("APIService.aspx/")
    Observable<MyOrderNewBean> getMyOrderNew(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //订单详情
    @GET("APIService.aspx/")
    Observable<ZYOrderDetails> getOrderDetails(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //支付信息
    @GET("APIService.aspx/")
    Observable<OrderPayInfoNew> getOrderPayInfo(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //订单状态
    @GET("APIService.aspx/")
    Observable<ZYGetOrderState> getOrderState(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //拉取消息数量
    @GET("APIService.aspx/")
    Observable<MsgCountBean> getMsgCount(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //学习报告url
    @GET("APIService.aspx/")
    Observable<StudyReportUrlBean> getStudyReportUrl(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //我的收藏
    @GET("APIService.aspx/")
    Observable<ZYCollection> getCollection(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //收藏详情
    @GET("APIService.aspx/")
    Observable<ZYCollectionDetails> getCollectionDetails(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //查询所有地址
    @GET("APIService.aspx/")
    Observable<ZYGetAddressList> getAddressList(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //删除地址项
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> deleteAddress(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //历年真题
    @GET("APIService.aspx/")
    Observable<ZYHistoricalTest> getHistoricalTest(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //历年真题历史记录
    @GET("APIService.aspx/")
    Observable<ZYHistoricalTest> getHistoricalTestList(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取收藏与错题
    @GET("APIService.aspx/")
    Observable<CollectAndErrorBean> getCollectAndError(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //删除地址项
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> deleteAddressItem(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //历年真题背题模式中的意见反馈
    @GET("APIService.aspx/")
    Observable<ZYAddFeedBack> addFeedBack(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //咨询顾问
    @GET("APIService.aspx/")
    Observable<ZYConsultation> getConsultation(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //咨询历史
    @GET("APIService.aspx/")
    Observable<ZYConsultationHistroy> getConsultationHistory(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * This is one of six declarations returning ZYAddressDelete. The others are deleteAddress,
     * deleteAddressItem, removeAddress, removeAddressItem and removeAddressRecord. All six send
     * the identical keys method, v, timestamp and req to the same path, so choosing among them
     * changes nothing on the wire. What the server does is set by the method and req values the
     * caller passes. Changing the keys or the result type of one of them leaves the other five as
     * they are.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> removeAddressEntry(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Has the same request shape as removeAddressEntry just above. Any two callers that pass the
     * same method, v, timestamp and req strings through either declaration send byte-for-byte the
     * same GET. Each declaration's result type controls only how the reply is decoded, so a server
     * reply that cannot be decoded into ZYAddressDelete reaches the subscriber as an error. The
     * same holds for every declaration in this interface whose result type does not match the
     * reply.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> removeAddress(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //添加收货地址
    @GET("APIService.aspx/")
    Observable<ZYAddAddress> addAddress(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //获取城市
    @GET("APIService.aspx/")
    Observable<ZYGetCity> getCity(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //资讯模块
    @GET("APIService.aspx/")
    Observable<ZYInformationCarousel> getInformationCarousel(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //更多咨询点击列表
    @GET("APIService.aspx/")
    Observable<ZYInformationCarousel> getInformationCarouselList(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //更多资讯文章内容
    @GET("APIService.aspx/")
    Observable<ZYInformationDetails> getInformationDetails(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //错误本
    @GET("APIService.aspx/")
    Observable<ZYErrorListBean> getErrorList(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取错题科目
    @GET("APIService.aspx/")
    Observable<ZYErrorSubject> getErrorSubject(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //提交错题反馈
    @GET("APIService.aspx/")
    Observable<ZYAddFeedBack> submitFeedBack(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //收藏列表
    @GET("APIService.aspx/")
    Observable<ZYCollection> getCollectionList(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //修改用户信息
    @GET("APIService.aspx/")
    Observable<ZYSaveUserInfo> saveUserInfo(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //修改用户信息
    @GET("APIService.aspx/")
    Observable<ZYSaveUserInfo> updateUserInfo(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //删除地址项
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> removeAddressItem(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //删除地址项
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> removeAddressRecord(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //保存图片
    @POST("APIService.aspx/")
    Observable<ZYSaveImageBean> uploadImage(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("UImg") String UImg, @Query("req") String req);

    //提交题库考试
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYTiKuKaoShi> uploadTiKuExam(@PartMap Map<String, RequestBody> params);

    //提交题库考试图片
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYTiKuKaoShiImgBeen> getTiKuKaoShiImg(@PartMap Map<String, RequestBody> params);

    //提交数据，无返回内容
    @Multipart
    @POST("APIService.aspx/")
    Observable<EmptyBean> uploadEmpty(@PartMap Map<String, RequestBody> params);

    //题库左侧模块章节接口
    @GET("APIService.aspx/")
    Observable<ZhangJieZuJuanBean> getChapterPaper(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //题库左侧模块考点接口
    @GET("APIService.aspx/")
    Observable<KaoDianZuJuanBean> getZhangJieZuJuan(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //题库左侧模块历年卷接口
    @GET("APIService.aspx/")
    Observable<ZYTiKuKaoShi> getTiKuExam(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //----题库筛选---------------------------------------------------------------------------------
    //题库科目列表
    @GET("APIService.aspx/")
    Observable<LiNianAndMoNiSubjectBean> getExamList(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //题库考点题目筛选
    @GET("APIService.aspx/")
    Observable<KaoDianBean> getZhangJieLianXi(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取用户考试历史记录
    @GET("APIService.aspx/")
    Observable<ZYKaoShiHistory> getKaoShiHistory(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取历年卷数量
    @GET("APIService.aspx/")
    Observable<LiNianNumBean> getExamCount(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取用户收藏题列表
    @GET("APIService.aspx/")
    Observable<ZYShouCan> getShouCan(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取用户错题列表
    @GET("APIService.aspx/")
    Observable<ZYTiKuKaoShi> getTiKuExamList(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //试卷状态
    @GET("APIService.aspx/")
    Observable<ZYTExamPaperState> getExamPaperState(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //查询文章详情，是否翻译
    @GET("APIService.aspx/")
    Observable<ZYIsTranslate> checkTranslate(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //支付宝支付信息
    @GET("APIService.aspx/")
    Observable<ZYOrderPayAliInfo> getAliPayInfo(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    //微信支付信息
    @GET("APIService.aspx/")
    Observable<ZYOrderPayWxInfo> getWxPayInfo(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

}
