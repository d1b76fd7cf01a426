package com.zalronix.kuaiji.api;

import com.zalronix.kuaiji.fragment.FragmentDataBean;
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

import e.ad;

import f.c.l;
import f.c.o;
import f.c.r;
import f.c.t;

import io.a.ab;

import java.util.Map;

/**
 * Every declaration here uses the same relative path "APIService.aspx/", so one endpoint differs
 * from another only by the arguments its caller passes, above all the "method" value. The quoted
 * names in the annotations are the literal parameter keys sent with each call, and they are case
 * sensitive. Most methods send "timestamp", but getZhiBo and getYuYueResult send "TimeStamp" as a
 * long and "v" as an int. Renaming a key, changing its case or changing its type alters the
 * request, even when the Java parameter name stays the same. Several methods leave out "timestamp"
 * entirely and send only method, v and req, so callers must not assume every call carries one. A
 * few declarations take a Map<String, ad> of named values instead of separate keys; for those, the
 * caller builds the whole set of parameters.
 */
public interface ApiService {
    // 登录
    @f.c.f(a = "APIService.aspx/")
    ab<ZYLoginBean> login(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //快速登录获取验证码
    @f.c.f(a = "APIService.aspx/")
    ab<ZYPhoneCodeBean> getPhoneCode(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //快速登录
    @f.c.f(a = "APIService.aspx/")
    ab<ZYLoginBean> loginQuick(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //SF登录
    @f.c.f(a = "APIService.aspx/")
    ab<ZYSFLogin> sfLogin(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //注册
    @f.c.f(a = "APIService.aspx/")
    ab<ZYRegisterBean> register(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //兴趣
    @f.c.f(a = "APIService.aspx/")
    ab<ZYintersetBean> getInterest(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //课程表
    @f.c.f(a = "APIService.aspx/")
    ab<ZYCurriculumBean> getCurriculum(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    /**
     * This has the same signature and return type as sendEmptyRequest, ping, sendEmptyRequestAlt,
     * submitEmptyRequest, confirmAction and cancelAction. What it asks for is decided by the
     * "method" value the caller passes, not by the Java name. EmptyBean is the result type, so
     * callers that need data from the reply must use one of the typed declarations instead.
     */
    @f.c.f(a = "APIService.aspx/")
    ab<EmptyBean> submitRequest(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //公开课年份
    @f.c.f(a = "APIService.aspx/")
    ab<ZYFreeClassBean> getFreeClass(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //某一年公开试听课
    @f.c.f(a = "APIService.aspx/")
    ab<ZYFreeAuditionsBean> getFreeAuditions(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //APP直播接口
    @f.c.f(a = "APIService.aspx/")
    ab<ZYZhiBo> getZhiBo(@t(a = "method") String method, @t(a = "v") int v, @t(a = "TimeStamp") long TimeStamp, @t(a = "req") String req);

    //预约结果
    @f.c.f(a = "APIService.aspx/")
    ab<YuYueResultBean> getYuYueResult(@t(a = "method") String method, @t(a = "v") int v, @t(a = "TimeStamp") long TimeStamp, @t(a = "req") String req);

    //消息中心数量
    @f.c.f(a = "APIService.aspx/")
    ab<ZYMessAgeCountBean> getMessageCount(@t(a = "method") String method, @t(a = "v") int v, @t(a = "req") String req);

    //消息中心列表
    @f.c.f(a = "APIService.aspx/")
    ab<MessageNewListBean> getMessageNewList(@t(a = "method") String method, @t(a = "format") String format, @t(a = "v") int v, @t(a = "timestamp") long timestamp, @t(a = "req") String req);

    //插入消息
    @f.c.f(a = "APIService.aspx/")
    ab<InsertMessAgeBean> insertMessage(@t(a = "method") String method, @t(a = "format") String format, @t(a = "v") int v, @t(a = "timestamp") long timestamp, @t(a = "req") String req);

    //消息列表
    @f.c.f(a = "APIService.aspx/")
    ab<ZYMessageList> getMessageList(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //消息中心列表单条已读
    @f.c.f(a = "APIService.aspx/")
    ab<ZYReadMessageBean> readMessage(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //消息中心列表
    @f.c.f(a = "APIService.aspx/")
    ab<MessageNewListBean> getNewMessageList(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //消息中心未读总消息数
    @f.c.f(a = "APIService.aspx/")
    ab<ZYMessAgeCountBean> getUnreadCount(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //查询问题
    @f.c.f(a = "APIService.aspx/")
    ab<QuestionsItemBean> getQuestionsItem(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //发送请求1
    @f.c.f(a = "APIService.aspx/")
    ab<EmptyBean> sendEmptyRequest(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //忘记密码
    @f.c.f(a = "APIService.aspx/")
    ab<ZYZhaoHuiPassword> retrievePassword(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //重置密码
    @f.c.f(a = "APIService.aspx/")
    ab<ZYZhaoHuiPassword> resetPassword(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //发送请求2
    @f.c.f(a = "APIService.aspx/")
    ab<EmptyBean> ping(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //发送请求3
    @f.c.f(a = "APIService.aspx/")
    ab<EmptyBean> sendEmptyRequestAlt(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //发送请求4
    @f.c.f(a = "APIService.aspx/")
    ab<EmptyBean> submitEmptyRequest(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //获取下载时间
    @f.c.f(a = "APIService.aspx/")
    ab<DownTimeBean> getDownTime(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //获取规划师
    @f.c.f(a = "APIService.aspx/")
    ab<PlannerBean> getPlanner(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //获取广告页信息
    @f.c.f(a = "APIService.aspx/")
    ab<BannerAdBean> getBannerAd(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //退款拒绝信息
    @f.c.f(a = "APIService.aspx/")
    ab<OrderRefusedBean> getOrderRefused(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //获取过期时间
    @f.c.f(a = "APIService.aspx/")
    ab<ZYExpireBeen> getExpire(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    /**
     * This is identical in shape to cancelAction and the other EmptyBean calls. Confirming versus
     * cancelling depends only on the "method" and "req" strings supplied by the caller. Swapping
     * the two Java methods would change nothing in the request that is sent.
     */
    @f.c.f(a = "APIService.aspx/")
    ab<EmptyBean> confirmAction(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    /**
     * This is the counterpart of confirmAction with the same keys and the same EmptyBean result.
     * Which action it triggers comes only from the arguments passed in.
     */
    @f.c.f(a = "APIService.aspx/")
    ab<EmptyBean> cancelAction(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //版本更新
    @f.c.f(a = "APIService.aspx/")
    ab<ZYUpdateVersion> checkUpdateVersion(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //获取精品班列表
    @f.c.f(a = "APIService.aspx/")
    ab<ZYPackage> getPackage(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //主页数据
    @f.c.f(a = "APIService.aspx/")
    ab<ZYHomePage> getHomePage(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //单题提交
    @f.c.f(a = "APIService.aspx/")
    ab<ZYSingleSubmit> submitSingle(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //考试报名
    @f.c.f(a = "APIService.aspx/")
    ab<ZYMoKaoBaoMingBean> getMoKaoBaoMing(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //微信支付参数
    @f.c.f(a = "APIService.aspx/")
    ab<ZYWeiXinPayParms> getWeiXinPayParams(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //获取用户信息
    @f.c.f(a = "APIService.aspx/")
    ab<ZYGetUserInfo> getUserInfo(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //支付
    @f.c.f(a = "APIService.aspx/")
    ab<ZYPayBean> pay(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //获取手机短信验证码
    @f.c.f(a = "APIService.aspx/")
    ab<ZYSmsBean> getSms(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //试听
    @f.c.f(a = "APIService.aspx/")
    ab<ZYShiTing> getShiTing(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //直播点播
    @f.c.f(a = "APIService.aspx/")
    ab<ZYRecordingBean> getRecording(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //我的直播点播记录
    @f.c.f(a = "APIService.aspx/")
    ab<ZYMyLiveClassBean> getMyLiveClass(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //直播点播(列表)
    @f.c.f(a = "APIService.aspx/")
    ab<ZYRecordingBean> getRecordingList(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //获取年份接口(列表)
    @f.c.f(a = "APIService.aspx/")
    ab<ZYFreeClassBean> getFreeClassList(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //获取回放列表(列表)
    @f.c.f(a = "APIService.aspx/")
    ab<ZYPlayLuBoBean> getPlayback(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //直播课表的直播链接
    @f.c.f(a = "APIService.aspx/")
    ab<ZYLiveClass> getLiveClass(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //咨询
    @f.c.f(a = "APIService.aspx/")
    ab<ZYFragmentConsultation> getFragmentConsultation(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //点击邀请码
    @f.c.f(a = "APIService.aspx/")
    ab<ZYInviteCodeBean> getInviteCode(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //填写邀请码
    @f.c.f(a = "APIService.aspx/")
    ab<ZYUseInviteCodeBean> useInviteCode(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //邀请页面
    @f.c.f(a = "APIService.aspx/")
    ab<ZYInviteDetail> getInviteDetail(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //签到页面
    @f.c.f(a = "APIService.aspx/")
    ab<ZYSignDetail> getSignDetail(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //用户是否签到
    @f.c.f(a = "APIService.aspx/")
    ab<ZYIsSignIn> isSignIn(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //领取签到奖励
    @f.c.f(a = "APIService.aspx/")
    ab<ZYUseSignIn> useSignIn(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //用户签到奖励
    @f.c.f(a = "APIService.aspx/")
    ab<ZYAwardDetail> getAwardDetail(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //首次进入签到和邀请页面
    @f.c.f(a = "APIService.aspx/")
    ab<ZYSignMainInfo> getSignMainInfo(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //首页获取金币数
    @f.c.f(a = "APIService.aspx/")
    ab<ZYGoldNumBean> getGoldNum(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //上传图片并保存用户信息
    @l
    @o(a = "APIService.aspx/")
    ab<ZYMineInformation> uploadMineInfo(@r Map<String, ad> params);

    //获取用户信息
    @f.c.f(a = "APIService.aspx/")
    ab<ZYMineInformation> getMineInformation(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //仅上传图片
    @l
    @o(a = "APIService.aspx/")
    ab<ZYSaveImageBean> uploadSaveImage(@r Map<String, ad> params);

    //模考获取
    @f.c.f(a = "APIService.aspx/")
    ab<ZYModeBean> getMode(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //模考简报排名
    @f.c.f(a = "APIService.aspx/")
    ab<ModeRankBean> getModeRank(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //获取报告
    @f.c.f(a = "APIService.aspx/")
    ab<ModeReportBean> getModeReport(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //模考分享
    @f.c.f(a = "APIService.aspx/")
    ab<ModeShareBean> getModeShare(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //模考排名
    @f.c.f(a = "APIService.aspx/")
    ab<AllModeRankBean> getAllModeRank(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //我的排名
    @f.c.f(a = "APIService.aspx/")
    ab<MyModeRankBean> getMyModeRank(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //推荐
    @f.c.f(a = "APIService.aspx/")
    ab<ZYRecommendation> getRecommendation(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //提交学习时长
    @f.c.f(a = "APIService.aspx/")
    ab<ZYStudyTime> getStudyTime(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    /**
     * Unlike most calls here, this one sends no "timestamp" key, only method, v and req. A caller
     * adding a timestamp must change this signature, because the other declarations do not share
     * their parameters with it.
     */
    @f.c.f(a = "APIService.aspx/")
    ab<ZYCommonBean> getCommon(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //报告卡信息
    @f.c.f(a = "APIService.aspx/")
    ab<ModeReportCardBean> getModeReportCard(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    /**
     * This sends method, v and req only, with no "timestamp" key. Its result type is
     * FragmentDataBean from the fragment package, not from the httpbean package the other results
     * come from. A move or rename of that class must also update this import.
     */
    @f.c.f(a = "APIService.aspx/")
    ab<FragmentDataBean> getFragmentData(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //创建订单
    @f.c.f(a = "APIService.aspx/")
    ab<CreateOrderId> createOrderId(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //是否已创建订单
    @f.c.f(a = "APIService.aspx/")
    ab<IsCreateOrderBean> isCreateOrder(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //优惠券
    @f.c.f(a = "APIService.aspx/")
    ab<YouHuiQBean> getYouHuiQ(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //我的订单
    @f.c.f(a = "APIService.aspx/")
    ab<MyOrderNewBean> getMyOrderNew(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //订单详情
    @f.c.f(a = "APIService.aspx/")
    ab<ZYOrderDetails> getOrderDetails(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //支付信息
    @f.c.f(a = "APIService.aspx/")
    ab<OrderPayInfoNew> getOrderPayInfo(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //订单状态
    @f.c.f(a = "APIService.aspx/")
    ab<ZYGetOrderState> getOrderState(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //拉取消息数量
    @f.c.f(a = "APIService.aspx/")
    ab<MsgCountBean> getMsgCount(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //学习报告url
    @f.c.f(a = "APIService.aspx/")
    ab<StudyReportUrlBean> getStudyReportUrl(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //我的收藏
    @f.c.f(a = "APIService.aspx/")
    ab<ZYCollection> getCollection(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //收藏详情
    @f.c.f(a = "APIService.aspx/")
    ab<ZYCollectionDetails> getCollectionDetails(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //查询所有地址
    @f.c.f(a = "APIService.aspx/")
    ab<ZYGetAddressList> getAddressList(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //删除地址项
    @f.c.f(a = "APIService.aspx/")
    ab<ZYAddressDelete> deleteAddress(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //历年真题
    @f.c.f(a = "APIService.aspx/")
    ab<ZYHistoricalTest> getHistoricalTest(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //历年真题历史记录
    @f.c.f(a = "APIService.aspx/")
    ab<ZYHistoricalTest> getHistoricalTestList(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //获取收藏与错题
    @f.c.f(a = "APIService.aspx/")
    ab<CollectAndErrorBean> getCollectAndError(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //删除地址项
    @f.c.f(a = "APIService.aspx/")
    ab<ZYAddressDelete> deleteAddressItem(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //历年真题背题模式中的意见反馈
    @f.c.f(a = "APIService.aspx/")
    ab<ZYAddFeedBack> addFeedBack(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //咨询顾问
    @f.c.f(a = "APIService.aspx/")
    ab<ZYConsultation> getConsultation(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //咨询历史
    @f.c.f(a = "APIService.aspx/")
    ab<ZYConsultationHistroy> getConsultationHistory(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    /**
     * This has the same signature and ZYAddressDelete result as deleteAddress, deleteAddressItem,
     * removeAddress, removeAddressItem and removeAddressRecord. Which record is removed, and how,
     * is set by the "method" and "req" values the caller passes. Two callers using different Java
     * names can therefore send the very same request.
     */
    @f.c.f(a = "APIService.aspx/")
    ab<ZYAddressDelete> removeAddressEntry(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    /**
     * This matches removeAddressEntry and the other ZYAddressDelete declarations key for key. Its
     * behaviour depends only on the caller's "method" and "req" strings, so a change to one of
     * these address calls leaves the others untouched.
     */
    @f.c.f(a = "APIService.aspx/")
    ab<ZYAddressDelete> removeAddress(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //添加收货地址
    @f.c.f(a = "APIService.aspx/")
    ab<ZYAddAddress> addAddress(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //获取城市
    @f.c.f(a = "APIService.aspx/")
    ab<ZYGetCity> getCity(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //资讯模块
    @f.c.f(a = "APIService.aspx/")
    ab<ZYInformationCarousel> getInformationCarousel(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //更多咨询点击列表
    @f.c.f(a = "APIService.aspx/")
    ab<ZYInformationCarousel> getInformationCarouselList(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //更多资讯文章内容
    @f.c.f(a = "APIService.aspx/")
    ab<ZYInformationDetails> getInformationDetails(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //错误本
    @f.c.f(a = "APIService.aspx/")
    ab<ZYErrorListBean> getErrorList(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //获取错题科目
    @f.c.f(a = "APIService.aspx/")
    ab<ZYErrorSubject> getErrorSubject(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //提交错题反馈
    @f.c.f(a = "APIService.aspx/")
    ab<ZYAddFeedBack> submitFeedBack(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //收藏列表
    @f.c.f(a = "APIService.aspx/")
    ab<ZYCollection> getCollectionList(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //修改用户信息
    @f.c.f(a = "APIService.aspx/")
    ab<ZYSaveUserInfo> saveUserInfo(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //修改用户信息
    @f.c.f(a = "APIService.aspx/")
    ab<ZYSaveUserInfo> updateUserInfo(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //删除地址项
    @f.c.f(a = "APIService.aspx/")
    ab<ZYAddressDelete> removeAddressItem(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //删除地址项
    @f.c.f(a = "APIService.aspx/")
    ab<ZYAddressDelete> removeAddressRecord(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //保存图片
    @l
    @o(a = "APIService.aspx/")
    ab<ZYSaveImageBean> uploadImage(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "UImg") String UImg, @t(a = "req") String req);

    //提交题库考试
    @l
    @o(a = "APIService.aspx/")
    ab<ZYTiKuKaoShi> uploadTiKuExam(@r Map<String, ad> params);

    //提交题库考试图片
    @l
    @o(a = "APIService.aspx/")
    ab<ZYTiKuKaoShiImgBeen> uploadTiKuExamImage(@r Map<String, ad> params);

    //提交数据，无返回内容
    @l
    @o(a = "APIService.aspx/")
    ab<EmptyBean> uploadEmpty(@r Map<String, ad> params);

    //题库左侧模块章节接口
    @f.c.f(a = "APIService.aspx/")
    ab<ZhangJieZuJuanBean> getChapterPaper(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //题库左侧模块考点接口
    @f.c.f(a = "APIService.aspx/")
    ab<KaoDianZuJuanBean> getKaoDianZuJuan(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //题库左侧模块历年卷接口
    @f.c.f(a = "APIService.aspx/")
    ab<ZYTiKuKaoShi> getTiKuExam(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //----题库筛选---------------------------------------------------------------------------------
    //题库科目列表
    @f.c.f(a = "APIService.aspx/")
    ab<LiNianAndMoNiSubjectBean> getLiNianSubject(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //题库考点题目筛选
    @f.c.f(a = "APIService.aspx/")
    ab<KaoDianBean> getKaoDian(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //获取用户考试历史记录
    @f.c.f(a = "APIService.aspx/")
    ab<ZYKaoShiHistory> getKaoShiHistory(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //获取历年卷数量
    @f.c.f(a = "APIService.aspx/")
    ab<LiNianNumBean> getLiNianNum(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //获取用户收藏题列表
    @f.c.f(a = "APIService.aspx/")
    ab<ZYShouCan> getShouCan(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //获取用户错题列表
    @f.c.f(a = "APIService.aspx/")
    ab<ZYTiKuKaoShi> getErrorExamList(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //试卷状态
    @f.c.f(a = "APIService.aspx/")
    ab<ZYTExamPaperState> getExamPaperState(@t(a = "method") String method, @t(a = "v") String v, @t(a = "req") String req);

    //查询文章详情，是否翻译
    @f.c.f(a = "APIService.aspx/")
    ab<ZYIsTranslate> checkTranslate(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //支付宝支付信息
    @f.c.f(a = "APIService.aspx/")
    ab<ZYOrderPayAliInfo> getAliPayInfo(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

    //微信支付信息
    @f.c.f(a = "APIService.aspx/")
    ab<ZYOrderPayWxInfo> getWxPayInfo(@t(a = "method") String method, @t(a = "v") String v, @t(a = "timestamp") String timestamp, @t(a = "req") String req);

}
