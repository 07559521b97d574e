/*
 * Declares the app's server API as a Retrofit service: each method maps one POST path to a request
 * entity that Gson serializes as the JSON body, and returns an RxJava Observable of the parsed
 * response type. RequestService builds the implementation from this interface, and its interceptor
 * rewrites each outgoing body so the token field carries the stored user token. A call is made
 * only when the returned Observable is subscribed, so callers choose threads and receive transport
 * or HTTP status errors through onError. Several endpoints share request or response classes, so
 * changing one entity class changes every method that names it.
 */
package com.dalsaza.whds.net.http.retrofit;

import com.dalsaza.whds.entity.BandBankCardRequestEntity;
import com.dalsaza.whds.entity.request.AddGoodsAdressRequestEntity;
import com.dalsaza.whds.entity.request.ApplyToGeekRequestEntity;
import com.dalsaza.whds.entity.request.BandPhoneRequestEntity;
import com.dalsaza.whds.entity.request.BaseRequest;
import com.dalsaza.whds.entity.request.CheckInvitationRequestEntity;
import com.dalsaza.whds.entity.request.CheckUpdateRequestEntity;
import com.dalsaza.whds.entity.request.CollectingRequestEntity;
import com.dalsaza.whds.entity.request.CommentListRequestEntity;
import com.dalsaza.whds.entity.request.CommitAdviceRequestEntity;
import com.dalsaza.whds.entity.request.CommitTaskRequestEntity;
import com.dalsaza.whds.entity.request.ConfirmOrderFinishedEntity;
import com.dalsaza.whds.entity.request.DeleteGoodsAdressRequestEntity;
import com.dalsaza.whds.entity.request.GetAppConfigRequestEntity;
import com.dalsaza.whds.entity.request.GetBankCardMsgRequestEntity;
import com.dalsaza.whds.entity.request.GetFansOrAttentionRequestEntiy;
import com.dalsaza.whds.entity.request.GetNotifactionListRequestEntity;
import com.dalsaza.whds.entity.request.GetOrderListRequestEntity;
import com.dalsaza.whds.entity.request.GetPostListRequestEntity;
import com.dalsaza.whds.entity.request.GetVerifyCodeRequestEntity;
import com.dalsaza.whds.entity.request.HomeListRequestEntity;
import com.dalsaza.whds.entity.request.LoginRequestEntity;
import com.dalsaza.whds.entity.request.LoginWithWXRequestEntity;
import com.dalsaza.whds.entity.request.MarkAttentionRequestEntity;
import com.dalsaza.whds.entity.request.ModifyDomainRequestEntity;
import com.dalsaza.whds.entity.request.ModifyIdentifyCardInfoRequestEntity;
import com.dalsaza.whds.entity.request.ModifyUserInfoRequestEntity;
import com.dalsaza.whds.entity.request.OnlyPageRequestEntity;
import com.dalsaza.whds.entity.request.OrderPayRequestEntity;
import com.dalsaza.whds.entity.request.PayInfoRequestEntity;
import com.dalsaza.whds.entity.request.PostDetailRequestEntity;
import com.dalsaza.whds.entity.request.PostListOfDiscoverRequestEntity;
import com.dalsaza.whds.entity.request.ProductTaskRequestEntity;
import com.dalsaza.whds.entity.request.RecommendPostRequestEntity;
import com.dalsaza.whds.entity.request.SendCommentRequestEntity;
import com.dalsaza.whds.entity.request.ShareRequestEntity;
import com.dalsaza.whds.entity.request.TaskApplicationRequestEntity;
import com.dalsaza.whds.entity.request.TaskCollectionRequestEntity;
import com.dalsaza.whds.entity.request.TaskDetailRequestEntity;
import com.dalsaza.whds.entity.request.TaskHomePageRequestEntity;
import com.dalsaza.whds.entity.request.TaskListRequestEntity;
import com.dalsaza.whds.entity.request.UnBandBankCardRequestEntity;
import com.dalsaza.whds.entity.request.WithDrawRequestEntity;
import com.dalsaza.whds.entity.response.AddGoodsAdressResponseEntity;
import com.dalsaza.whds.entity.response.AppToGeekResponseEntity;
import com.dalsaza.whds.entity.response.ArtGetCollecteTaskListResult;
import com.dalsaza.whds.entity.response.ArtGetExpertListOfDiscoverResult;
import com.dalsaza.whds.entity.response.ArtGetPostListOfDiscoverResult;
import com.dalsaza.whds.entity.response.ArtGetTaskListResult;
import com.dalsaza.whds.entity.response.ArtParticipationTaskResult;
import com.dalsaza.whds.entity.response.ArtTaskDetailsResult;
import com.dalsaza.whds.entity.response.ArtTaskForPostListResult;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.CheckInvitationResponseEntity;
import com.dalsaza.whds.entity.response.CheckUpdateResponseEntity;
import com.dalsaza.whds.entity.response.CommentListResponseEntity;
import com.dalsaza.whds.entity.response.GetAppConfigResponseEntity;
import com.dalsaza.whds.entity.response.GetBankCardListResponseEntity;
import com.dalsaza.whds.entity.response.GetBankCardMsgResponseEntity;
import com.dalsaza.whds.entity.response.GetCollcetionListResponseEntity;
import com.dalsaza.whds.entity.response.GetDomainLableListResponseEntity;
import com.dalsaza.whds.entity.response.GetFansOrAttentionResponseEntity;
import com.dalsaza.whds.entity.response.GetGeekInfoResponseEntity;
import com.dalsaza.whds.entity.response.GetGoodsAdressResponseEntiy;
import com.dalsaza.whds.entity.response.GetIdentifyCardInfoResponseEntity;
import com.dalsaza.whds.entity.response.GetMinsnsUserInfoResponsetEntity;
import com.dalsaza.whds.entity.response.GetNotifactionResponseEntity;
import com.dalsaza.whds.entity.response.GetOrderListResponseEntity;
import com.dalsaza.whds.entity.response.GetPostListResponseEntity;
import com.dalsaza.whds.entity.response.GetUserAccountInfoResponseEntity;
import com.dalsaza.whds.entity.response.GetVerifyCodeResponseEntity;
import com.dalsaza.whds.entity.response.GetWithdrawDeaultResponseEntity;
import com.dalsaza.whds.entity.response.HomeListResponseEntity;
import com.dalsaza.whds.entity.response.LoginResponseEntity;
import com.dalsaza.whds.entity.response.PayInfoResponse;
import com.dalsaza.whds.entity.response.PostDetailResponseEntity;
import com.dalsaza.whds.entity.response.TaskHomePageResponseEntity;
import com.dalsaza.whds.entity.response.WebPostDetailResponseEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface RequestInterface {

    /**
     * Password login; bandPhone and loginWithWX parse the same LoginResponseEntity, so a change to
     * that class affects all three.
     */
    @POST("/api/artUserController/loginByPassword")
    Observable<LoginResponseEntity> loginIn(@Body LoginRequestEntity entity);

    /**
     * Login through the loginWithWX path, with its own request entity but the shared login
     * response type.
     */
    @POST("/api/artUserController/loginWithWX")
    Observable<LoginResponseEntity> loginWithWX(@Body LoginWithWXRequestEntity entity);

    /**
     * Asks the server for a verification code; the response is parsed as
     * GetVerifyCodeResponseEntity.
     */
    @POST("/api/artUserController/getVerifyCode")
    Observable<GetVerifyCodeResponseEntity> getVerifyCode(@Body GetVerifyCodeRequestEntity entity);

    /**
     * Posts to bandMobileNum and reads the reply as a login response, so the caller gets the same
     * user data shape as after loginIn.
     */
    @POST("/api/artUserController/bandMobileNum")
    Observable<LoginResponseEntity> bandPhone(@Body BandPhoneRequestEntity entity);

    @POST("/api/artUserController/applyToBeGeek")
    Observable<AppToGeekResponseEntity> applyToBeGeek(@Body ApplyToGeekRequestEntity entity);

    /**
     * The Java name and the path differ: this posts to getPersonalInfo and reads the result as a
     * post list.
     */
    @POST("/api/artUserController/getPersonalInfo")
    Observable<GetPostListResponseEntity> getPostList(@Body GetPostListRequestEntity entity);

    /**
     * Takes a plain BaseRequest, the body type used for reads that need no extra fields, such as
     * account info, withdraw defaults, bank card list, card-holder document and goods addresses.
     */
    @POST("/api/artUserController/getGeekDetail")
    Observable<GetGeekInfoResponseEntity> getGeekInfo(@Body BaseRequest entity);


    /**
     * Posts to getNotifactionMessageNum although the method is named getNotifactionList.
     */
    @POST("/api/artUserController/getNotifactionMessageNum")
    Observable<GetNotifactionResponseEntity> getNotifactionList(@Body GetNotifactionListRequestEntity entity);

    /**
     * The discover post list takes RecommendPostRequestEntity, while the expert list below takes
     * PostListOfDiscoverRequestEntity; keep this pairing when building requests.
     */
    @POST("/api/artContentController/getPostListOfDiscover")
    Observable<ArtGetPostListOfDiscoverResult> getPostListOfDiscover(@Body RecommendPostRequestEntity entity);
    @POST("/api/artContentController/getExpertListOfDiscover")
    Observable<ArtGetExpertListOfDiscoverResult> getExpertListOfDiscover(@Body PostListOfDiscoverRequestEntity entity);


    /**
     * One endpoint serves both the fans list and the attention list; which one comes back depends
     * on fields in the request entity.
     */
    @POST("/api/artUserController/getFansOrAttentionList")
    Observable<GetFansOrAttentionResponseEntity> getFansOrAttention(@Body GetFansOrAttentionRequestEntiy entity);

    @POST("/api/artContentController/getHomePageInfo")
    Observable<HomeListResponseEntity> getHomePageInfo(@Body HomeListRequestEntity entity);

    /**
     * getPostDetial and getWebPostDetial share PostDetailRequestEntity but parse different
     * response classes.
     */
    @POST("/api/artContentController/getPostDetial")
    Observable<PostDetailResponseEntity> getPostDetial(@Body PostDetailRequestEntity entity);

    @POST("/api/artArticleCommentController/getCommentList")
    Observable<CommentListResponseEntity> getCommentList(@Body CommentListRequestEntity entity);

    /**
     * The reply is parsed as the generic BaseResponse, with no comment data returned.
     */
    @POST("/api/artArticleCommentController/sendComment")
    Observable<BaseResponse> sendComment(@Body SendCommentRequestEntity entity);

    /**
     * Posts to versionInfo; the result is read as CheckUpdateResponseEntity.
     */
    @POST("/api/artUserController/versionInfo")
    Observable<CheckUpdateResponseEntity> checkUpdate(@Body CheckUpdateRequestEntity entity);

    /**
     * 标记/取消关注
     */
    @POST("/api/artUserController/operationOfMarkAttention")
    Observable<BaseResponse> operationOfMarkAttention(@Body MarkAttentionRequestEntity requestEntity);
    /**
     * 收藏/取消收藏
     * @param requestEntity
     * @return
     */
    @POST("/api/artUserController/operationOfCollecting")
    Observable<BaseResponse> operationOfCollecting(@Body CollectingRequestEntity requestEntity);

    /**
     * Collected posts, paged through OnlyPageRequestEntity; the same entity pages domain labels,
     * task participation and collected tasks.
     */
    @POST("/api/artUserController/getCollectePostList")
    Observable<GetCollcetionListResponseEntity> getCollectionlist(@Body OnlyPageRequestEntity entity);

    /**
     * Uses a plain BaseRequest body, like getMinsnsUserInfo below.
     */
    @POST("/api/artUserController/getUserAccountInfo")
    Observable<GetUserAccountInfoResponseEntity> getUserAccountInfo(@Body BaseRequest entiy);
    @POST("/api/artUserController/getMinsnsInfo")
    Observable<GetMinsnsUserInfoResponsetEntity> getMinsnsUserInfo(@Body BaseRequest entiy);

    /**
     * Posts to present; only a BaseResponse comes back, so any new balance has to be fetched
     * separately.
     */
    @POST("/api/artPresentController/present")
    Observable<BaseResponse> withdraw(@Body WithDrawRequestEntity entity);

    /**
     * Posts to defaultPresent and reads the result as GetWithdrawDeaultResponseEntity.
     */
    @POST("/api/artPresentController/defaultPresent")
    Observable<GetWithdrawDeaultResponseEntity> getWithdrawInfo(@Body BaseRequest entity);

    /**
     * BandBankCardRequestEntity comes from the entity package, not entity.request like the other
     * request classes.
     */
    @POST("/api/artPresentController/addBankcard")
    Observable<BaseResponse> bandBankCard(@Body BandBankCardRequestEntity entity);

    /**
     * Path segment is getBnakName; the result is read as GetBankCardMsgResponseEntity.
     */
    @POST("/api/artPresentController/getBnakName")
    Observable<GetBankCardMsgResponseEntity> getBankCardMsg(@Body GetBankCardMsgRequestEntity entity);

    /**
     * Bank card list, requested with a plain BaseRequest body.
     */
    @POST("/api/artPresentController/getBankcard")
    Observable<GetBankCardListResponseEntity> getBankCardList(@Body BaseRequest entity);

    /**
     * Removes a bank card described by UnBandBankCardRequestEntity.
     */
    @POST("api/artPresentController/deleteBank")
    Observable<BaseResponse> unbandBankCard(@Body UnBandBankCardRequestEntity entity);


    /**
     * Reads the stored card-holder document with a plain BaseRequest.
     */
    @POST("/api/artPresentController/getDocument")
    Observable<GetIdentifyCardInfoResponseEntity> getIdentifyCardInfo(@Body BaseRequest entity);

    /**
     * addIdentifyCardInfo and modifyIdentifyCardInfo send the same entity class to different
     * paths, so the caller picks the path by whether a document already exists.
     */
    @POST("/api/artPresentController/addDocument")
    Observable<BaseResponse> addIdentifyCardInfo(@Body ModifyIdentifyCardInfoRequestEntity entity);

    @POST("/api/artPresentController/modifyDocument")
    Observable<BaseResponse> modifyIdentifyCardInfo(@Body ModifyIdentifyCardInfoRequestEntity entity);

    /**
     * 首页达人标题
     * @param entity
     * @return
     */
    @POST("/api/artTaskController/getdomainList")
    Observable<GetDomainLableListResponseEntity> getDomainLabls(@Body OnlyPageRequestEntity entity);
    /**
     * 修改首页达人标题
     * @param entity
     * @return
     */
    @POST("/api/artUserController/modifyDomainlabel")
    Observable<BaseResponse> modifyDomainLabls(@Body ModifyDomainRequestEntity entity);

    /**
     * App configuration, parsed as GetAppConfigResponseEntity.
     */
    @POST("/api/artUserController/getConfig")
    Observable<GetAppConfigResponseEntity> getAppConfig(@Body GetAppConfigRequestEntity entity);


    /**
     * Add and modify share AddGoodsAdressRequestEntity; only add parses a typed response, modify
     * returns BaseResponse.
     */
    @POST("/api/artUserController/addGoodsAddress")
    Observable<AddGoodsAdressResponseEntity> addGoodsAdresss(@Body AddGoodsAdressRequestEntity entity);

    @POST("/api/artUserController/modifyGoodsAddress")
    Observable<BaseResponse> modifyGoodsAdresss(@Body AddGoodsAdressRequestEntity entity);

    /**
     * Goods address list, requested with a plain BaseRequest body.
     */
    @POST("/api/artUserController/getGoodsAddressList")
    Observable<GetGoodsAdressResponseEntiy> getGoodsAdress(@Body BaseRequest entity);

    /**
     * Deletes one goods address described by DeleteGoodsAdressRequestEntity.
     */
    @POST("/api/artUserController/deleteGoodsAddress")
    Observable<BaseResponse> deleteGoodsAdress(@Body DeleteGoodsAdressRequestEntity entity);

    /**
     * Order list, sent as GetOrderListRequestEntity.
     */
    @POST("/api/artGoodsController/getOrderList")
    Observable<GetOrderListResponseEntity> getOrderList(@Body GetOrderListRequestEntity entity);

    /**
     * getOrderPay, getPayUrl and getShare all parse PayInfoResponse, so that class must hold the
     * fields all three need.
     */
    @POST("/api/artGoodsController/getOrderPay")
    Observable<PayInfoResponse> getOrderPay(@Body OrderPayRequestEntity entity);

    @POST("/api/artGoodsController/getPayUrl")
    Observable<PayInfoResponse> getPayUrl(@Body PayInfoRequestEntity entity);

    /**
     * Web variant of the post detail, parsed as WebPostDetailResponseEntity.
     */
    @POST("/api/artContentController/getWebPostDetial")
    Observable<WebPostDetailResponseEntity> getWebPostDetial(@Body PostDetailRequestEntity entity);

    /**
     * Share data is read through PayInfoResponse, the same class as the payment endpoints.
     */
    @POST("/api/artContentController/getShare")
    Observable<PayInfoResponse> getShare(@Body ShareRequestEntity entity);

    /**
     * Task home page, parsed as TaskHomePageResponseEntity.
     */
    @POST("/api/artTaskController/taskHomePage")
    Observable<TaskHomePageResponseEntity> getTaskHomePage(@Body TaskHomePageRequestEntity entity);

    /**
     * Posts to postForProduct and reads the result as ArtTaskForPostListResult.
     */
    @POST("/api/artTaskController/postForProduct")
    Observable<ArtTaskForPostListResult> postForProduct(@Body ProductTaskRequestEntity entity);

    /**
     * Posts to modifyUserMessage; only a BaseResponse comes back, so changed profile data is not
     * echoed.
     */
    @POST("/api/artUserController/modifyUserMessage")
    Observable<BaseResponse> modifyUserInfo(@Body ModifyUserInfoRequestEntity entity);

    /**
     * Posts to msgAdvice and returns BaseResponse.
     */
    @POST("/api/artUserController/msgAdvice")
    Observable<BaseResponse> commitAdvice(@Body CommitAdviceRequestEntity entity);
    /**
     *  品搜优选
     * @param entity
     * @return
     */
    @POST("/api/artTaskController/taskList")
    Observable<ArtGetTaskListResult> taskList(@Body TaskListRequestEntity entity);

    /**
     *  品搜优选-任务详情
     * @param entity
     * @return
     */
    @POST("/api/artTaskController/taskDetails")
    Observable<ArtTaskDetailsResult> taskDetails(@Body TaskDetailRequestEntity entity);

    /**
     * 品搜优选-我参与的
     * @param entity
     * @return
     */
    @POST("/api/artTaskController/taskParticipation")
    Observable<ArtParticipationTaskResult> taskParticipation(@Body OnlyPageRequestEntity entity);

    /**
     * 我收藏的任务
     * @param entity
     * @return
     */
    @POST("/api/artTaskController/taskCollected")
    Observable<ArtGetCollecteTaskListResult> taskCollected(@Body OnlyPageRequestEntity entity);
    /**
     * 任务收藏/取消收藏
     * @param entity
     * @return
     */
    @POST("/api/artTaskController/taskCollection")
    Observable<BaseResponse> taskCollection(@Body TaskCollectionRequestEntity entity);
    /**
     * 提交任务
     * @param entity
     * @return
     */
    @POST("/api/artTaskController/commitTask")
    Observable<BaseResponse> commitTask(@Body CommitTaskRequestEntity entity);
    /**
     * 任务参与
     * @param entity
     * @return
     */
    @POST("/api/artTaskController/taskApplication")
    Observable<BaseResponse> taskApplication(@Body TaskApplicationRequestEntity entity);

    /**
     * Invitation check, parsed as CheckInvitationResponseEntity.
     */
    @POST("/api/artUserController/checkInvitation")
    Observable<CheckInvitationResponseEntity> checkInvitation(@Body CheckInvitationRequestEntity entity);

    /**
     * Posts to setOrderStatusFinished and returns only BaseResponse.
     */
    @POST("/api/artGoodsController/setOrderStatusFinished")
    Observable<BaseResponse> confirmOrderFinished(@Body ConfirmOrderFinishedEntity entity);

}
