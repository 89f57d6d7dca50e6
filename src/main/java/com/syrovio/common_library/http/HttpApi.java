/*
 * Declares the app's backend REST endpoints as a Retrofit service interface, so a Retrofit
 * instance can turn each method into one HTTP request against its base URL. The methods are
 * grouped by area: home feed, SMS login, profile, uploads, following, works and questions, the
 * user's own items and messages, balance withdrawal, app update and payment. Each call takes its
 * headers as a map and keeps no state between calls. Each returns a Flowable that wraps the full
 * Retrofit Response, so callers read the status code and body themselves.
 */
package com.syrovio.common_library.http;

import com.syrovio.common_library.bean.request.AttentionRequestBean;
import com.syrovio.common_library.bean.request.CheckDrawCacheRequestBean;
import com.syrovio.common_library.bean.request.CheckPayRequestBean;
import com.syrovio.common_library.bean.request.CommentWorksRequestBean;
import com.syrovio.common_library.bean.request.CreateWorksRequestBean;
import com.syrovio.common_library.bean.request.DrawCacheRequestBean;
import com.syrovio.common_library.bean.request.GetPayRequestBean;
import com.syrovio.common_library.bean.request.LoginRequestBean;
import com.syrovio.common_library.bean.request.QuestionAgainRequestBean;
import com.syrovio.common_library.bean.request.ReplyRequestBean;
import com.syrovio.common_library.bean.request.UpdateInfoRequestBean;
import com.syrovio.common_library.bean.request.UpdateStudentInfoRequestBean;
import com.syrovio.common_library.bean.request.UpdateTeacherInfoRequestBean;
import com.syrovio.common_library.bean.request.VerifyCodeRequestBean;
import com.syrovio.common_library.bean.response.AttentionBean;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.ChatMessageDetailBean;
import com.syrovio.common_library.bean.response.CheckDrawCacheBean;
import com.syrovio.common_library.bean.response.CheckPayBean;
import com.syrovio.common_library.bean.response.CommentWorksBean;
import com.syrovio.common_library.bean.response.CreateWorksBean;
import com.syrovio.common_library.bean.response.DrawCacheBean;
import com.syrovio.common_library.bean.response.DrawCacheRecordBean;
import com.syrovio.common_library.bean.response.GetPayBean;
import com.syrovio.common_library.bean.response.GradeBean;
import com.syrovio.common_library.bean.response.HomeBean;
import com.syrovio.common_library.bean.response.LoginBean;
import com.syrovio.common_library.bean.response.MarkMessageBean;
import com.syrovio.common_library.bean.response.MessageBean;
import com.syrovio.common_library.bean.response.MyAnswerBean;
import com.syrovio.common_library.bean.response.MyAnswerDetailBean;
import com.syrovio.common_library.bean.response.MyCommentBean;
import com.syrovio.common_library.bean.response.MyCommentDetailBean;
import com.syrovio.common_library.bean.response.MyQuestionDetailBean;
import com.syrovio.common_library.bean.response.MySubmitQuestionBean;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.bean.response.NewTrendsBean;
import com.syrovio.common_library.bean.response.PaymentRecordBean;
import com.syrovio.common_library.bean.response.PersonDetailInfoBean;
import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.syrovio.common_library.bean.response.QuestionAgainBean;
import com.syrovio.common_library.bean.response.ReplyBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;
import com.syrovio.common_library.bean.response.TeachersBean;
import com.syrovio.common_library.bean.response.UpdateNameInfoBean;
import com.syrovio.common_library.bean.response.UpdateStudentInfoBean;
import com.syrovio.common_library.bean.response.UpdateTeacherInfoBean;
import com.syrovio.common_library.bean.response.UpdateVersionBean;
import com.syrovio.common_library.bean.response.UploadImageBean;
import com.syrovio.common_library.bean.response.UploadVoiceBean;
import com.syrovio.common_library.bean.response.VerifyCodeBean;
import com.syrovio.common_library.bean.response.WorkSpaceBean;
import com.syrovio.common_library.bean.response.WorksCommentBean;
import com.syrovio.common_library.bean.response.WorksTypeBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HttpApi {
    /*
        首页
     */
    @GET("api/home/")
    Flowable<Response<HomeBean>> getHomeData(@HeaderMap Map<String, String> options, @Query("start") String start, @Query("limit") String limit);

    /**
     * Uses the same path as getHomeData, with an added city query. Retrofit drops a query
     * parameter whose value is null, so a null city sends the same request as getHomeData.
     */
    @GET("api/home/")
    Flowable<Response<HomeBean>> getHomeCityData(@HeaderMap Map<String, String> options, @Query("start") String start, @Query("limit") String limit, @Query("city") String city);

    /**
     * Takes only the header map and no query or body.
     */
    @GET("api/works/category/")
    Flowable<Response<WorksTypeBean>> getWorksType(@HeaderMap Map<String, String> options);


    /*
    登录相关
     */

    @POST("api/auth/send_sms_code/")
    Flowable<Response<VerifyCodeBean>> getVerifyCodeMethod(@HeaderMap Map<String, String> options, @Body VerifyCodeRequestBean verifyCodeRequestBean);

    /**
     * The request bean is converted to the body by the converter registered on the Retrofit
     * instance.
     */
    @POST("api/auth/token/")
    Flowable<Response<LoginBean>> loginMethod(@HeaderMap Map<String, String> options, @Body LoginRequestBean loginRequestBean);


    /*
    个人信息相关
     */
    @GET("api/user/cities/")
    Flowable<Response<ProvinceAndCityBean>> getProvinceAndCity(@HeaderMap Map<String, String> options);

    /**
     * Returns the workspace list used before getTeachers, which needs a work_space value.
     */
    @GET("api/user/all_workspace_of_teachers/")
    Flowable<Response<WorkSpaceBean>> getWorkSpace(@HeaderMap Map<String, String> options);

    @GET("api/user/grades/")
    Flowable<Response<GradeBean>> getGrade(@HeaderMap Map<String, String> options);

    /**
     * The work_space argument becomes a query parameter. A null value leaves it out of the URL.
     */
    @GET("api/user/teachers_of_workspace/")
    Flowable<Response<TeachersBean>> getTeachers(@HeaderMap Map<String, String> options, @Query("work_space") String work_space);

    /**
     * This method and the next two all send PATCH to the same path. Only the request and response
     * bean types differ, so the bean the caller picks decides which fields are sent.
     */
    @PATCH("api/user/info/")
    Flowable<Response<UpdateStudentInfoBean>> updateStudentInfo(@HeaderMap Map<String, String> options, @Body UpdateStudentInfoRequestBean updateInfoRequestBean);

    @PATCH("api/user/info/")
    Flowable<Response<UpdateTeacherInfoBean>> updateTeacherInfo(@HeaderMap Map<String, String> options, @Body UpdateTeacherInfoRequestBean updateInfoRequestBean);

    @PATCH("api/user/info/")
    Flowable<Response<UpdateNameInfoBean>> updateNameInfo(@HeaderMap Map<String, String> options, @Body UpdateInfoRequestBean updateInfoRequestBean);


    /**
     * Uses the same path as the PATCH updates, but with GET, and selects the user by the id query.
     */
    @GET("api/user/info/")
    Flowable<Response<PersonDetailInfoBean>> getPersonDetailInfo(@HeaderMap Map<String, String> options, @Query("id") String id);

    //图片上传
    @Multipart
    @POST("api/storage/local_storage/")
    Flowable<Response<UploadImageBean>> uploadHeaderImage(@Part("file\"; filename=\"temp_header_photo.jpg") RequestBody body, @HeaderMap Map<String, String> options);

    @Multipart
    @POST("api/storage/local_storage/")
    Flowable<Response<UploadImageBean>> uploadQualificationCertificate(@Part("file\"; filename=\"temp_photo.jpg") RequestBody body, @HeaderMap Map<String, String> options);

    @Multipart
    @POST("api/storage/local_storage/")
    Flowable<Response<UploadImageBean>> uploadWorkImage(@Part("file\"; filename=\"temp_work_photo.jpg") RequestBody body, @HeaderMap Map<String, String> options);

    @POST("api/storage/local_storage/")
    Flowable<Response<UploadVoiceBean>> uploadVoiceFile(@Body MultipartBody body, @HeaderMap Map<String, String> options);


    /*
    关注相关
     */
    @POST("api/user/follow/")
    Flowable<Response<AttentionBean>> addAttention(@HeaderMap Map<String, String> options, @Body AttentionRequestBean attentionRequestBean);

    @HTTP(method = "DELETE", path = "api/user/follow/", hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Flowable<Response<AttentionBean>> cancelAttention(@HeaderMap Map<String, String> options, @Body AttentionRequestBean attentionRequestBean);

    /**
     * Uses the same follow path base as addAttention, with GET and a student suffix and no
     * trailing slash.
     */
    @GET("api/user/follow/student")
    Flowable<Response<AttentionBean>> getAttentionStudentList(@HeaderMap Map<String, String> options);

    /**
     * Works like getAttentionStudentList and returns the same AttentionBean type, only for the
     * teacher suffix.
     */
    @GET("api/user/follow/teacher")
    Flowable<Response<AttentionBean>> getAttentionTeacherList(@HeaderMap Map<String, String> options);

    /**
     * Returns works under the follow path as NewTrendsBean rather than AttentionBean.
     */
    @GET("api/user/follow/works")
    Flowable<Response<NewTrendsBean>> getNewTrendsList(@HeaderMap Map<String, String> options);





    /*
    关于社区
    */
    @POST("api/works/")
    Flowable<Response<CreateWorksBean>> createWorks(@HeaderMap Map<String, String> options, @Body CreateWorksRequestBean createWorksRequestBean);

    /**
     * userId is URL-encoded into {user_id}, and storage_type filters by query. A null storageType
     * drops that parameter.
     */
    @GET("api/user/{user_id}/works/")
    Flowable<Response<MyWorksBean>> getPersonWorks(@HeaderMap Map<String, String> options, @Path("user_id") String userId, @Query("storage_type") String storageType);

    /**
     * Shares its path with cancelFavorite. Only the verb differs: POST sets the favorite and
     * DELETE removes it.
     */
    @POST("api/works/{work_id}/favorite/")
    Flowable<Response<SetFavoriteBean>> setFavorite(@HeaderMap Map<String, String> options, @Path("work_id") String workId);

    @DELETE("api/works/{work_id}/favorite/")
    Flowable<Response<CancelFavoriteBean>> cancelFavorite(@HeaderMap Map<String, String> options, @Path("work_id") String workId);

    /**
     * Uses the same works path that createWorks posts to, here read with GET.
     */
    @GET("api/works/")
    Flowable<Response<MyWorksBean>> getMyWorks(@HeaderMap Map<String, String> options);

    /**
     * Takes the same request bean and returns the same response type as createWorks, but posts to
     * the question sub-path.
     */
    @POST("api/works/question/")
    Flowable<Response<CreateWorksBean>> createWorksAndQuestion(@HeaderMap Map<String, String> options, @Body CreateWorksRequestBean createWorksRequestBean);

    /**
     * Here the work id comes before "question". In reply below, "question" comes first and the id
     * follows it.
     */
    @POST("api/works/{work_id}/question/")
    Flowable<Response<QuestionAgainBean>> questionAgain(@HeaderMap Map<String, String> options, @Path("work_id") String workId, @Body QuestionAgainRequestBean questionAgainRequestBean);

    /**
     * The path has no trailing slash, unlike most paths here.
     */
    @POST("api/works/question/{work_id}/reply")
    Flowable<Response<ReplyBean>> reply(@HeaderMap Map<String, String> options, @Path("work_id") String workId, @Body ReplyRequestBean replyRequestBean);

    /**
     * Uses the same path as commentWorks, with GET to read and POST to add.
     */
    @GET("api/works/{work_id}/comment/")
    Flowable<Response<WorksCommentBean>> getWorksComment(@HeaderMap Map<String, String> options, @Path("work_id") String workId);

    @POST("api/works/{work_id}/comment/")
    Flowable<Response<CommentWorksBean>> commentWorks(@HeaderMap Map<String, String> options, @Path("work_id") String workId, @Body CommentWorksRequestBean commentWorksRequestBean);


    /*
    关于我的
     */
    @GET("api/user/reply/")
    Flowable<Response<MyAnswerBean>> getMyAnswerList(@HeaderMap Map<String, String> options);

    /**
     * Each "my" list below has a matching details path keyed by one id.
     */
    @GET("api/user/reply/{workId}/details/")
    Flowable<Response<MyAnswerDetailBean>> getMyAnswerDetailData(@HeaderMap Map<String, String> options, @Path("workId") String workId);

    @GET("api/user/question/")
    Flowable<Response<MySubmitQuestionBean>> getMySubmitQuestionList(@HeaderMap Map<String, String> options);

    @GET("api/user/question/{questionId}/details/")
    Flowable<Response<MyQuestionDetailBean>> getMyQuestionDetailData(@HeaderMap Map<String, String> options, @Path("questionId") String workId);

    @GET("api/user/comment/")
    Flowable<Response<MyCommentBean>> getMyCommentList(@HeaderMap Map<String, String> options);

    @GET("api/user/comment/{workId}/details/")
    Flowable<Response<MyCommentDetailBean>> getMyCommentDetailData(@HeaderMap Map<String, String> options, @Path("workId") String workId);

    @GET("api/user/message/")
    Flowable<Response<MessageBean>> getMessageList(@HeaderMap Map<String, String> options);

    /**
     * The messageId is substituted into the path, and nothing else is sent.
     */
    @GET("api/user/message/{messageId}/chat_detail/")
    Flowable<Response<ChatMessageDetailBean>> getChatMessageDetailData(@HeaderMap Map<String, String> options, @Path("messageId") String messageId);

    @PUT("api/user/message/{messageId}/mark_read/")
    Flowable<Response<MarkMessageBean>> markMessageRead(@HeaderMap Map<String, String> options, @Path("messageId") String messageId);








    /*
    余额相关
     */

    @POST("api/order/extract_notify/")
    Flowable<Response<CheckDrawCacheBean>> checkDrawCache(@HeaderMap Map<String, String> options, @Body CheckDrawCacheRequestBean checkDrawCacheRequestBean);

    /**
     * Uses the same order base path as checkDrawCache, with its own request and response types.
     */
    @POST("api/order/extract_amount/")
    Flowable<Response<DrawCacheBean>> drawCache(@HeaderMap Map<String, String> options, @Body DrawCacheRequestBean drawCacheRequestBean);

    /**
     * This is a POST with no body, so the header map is the only input. The path has no trailing
     * slash.
     */
    @POST("api/order/payment_record")
    Flowable<Response<PaymentRecordBean>> getPaymentRecord(@HeaderMap Map<String, String> options);

    /**
     * Like getPaymentRecord, this is a bodiless POST without a trailing slash, and it returns
     * withdrawal records.
     */
    @POST("api/order/cash_withdrawal")
    Flowable<Response<DrawCacheRecordBean>> getDrawCacheRecord(@HeaderMap Map<String, String> options);


    /*
    关于APP升级
     */

    @GET("api/system/app_update_log/last/")
    Flowable<Response<UpdateVersionBean>> checkUpdate(@HeaderMap Map<String, String> options, @Query("source") String source);


    /*
    关于支付
     */
    @POST("api/order/")
    Flowable<Response<GetPayBean>> getPayInfo(@HeaderMap Map<String, String> options, @Body GetPayRequestBean getPayRequestBean);

    /**
     * Posts a CheckPayRequestBean under the same order base path as getPayInfo.
     */
    @POST("api/order/check_pay/")
    Flowable<Response<CheckPayBean>> checkPay(@HeaderMap Map<String, String> options, @Body CheckPayRequestBean checkPayRequestBean);

}
