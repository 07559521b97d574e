/*
 * Wraps each backend call of the app in a static method that asks the RequestService singleton for
 * an Observable built from a request entity, pairs it with a path string, and hands both to
 * sendRequest. sendRequest builds a RequestSubscriber around the caller's tag, path and
 * RequestListener and registers it with the RequestController singleton under the key tag + path.
 * It then subscribes that subscriber with the work on the IO scheduler and results delivered on
 * the Android main thread. The class keeps no state of its own; the only shared state is the
 * controller's registry, which the two cancel methods at the end reach through the same tag and
 * tag + path keys.
 */
package com.dalsaza.whds.common.utils;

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
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.net.http.RequestListener;
import com.dalsaza.whds.net.http.retrofit.RequestController;
import com.dalsaza.whds.net.http.retrofit.RequestService;
import com.dalsaza.whds.net.http.retrofit.RequestSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;

/**
 * 请求封装 流程：1、创建一个RequestSubscriber 2、添加到请求控制，方便之后取消请求 3、发送给服务器
 */
public class RequestUtils {

    /**
     * Template that every wrapper below follows: take the Observable from the matching service
     * method, name the path, and pass tag, Observable, path and listener to sendRequest. In this
     * class the path string is not used to build the HTTP call, because the service method already
     * fixes the call; here it only reaches the subscriber and the cancel key. With tag "Login",
     * for example, the key becomes "Login/api/artUserController/getVerifyCode".
     */
    public static void getVerifyCode(String tag, GetVerifyCodeRequestEntity requestEntity, RequestListener listener) {
        // Getting the Observable does not subscribe to it in this method; subscription happens
        // only at the end of sendRequest, after the subscriber has been registered.
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getVerifyCode(requestEntity);
        String url = "/api/artUserController/getVerifyCode";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * The key for this call is tag + "/api/artContentController/getHomePageInfo", and that exact
     * string, leading slash included, is what cancleRequest must rebuild to cancel it.
     */
    public static void getHomePageInfo(String tag, HomeListRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getHomePageInfo(requestEntity);
        String url = "/api/artContentController/getHomePageInfo";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * The PostListOfDiscoverRequestEntity goes to the service unchanged, so any paging or filter
     * values are whatever the caller set on it before calling.
     */
    public static void getExpertListOfDiscover(String tag, PostListOfDiscoverRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getExpertListOfDiscover(requestEntity);
        String url = "/api/artContentController/getExpertListOfDiscover";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * This call is built from a RecommendPostRequestEntity, not the PostListOfDiscover entity that
     * getExpertListOfDiscover takes, so the two discover calls need different entities at the call
     * site.
     */
    public static void getPostListOfDiscover(String tag, RecommendPostRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getPostListOfDiscover(requestEntity);
        String url = "/api/artContentController/getPostListOfDiscover";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * getPostDetial and getWebPostDetial accept the same PostDetailRequestEntity but call
     * different service methods with different paths, so both can be in flight under one tag
     * without sharing a controller key.
     */
    public static void getPostDetial(String tag, PostDetailRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getPostDetial(requestEntity);
        String url = "/api/artContentController/getPostDetial";
        sendRequest(tag, observable, url, listener);
    }

    public static void getWebPostDetial(String tag, PostDetailRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getWebPostDetial(requestEntity);
        String url = "/api/artContentController/getWebPostDetial";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * Comment loading and comment sending use separate paths, so cancelling a list refresh with
     * cancleRequest does not touch the key of a comment submission that is still in flight.
     */
    public static void getCommentList(String tag, CommentListRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getCommentList(requestEntity);
        String url = "/api/artArticleCommentController/getCommentList";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * The listener passed here is the one the RequestSubscriber reports to, so the screen that
     * sends a comment gets the server's reply on the main thread.
     */
    public static void sendComment(String tag, SendCommentRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().sendComment(requestEntity);
        String url = "/api/artArticleCommentController/sendComment";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * The wrapper adds nothing to the MarkAttentionRequestEntity; everything the server receives
     * about this operation comes from the entity's own fields.
     */
    public static void operationOfMarkAttention(String tag, MarkAttentionRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().operationOfMarkAttention(requestEntity);
        String url = "/api/artUserController/operationOfMarkAttention";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * Like operationOfMarkAttention, this forwards the caller's entity as is and keys the request
     * under the artUserController operationOfCollecting path.
     */
    public static void operationOfCollecting(String tag, CollectingRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().operationOfCollecting(requestEntity);
        String url = "/api/artUserController/operationOfCollecting";
        sendRequest(tag, observable, url, listener);
    }

    public static void loginInByVerifyCode(String tag, LoginRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().loginIn(requestEntity);
        String url = "/api/artUserController/loginByPassword";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * Endpoints that need no caller data still get a freshly created BaseRequest, so the service
     * method always receives a non-null body object. The same holds for getGoodsAdress,
     * getMinsnsUserInfo, getGeekInfo, getIdentifyCardInfo, getWithdrawAccountDefaultInfo and
     * getBankCardList, which also take only a tag and a listener.
     */
    public static void getUserAccountInfo(String tag, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getUserAccountInfo(new BaseRequest());
        String url = "/api/artUserController/getUserAccountInfo";
        sendRequest(tag, observable, url, listener);
    }

    public static void getGoodsAdress(String tag, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getGoodsAdress(new BaseRequest());
        String url = "/api/artUserController/getGoodsAddressList";
        sendRequest(tag, observable, url, listener);
    }
    
    /**
     * The address to remove is identified only by what the DeleteGoodsAdressRequestEntity carries;
     * the key path is "/api/artUserController/deleteGoodsAddress".
     */
    public static void deleteGoodsAdress(String tag, DeleteGoodsAdressRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().deleteGoodsAdress(requestEntity);
        String url = "/api/artUserController/deleteGoodsAddress";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * addGoodsAdress and modifyGoodsAdress take the same AddGoodsAdressRequestEntity and differ
     * only in the service method they call (addGoodsAdresss or modifyGoodsAdresss) and in their
     * path, so the caller chooses the operation by choosing the wrapper.
     */
    public static void addGoodsAdress(String tag, AddGoodsAdressRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().addGoodsAdresss(requestEntity);
        String url = "/api/artUserController/addGoodsAddress";
        sendRequest(tag, observable, url, listener);
    }
    
    public static void modifyGoodsAdress(String tag, AddGoodsAdressRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().modifyGoodsAdresss(requestEntity);
        String url = "/api/artUserController/modifyGoodsAddress";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * This takes the generic OnlyPageRequestEntity, as do taskCollected, taskParticipation and
     * getDomainLabls. The entity type alone therefore does not identify the endpoint; the service
     * method called here does.
     */
    public static void getCollectionList(String tag, OnlyPageRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getCollectionlist(requestEntity);
        String url = "/api/artUserController/getCollectePostList";
        sendRequest(tag, observable, url, listener);
    }

    public static void getFansOrAttentionList(String tag, GetFansOrAttentionRequestEntiy requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getFansOrAttention(requestEntity);
        String url = "/api/artUserController/getFansOrAttentionList";
        sendRequest(tag, observable, url, listener);
    }

    public static void getNotifactionList(String tag, GetNotifactionListRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getNotifactionList(requestEntity);
        String url = "/api/artUserController/getNotifactionMessageNum";
        sendRequest(tag, observable, url, listener);
    }

    public static void getPostList(String tag, GetPostListRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getPostList(requestEntity);
        String url = "/api/artUserController/getPersonalInfo";
        sendRequest(tag, observable, url, listener);
    }

    public static void getMinsnsUserInfo(String tag, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getMinsnsUserInfo(new BaseRequest());
        String url = "/api/artUserController/getMinsnsInfo";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * A ModifyUserInfoRequestEntity is sent through the service's modifyUserInfo and keyed under
     * "/api/artUserController/modifyUserMessage" for cancellation.
     */
    public static void modifyUserInfo(String tag, ModifyUserInfoRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().modifyUserInfo(requestEntity);
        String url = "/api/artUserController/modifyUserMessage";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * Order listing and the two payment wrappers below all live under the artGoodsController
     * paths, but each has its own key, so they can be cancelled one by one.
     */
    public static void getOrderList(String tag, GetOrderListRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getOrderList(requestEntity);
        String url = "/api/artGoodsController/getOrderList";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * To cancel this call through cancleRequest, the path to pass is
     * "/api/artGoodsController/setOrderStatusFinished".
     */
    public static void confirmOrderFinished(String tag, ConfirmOrderFinishedEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().confirmOrderFinished(requestEntity);
        String url = "/api/artGoodsController/setOrderStatusFinished";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * getPayUrl and getOrderPay are separate calls with separate entities and keys; this one uses
     * a PayInfoRequestEntity.
     */
    public static void getPayUrl(String tag, PayInfoRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getPayUrl(requestEntity);
        String url = "/api/artGoodsController/getPayUrl";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * The WeChat login result reaches the listener like any other response. bandPhone, just below,
     * is a separate request the caller must start itself; nothing here chains the two.
     */
    public static void loginWithWX(String tag, LoginWithWXRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().loginWithWX(requestEntity);
        String url = "/api/artUserController/loginWithWX";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * A BandPhoneRequestEntity is keyed under "/api/artUserController/bandMobileNum";
     * cancleRequest needs that path, not one built from the method name.
     */
    public static void bandPhone(String tag, BandPhoneRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().bandPhone(requestEntity);
        String url = "/api/artUserController/bandMobileNum";
        sendRequest(tag, observable, url, listener);
    }

    public static void getOrderPay(String tag, OrderPayRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getOrderPay(requestEntity);
        String url = "/api/artGoodsController/getOrderPay";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * The ShareRequestEntity is passed through unchanged; the response type comes from the service
     * method, and this class only sees it as some BaseResponse.
     */
    public static void getShare(String tag, ShareRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getShare(requestEntity);
        String url = "/api/artContentController/getShare";
        sendRequest(tag, observable, url, listener);
    }
    
    /**
     * App configuration and the version check below are independent requests; starting both under
     * one tag gives two keys that cancleRequest can cancel separately.
     */
    public static void getAppConfig(String tag, GetAppConfigRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getAppConfig(requestEntity);
        String url = "/api/artUserController/getConfig";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * The CheckUpdateRequestEntity goes to the service's checkUpdate and is keyed under
     * "/api/artUserController/versionInfo".
     */
    public static void checkUpdate(String tag, CheckUpdateRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().checkUpdate(requestEntity);
        String url = "/api/artUserController/versionInfo";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * A feedback submission is keyed under "/api/artUserController/msgAdvice" for cancellation.
     */
    public static void commitAdvice(String tag, CommitAdviceRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().commitAdvice(requestEntity);
        String url = "/api/artUserController/msgAdvice";
        sendRequest(tag, observable, url, listener);
    }
    
    /**
     * The CheckInvitationRequestEntity is forwarded as is; whether the invitation is accepted is
     * decided from the response that reaches the listener.
     */
    public static void checkInvitation(String tag, CheckInvitationRequestEntity requestEntity, RequestListener listener) {
    	Observable<? extends BaseResponse> observable = RequestService.getInstance().checkInvitation(requestEntity);
        String url = "/api/artUserController/checkInvitation";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * Subscribing on Schedulers.io() keeps the network work off the caller's thread.
     * observeOn(AndroidSchedulers.mainThread()) delivers every result and error to the subscriber
     * on the UI thread, so listeners can update views directly. unsubscribeOn(Schedulers.io())
     * runs the teardown of a cancelled subscription on an IO thread instead of the thread that
     * cancels it.
     */
    private static void sendRequest(String tag, Observable<? extends BaseResponse> observable, String url, RequestListener listener) {
        RequestSubscriber subscriber = new RequestSubscriber(tag, url, listener);
        // The subscriber is registered before subscribe is called, so once the wrapper returns,
        // the key tag + url already points at the live subscriber, and a cancel issued right away
        // can find it. The object the controller holds is the same one that receives the events.
        RequestController.getInstance().addRequest(tag + url, subscriber);
        //@formatter:off
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        //@formatter:on
    }

    // ***********************接单界面 代码结构*************************/

    public static void taskList(String tag, TaskListRequestEntity requestEntity, RequestListener listener) {
        // Task-screen calls start here; apart from the listener, each one shares nothing with the
        // others except the static sendRequest path.
        Observable<? extends BaseResponse> observable = RequestService.getInstance().taskList(requestEntity);
        String url = "/api/artTaskController/taskList";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * taskCollected and taskParticipation both send an OnlyPageRequestEntity and differ only in
     * the service method and key path they use.
     */
    public static void taskCollected(String tag, OnlyPageRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().taskCollected(requestEntity);
        String url = "/api/artTaskController/taskCollected";
        sendRequest(tag, observable, url, listener);
    }

    public static void taskParticipation(String tag, OnlyPageRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().taskParticipation(requestEntity);
        String url = "/api/artTaskController/taskParticipation";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * The TaskDetailRequestEntity names the task to fetch; this wrapper only forwards it and keys
     * the call under "/api/artTaskController/taskDetails".
     */
    public static void taskDetails(String tag, TaskDetailRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().taskDetails(requestEntity);
        String url = "/api/artTaskController/taskDetails";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * taskCollection sends a TaskCollectionRequestEntity, while the similarly named taskCollected
     * above fetches a paged list with an OnlyPageRequestEntity; the two have different keys.
     */
    public static void taskCollection(String tag, TaskCollectionRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().taskCollection(requestEntity);
        String url = "/api/artTaskController/taskCollection";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * A ProductTaskRequestEntity is sent through the service's postForProduct and keyed under the
     * artTaskController postForProduct path.
     */
    public static void postForProduct(String tag, ProductTaskRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().postForProduct(requestEntity);
        String url = "/api/artTaskController/postForProduct";
        sendRequest(tag, observable, url, listener);
    }

    // ***********************个人中心 代码结构*************************/

    public static void applyToBeGeek(String tag, ApplyToGeekRequestEntity requestEntity, RequestListener listener) {
        // Personal-center calls start here; the geek application carries an
        // ApplyToGeekRequestEntity to the service's applyToBeGeek.
        Observable<? extends BaseResponse> observable = RequestService.getInstance().applyToBeGeek(requestEntity);
        String url = "/api/artUserController/applyToBeGeek";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * Domain labels are read through an artTaskController path but written by modifyDomainLabls
     * through an artUserController path, so reading and writing use different keys.
     */
    public static void getDomainLabls(String tag, OnlyPageRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getDomainLabls(requestEntity);
        String url = "/api/artTaskController/getdomainList";
        sendRequest(tag, observable, url, listener);
    }

    public static void modifyDomainLabls(String tag, ModifyDomainRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().modifyDomainLabls(requestEntity);
        String url = "/api/artUserController/modifyDomainlabel";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * Task submission uses a CommitTaskRequestEntity and its own key, separate from the
     * taskApplication call below.
     */
    public static void commitTask(String tag, CommitTaskRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().commitTask(requestEntity);
        String url = "/api/artTaskController/commitTask";
        sendRequest(tag, observable, url, listener);
    }

    public static void getGeekInfo(String tag, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getGeekInfo(new BaseRequest());
        String url = "/api/artUserController/getGeekDetail";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * A TaskApplicationRequestEntity is forwarded unchanged and keyed under
     * "/api/artTaskController/taskApplication".
     */
    public static void taskApplication(String tag, TaskApplicationRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().taskApplication(requestEntity);
        String url = "/api/artTaskController/taskApplication";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * Identity-card reading, modifying and adding all go through artPresentController paths, each
     * under its own key.
     */
    public static void getIdentifyCardInfo(String tag, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getIdentifyCardInfo(new BaseRequest());
        String url = "/api/artPresentController/getDocument";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * modifyIdentifyCardInfo and addIdentifyCardInfo take the same
     * ModifyIdentifyCardInfoRequestEntity, so the caller selects add or modify only by which
     * wrapper it calls.
     */
    public static void modifyIdentifyCardInfo(String tag, ModifyIdentifyCardInfoRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().modifyIdentifyCardInfo(requestEntity);
        String url = "/api/artPresentController/modifyDocument";
        sendRequest(tag, observable, url, listener);
    }

    public static void addIdentifyCardInfo(String tag, ModifyIdentifyCardInfoRequestEntity requestEntity, RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().addIdentifyCardInfo(requestEntity);
        String url = "/api/artPresentController/addDocument";
        sendRequest(tag, observable, url, listener);
    }
    
    /**
     * The default withdrawal account is fetched with an empty BaseRequest, as the method takes no
     * entity; withdraw below then sends a WithDrawRequestEntity.
     */
    public static void getWithdrawAccountDefaultInfo(String tag,RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getWithdrawInfo(new BaseRequest());
        String url = "/api/artPresentController/defaultPresent";
        sendRequest(tag, observable, url, listener);
    }
    
    /**
     * The withdrawal is keyed under "/api/artPresentController/present"; the outcome reaches the
     * listener on the main thread.
     */
    public static void withdraw(String tag,WithDrawRequestEntity requestEntity,RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().withdraw(requestEntity);
        String url = "/api/artPresentController/present";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * A GetBankCardMsgRequestEntity goes through the service's getBankCardMsg; the key path is the
     * string written on the next line.
     */
    public static void getBankCardInfo(String tag,GetBankCardMsgRequestEntity requestEntity,RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getBankCardMsg(requestEntity);
        String url = "/api/artPresentController/getBnakName";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * The bank card list takes no caller data, so the method builds an empty BaseRequest itself.
     */
    public static void getBankCardList(String tag,RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getBankCardList(new BaseRequest());
        String url = "/api/artPresentController/getBankcard";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * Binding a card sends a BandBankCardRequestEntity, which is imported from the entity package
     * rather than the request package used by the other entities.
     */
    public static void bandBankCard(String tag,BandBankCardRequestEntity requestEntity,RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().bandBankCard(requestEntity);
        String url = "/api/artPresentController/addBankcard";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * An UnBandBankCardRequestEntity goes through the service's unbandBankCard; the key is tag
     * followed by the path string on the line below, exactly as written.
     */
    public static void unbandBankCard(String tag,UnBandBankCardRequestEntity requestEntity,RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().unbandBankCard(requestEntity);
        String url = "api/artPresentController/deleteBank";
        sendRequest(tag, observable, url, listener);
    }

    /**
     * A TaskHomePageRequestEntity goes through the service's getTaskHomePage, and the result
     * reaches the listener through sendRequest like every other call.
     */
    public static void getTaskHomePage(String tag,TaskHomePageRequestEntity requestEntity,RequestListener listener) {
        Observable<? extends BaseResponse> observable = RequestService.getInstance().getTaskHomePage(requestEntity);
        String url = "api/artPresentController/deleteBank";
        sendRequest(tag, observable, url, listener);
    }


    /**
     * Only the tag is handed to the controller; which registered tag + url entries are affected is
     * decided inside RequestController.
     */
    public static void cancleRelativeRequest(String tag) {
        RequestController.getInstance().removeAllRelativeRequest(tag);
    }

    /**
     * The key is rebuilt by the same tag + url concatenation as sendRequest, so url must match the
     * wrapper's path string character for character. For example, ("Home",
     * "/api/artContentController/getHomePageInfo") targets
     * "Home/api/artContentController/getHomePageInfo".
     */
    public static void cancleRequest(String tag, String url) {
        RequestController.getInstance().removeRequest(tag + url);
    }

}
