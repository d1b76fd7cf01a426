/*
 * Declares Retrofit calls on one path, each returning an RxJava Observable of its parsed reply
 * bean. Every GET method except getBeforeMode takes the same four query values. Since the server
 * call comes from the method value, the Java name only fixes which bean the answer is parsed into.
 * uploadExamAnswers instead posts its values as multipart parts, and getBeforeMode spreads its map
 * into separate query parameters.
 */
package com.zalronix.kuaiji.api;

import com.zalronix.kuaiji.httpbean.ADBean;
import com.zalronix.kuaiji.httpbean.AgreementBean;
import com.zalronix.kuaiji.httpbean.AlertGuangGaoBean;
import com.zalronix.kuaiji.httpbean.BeforeModeBean;
import com.zalronix.kuaiji.httpbean.CourseBean;
import com.zalronix.kuaiji.httpbean.DownTimeBean;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.FoundBean;
import com.zalronix.kuaiji.httpbean.OrderRefundMyBean;
import com.zalronix.kuaiji.httpbean.PlaySubjectBean;
import com.zalronix.kuaiji.httpbean.YearSubjectBean;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;
import com.zalronix.kuaiji.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.kuaiji.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.kuaiji.httpbean.ZYKaoDianPaperBean;
import com.zalronix.kuaiji.httpbean.ZYPaperQuestionListBean;
import com.zalronix.kuaiji.httpbean.ZYShiTiShouCangBean;
import com.zalronix.kuaiji.httpbean.ZYShouYeListBean;
import com.zalronix.kuaiji.httpbean.ZYSubjectLanMuBean;
import com.zalronix.kuaiji.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.kuaiji.httpbean.ZYZhangJieExamListBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The second service on the same "APIService.aspx/" endpoint as ApiService. As there, the
 * "method" value picks the server call; several names here also exist on ApiService with another
 * reply type, which is why the two stay apart.
 */
public interface AgreementService {

    @GET("APIService.aspx/")
    Observable<AgreementBean> requestAgreement(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is turned into the bean by the converter the Retrofit instance was built with.
     */
    @GET("APIService.aspx/")
    Observable<CourseBean> getStudyReportUrl(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * removeAddressItem, submitEmpty and uploadSubjectError share their parameters and reply type;
     * they differ only in name, because the server call is set by the method argument.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> removeAddressItem(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Whatever the server needs beyond method, v and timestamp has to be packed by the caller into
     * the one req string.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitEmpty(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * method, v, timestamp and req are parts of the map.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYUploadExamAnswersBean> uploadExamAnswers(@PartMap Map<String, RequestBody> params);

    @GET("APIService.aspx/")
    Observable<EmptyBean> uploadSubjectError(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * toggleFavorite and deleteFavorite parse into different beans, so each caller must use the
     * one whose fields it reads.
     */
    @GET("APIService.aspx/")
    Observable<ZYShiTiShouCangBean> toggleFavorite(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYDeleteShiTiShouCangBean> deleteFavorite(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<OrderRefundMyBean> getRecommendation(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<AlertGuangGaoBean> getPackageAlertAd(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ADBean> getAd(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<PlaySubjectBean> checkTranslate(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYPaperQuestionListBean> getPaperQuestionList(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYSubjectLanMuBean> getSubjectList(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<FoundBean> checkUpdateVersion(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYKaoDianPaperBean> getKaoDianPaper(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYShouYeListBean> getYouHuiQ(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed into ZYBaseHttpBean, so only the fields that type declares are read from
     * it.
     */
    @GET("APIService.aspx/")
    Observable<ZYBaseHttpBean> getUnfinished(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Reply types need not follow the Java names: getExamList is read as YearSubjectBean,
     * getMyModeRank as ZYZhangJieExamListBean and getYouHuiQ as ZYShouYeListBean. The bean, not
     * the name, tells which fields a caller gets.
     */
    @GET("APIService.aspx/")
    Observable<YearSubjectBean> getExamList(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYZhangJieExamListBean> getMyModeRank(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * With a bean as the body type, the RxJava adapter reports a non-2xx status as onError with an
     * HttpException, and a network failure as onError with an IOException.
     */
    @GET("APIService.aspx/")
    Observable<DownTimeBean> getMsgCount(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * As with every call here, nothing is sent until the Observable is subscribed, and each new
     * subscription sends the request again.
     */
    @GET("APIService.aspx/")
    Observable<ZYDeleteAppPaperBean> deleteAppPaper(@Query("method") String method, @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Sends no method or v: the fields go out as separate query parameters, beside their JSON in
     * req.
     */
    @GET("APIService.aspx/")
    Observable<BeforeModeBean> getBeforeMode(@QueryMap Map<String, Object> params, @Query("req") String req);
}
