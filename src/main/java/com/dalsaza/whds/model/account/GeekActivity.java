/*
 * Screen where a user gets geek certification by authorizing a Sina account through UMShareAPI and
 * picks domain labels. requestData fetches the geek detail, and onHttpRequestSuccess routes each
 * reply by its API path to refresh the auth card, the label grid and the invite-code entry. The
 * label editor needs the full domain list, so the first openLabelEditor call only fetches it, and
 * the reply then reopens the editor. Later calls reuse one dialog whose adapter shares the
 * domainLables entries. A successful apply sets hasApplied, shows the returned auth info and opens
 * the editor, while canAuthSina, set by showSinaAuth, gates re-authorization clicks.
 */
package com.dalsaza.whds.model.account;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DialogUtils;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.common.view.CheckInvitationDialog;
import com.dalsaza.whds.common.view.ReloadWHGridView;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.AuthenticationMessage;
import com.dalsaza.whds.entity.MarsterFieldEntity;
import com.dalsaza.whds.entity.request.ApplyToGeekRequestEntity;
import com.dalsaza.whds.entity.request.ModifyDomainRequestEntity;
import com.dalsaza.whds.entity.request.OnlyPageRequestEntity;
import com.dalsaza.whds.entity.response.AppToGeekResponseEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.GetDomainLableListResponseEntity;
import com.dalsaza.whds.entity.response.GetGeekInfoResponseEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.model.guide.GuideHelper;
import com.dalsaza.whds.model.guide.SingleGuideDialog;
import com.dalsaza.whds.net.http.HttpContext;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 大神认证页面
 */
public class GeekActivity extends BaseActivity {

    @Bind(value = R.id.tv_geek_sinaauthlay)
    TextView mSinaAuthLay;// 新浪认证

    @Bind(value = R.id.iv_geek_sinauseriocn)
    ImageView mSinaUserIcon;// 新浪用户头像

    @Bind(value = R.id.tv_geek_sinaname)
    TextView mSinaUserName;// 新浪用户名字

    @Bind(value = R.id.tv_geeksinauserlink)
    TextView mSinaUserLink;// 新浪用户个人主页

    @Bind(value = R.id.gv_geek_labs)
    ReloadWHGridView mLablsGV;// 用户领域标签列表

    @Bind(value = R.id.rl_geek_plateformmsglay)
    RelativeLayout sinaPlateFormMsgLay;//新浪认证信息布局

    @Bind(value = R.id.ll_geek_sinafailurereasonlay)
    LinearLayout failureureReasonLay;//新浪审核未通过的提示

    @Bind(value = R.id.tv_geek_authplatefalurereason)
    TextView sinaFailureReason;//审核不通过的原因

    @Bind(value = R.id.tv_geek_sinaauthstatus)
    ImageView authStatus;//认证的状态
    @Bind(value = R.id.tv_activitygeek_checknvitationcode)
    TextView checkGeekCodeTV;
    @Bind(value = R.id.ll_geek_domianlabledefaultlay)
    LinearLayout domainLableLay;
    @Bind(value = R.id.tv_geek_reauthtips)
    TextView reAuthTips;
    @Bind(value = R.id.btn_geek_addlables)
    Button addLablesBtn;

    /**
     * Holds the user's current labels shown in the grid; openLabelEditor treats exactly these
     * items as the checked ones.
     */
    private LabelGridAdapter labelAdapter;
    private RecyclerView labelListView;
    /**
     * Built once by openLabelEditor and kept; null means the editor has not been built yet.
     */
    Dialog labelDialog;
    private TextView commitTV;
    /**
     * Created together with labelDialog over domainLables. The modify-label reply branch reads its
     * checked entries.
     */
    DomainLabelDialogAdapter dialogAdapter;
    /**
     * Null until the first getdomainList reply arrives. After that it is never null, and holds an
     * empty list when the server sent none.
     */
    private List<MarsterFieldEntity> domainLables;
    /**
     * Assigned only when startSinaAuth runs; onActivityResult forwards results to it.
     */
    private UMShareAPI shareAPI;

    private boolean hasApplied = false;//是否提交过申请！
    /**
     * Starts true so a first authorization is allowed. showSinaAuth turns it off for pending and
     * passed states and back on for a rejected one.
     */
    private boolean canAuthSina = true;//是否可以认证了！
    /**
     * True until the first domain-label list arrives. While true, domainLables is still null and
     * openLabelEditor fetches the list instead of opening the editor.
     */
    private boolean firstLoad = true;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_geek);
    }

    @Override
    public void initView() {
        enableTrackingWithName("123");
        setBackTitle("达人认证");
        // The grid starts empty. The getGeekDetail reply fills it through showDomainLabels.
        labelAdapter = new LabelGridAdapter(getActivity(), new ArrayList<MarsterFieldEntity>());
        mLablsGV.setAdapter(labelAdapter);
        reAuthTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @Override
    public void bindListeners() {
        bindDebouncedIdClicks(new int[]{R.id.btn_geek_addlables, R.id.rl_geek_sinaplatemsglay, R.id.tv_activitygeek_checknvitationcode});
        mLablsGV.setOnItemClickListener(new GeekItemClickListener(this));
    }

    @Override
    public void requestData() {
        // When checkNetwork fails, no request is sent and the views keep their layout defaults.
        if (checkNetwork()) {
            RequestUtils.getGeekInfo(getRequestTag(), this);
        }
    }

    /**
     * Shows the loading view and asks for page 0 with itemCount 100 of all domain labels. The
     * reply is handled in the getdomainList branch, and onHttpRequestComplete hides the loading
     * view. openLabelEditor calls this only while domainLables is still null.
     */
    private void loadDomainLabels() {
        if (checkNetwork()) {
            showLoading(true);
            OnlyPageRequestEntity requestEntity = new OnlyPageRequestEntity();
            requestEntity.pageOption.itemCount = 100;
            requestEntity.pageOption.pageNum = 0;
            RequestUtils.getDomainLabls(getRequestTag(), requestEntity, this);
        }
    }

    @Override
    public void initOthers() {

    }

    /**
     * Reached through the debouncing listener set on tv_geek_lableadd by the view binder; it
     * behaves the same as the add-labels button.
     */
    @OnClick(R.id.tv_geek_lableadd)
    void layAddLable() {
        openLabelEditor();
    }

    @Override
    public void onViewClick(int viewId) {
        // The ids are the ones registered in bindListeners().
        switch (viewId) {
            case R.id.btn_geek_addlables:
                EventTracker.onEvent(getActivity(), "1240001");
                openLabelEditor();
                break;
            case R.id.rl_geek_sinaplatemsglay://点击重认证
                // Re-authorization runs only while canAuthSina is true. For a pending or passed
                // status the tap does nothing.
                if (canAuthSina) {
                    EventTracker.onEvent(getActivity(), "1240003");
                    startSinaAuth(SHARE_MEDIA.SINA);
                }
                break;
            case R.id.tv_activitygeek_checknvitationcode:
                showInvitationDialog();
                break;
        }
    }

    /**
     * Logs a different tracking event for geeks and non-geeks. It then opens the invitation dialog
     * with the entry's current text, either "加入经纪公司" or "已有邀请码？" as set by updateInviteCodeView.
     * InvitationCheckListener receives the result.
     */
    private void showInvitationDialog() {
        if(UserStatus.isGeek(getActivity())) {
            EventTracker.onEvent(getActivity(), "1240005");
        } else {
            EventTracker.onEvent(getActivity(), "1240004");
        }
            CheckInvitationDialog.create(getActivity(), checkGeekCodeTV.getText().toString(), "关闭").setResultListener(new InvitationCheckListener(this)).show();
    }

    private void startSinaAuth(SHARE_MEDIA shareMedia) {
        // The instance is kept in a field so that onActivityResult can hand the OAuth result back
        // to it.
        shareAPI = UMShareAPI.get(this);
        shareAPI.doOauthVerify(activity, shareMedia, new ShareAuthListener(this));
    }

    /**
     * Builds the apply request from the OAuth result map; Map.get yields null for any absent key,
     * so a missing token is sent as null. The platform type is the same code that refreshAuthList
     * matches to pick the Sina entry. The method is package-private, so classes in this package
     * can call it.
     */
    void submitSinaAuth(Map<String, String> authorInfo) {
        ApplyToGeekRequestEntity requestEntity = new ApplyToGeekRequestEntity();
        requestEntity.artAuthinfo.setAccessToken(authorInfo.get("access_token"));
        requestEntity.artAuthinfo.setRefreshToken(authorInfo.get("refresh_token"));
        requestEntity.artAuthinfo.setUid(authorInfo.get("uid"));
        //新浪平台认证设置入参
        requestEntity.artAuthinfo.setPlatformType("dzsd4029100100190001");
        RequestUtils.applyToBeGeek(getRequestTag(), requestEntity, this);
    }

    /**
     * Casts the reply to BaseResponse, and only status 1 counts as success. Any other status, e.g.
     * 0, shows the server's error in a toast and returns false, so onHttpRequestSuccess then
     * updates nothing.
     */
    private boolean isResponseOk(HttpContext ctx) {
        boolean isOk = false;
        BaseResponse resp = (BaseResponse) ctx.getResponseObject();
        if (resp.status == 1) {
            isOk = true;
        } else {
            ToastUtils.show(getActivity(), resp.getError());
        }
        return isOk;
    }


    @Override
    public void onHttpRequestSuccess(String callerId, HttpContext ctx) {
        super.onHttpRequestSuccess(callerId, ctx);
        if (isResponseOk(ctx)) {
            if ("/api/artUserController/applyToBeGeek".equals(callerId)) {
                //处理申请达人的提交操作
                if (ctx.getResponseObject() != null) {
                    AppToGeekResponseEntity petitionResponse = (AppToGeekResponseEntity) ctx.getResponseObject();
                    AuthenticationMessage currentAuthInfo = petitionResponse.getArtUserAuthentication();
                    if(currentAuthInfo != null) {
                        // Set before openLabelEditor so a later label save can show the
                        // submit-success prompt.
                        hasApplied = true;
                        showSinaAuth(currentAuthInfo);
                        openLabelEditor();
                    } else {
                        ToastUtils.show(getActivity(),"返回认证信息有误");
                    }
                }
            } else if ("/api/artUserController/modifyDomainlabel".equals(callerId)) {
                //处理修改领域标签的返回操作,成功的情况下进行操作
                Logger.getMainLogger().error("MODIFY_DOMIANLABLES");
                // dialogAdapter exists only after openLabelEditor has built the editor dialog. This
                // branch relies on the modify request coming from that dialog.
                List<MarsterFieldEntity> selectedDomains = dialogAdapter.getCheckedEntities();
                // The grid is refreshed from the selection checked in the editor, not from data
                // returned by the server.
                showDomainLabels(selectedDomains);

            } else if ("/api/artUserController/getGeekDetail".equals(callerId)) {
                // A detail reply refreshes labels, the auth card and the invite entry, then offers
                // the Sina guide anchored on the authorize entry.
                Logger.getMainLogger().error("GETGEEKINFO");
                //处理获取达人的相关信息之后的返回值处理操作
                GetGeekInfoResponseEntity geekInfo = (GetGeekInfoResponseEntity) ctx.getResponseObject();
                //显示用户相关的领域标签
                showDomainLabels(geekInfo.getArtMasterField());
                //刷新用户认证list
                refreshAuthList(geekInfo.getArtUserAuthentication());

                updateInviteCodeView(geekInfo.getWhetherPeople(),geekInfo.isCompanyFlag());

                //显示认证指引
                showSinaGuide(mSinaAuthLay);
            } else if ("/api/artTaskController/getdomainList".equals(callerId)) {
                //获取相关领域下的所有领域标签
                GetDomainLableListResponseEntity responseEntity = (GetDomainLableListResponseEntity) ctx.getResponseObject();
                // A null list is replaced with an empty one so the size checks in openLabelEditor
                // can run.
                domainLables = responseEntity.getArtMasterField();
                if (domainLables == null) {
                    domainLables = new ArrayList<>();
                }
                // This is the reply to the fetch that openLabelEditor started, so the editor is
                // reopened now that the list exists. Because firstLoad stays false afterwards,
                // this reopening happens only once.
                if(firstLoad) {
                    firstLoad = false;
                    openLabelEditor();
                }
            }
        }
    }

    /**
     * When the server reports that user type code and the local check says the user is not a geek
     * yet, the stored user info is rewritten with that type. Example: type matches and companyFlag
     * is true, so the entry is hidden; type matches and the flag is false, so it reads "加入经纪公司";
     * any other type, so it reads "已有邀请码？".
     */
    void updateInviteCodeView (String userType,boolean companyFlag){
        //将性质刷新状态保持
        if (!UserStatus.isGeek(getActivity()) && "dzsd4029100100020002".equals(userType)) {
            ArtUserInfo userInfo = PrefsStore.loadUserInfo(getActivity());
            userInfo.setUserType("dzsd4029100100020002");
            PrefsStore.saveUserInfo(getActivity(), userInfo);
        }
        if ("dzsd4029100100020002".equals(userType)) {
            if(companyFlag) {
                checkGeekCodeTV.setVisibility(View.GONE);
            } else {
                checkGeekCodeTV.setText("加入经纪公司");
                checkGeekCodeTV.setVisibility(View.VISIBLE);
            }
        } else {
           checkGeekCodeTV.setText("已有邀请码？");
            checkGeekCodeTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHttpRequestFailed(String callerId, HttpContext ctx, Throwable error) {
        super.onHttpRequestFailed(callerId, ctx, error);
        // Only logs the caller path and error here; the loading view is hidden in
        // onHttpRequestComplete.
        Logger.getMainLogger().error(callerId + " " + error.toString());
    }

    @Override
    public void onHttpRequestComplete(String callerId, HttpContext ctx) {
        super.onHttpRequestComplete(callerId, ctx);
        // Runs after both success and failure, so the loading shown in loadDomainLabels is always
        // dismissed.
        dismissLoading();
    }

    /**
     * A null or empty list changes nothing and leaves the authorize entry as laid out. Only
     * entries with the Sina platform code reach showSinaAuth. If several match, each overwrites
     * the card, so the last one is shown.
     */
    private void refreshAuthList(List<AuthenticationMessage> authenticationMessages) {
        if (authenticationMessages != null && authenticationMessages.size() != 0) {
            for (int i = 0; i < authenticationMessages.size(); i++) {
                AuthenticationMessage currentMsg = authenticationMessages.get(i);
                switch (currentMsg.getAuthenticationPlatform()) {
                    case "dzsd4029100100190001":
                        showSinaAuth(currentMsg);
                        break;
                }
            }
        }
    }

    /**
     * Swaps the authorize entry for the account card, with a circle-cropped avatar that falls back
     * to the default head drawable. The status code then picks the badge, whether the failure
     * reason and re-auth hint show, and canAuthSina.
     */
    private void showSinaAuth(AuthenticationMessage currentAuthInfo) {
        mSinaAuthLay.setVisibility(View.GONE);
        sinaPlateFormMsgLay.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(getActivity(), mSinaUserIcon, currentAuthInfo.getAuthenticationHead(), R.drawable.bg_touxiangcircledefault, ImageStyleType.CropCircle);
        mSinaUserName.setText(currentAuthInfo.getNickName());
        mSinaUserLink.setText("个人主页：" + currentAuthInfo.getPersonalHomepage());
        switch (currentAuthInfo.getAuthenticationStats()) {
            case "dzsd4029100100240001": //审核中
                canAuthSina = false;
                authStatus.setBackgroundResource(R.drawable.icon_daishenhe);
                failureureReasonLay.setVisibility(View.GONE);
                reAuthTips.setVisibility(View.GONE);
                break;
            case "dzsd4029100100240002": //审核通过
                canAuthSina = false;
                authStatus.setBackgroundResource(R.drawable.icon_renzhengchenggong);
                failureureReasonLay.setVisibility(View.GONE);
                reAuthTips.setVisibility(View.GONE);
                break;
            case "dzsd4029100100240003"://未通过
                canAuthSina = true;
                reAuthTips.setVisibility(View.VISIBLE);
                authStatus.setBackgroundResource(R.drawable.icon_renzhengshibai);
                failureureReasonLay.setVisibility(View.VISIBLE);
                sinaFailureReason.setText(currentAuthInfo.getCertificationFailureReason());
                break;
            // An unknown status restores the plain authorize entry and leaves canAuthSina
            // unchanged.
            default: //默认显示
                mSinaAuthLay.setVisibility(View.VISIBLE);
                sinaPlateFormMsgLay.setVisibility(View.GONE);
                reAuthTips.setVisibility(View.GONE);
                break;
        }
    }

    final void openLabelEditor() {
        //第一次点击，或者没有领域标签下的数据，则进行领域标签下展示所有领域信息
        if (firstLoad || domainLables.size() <= 0) {
            if(domainLables == null) {
                loadDomainLabels();
            } else {
                ToastUtils.show(getActivity(),"领域标签配置为空");
            }

        } else {
            //非第一次点击 或有领域标签的列表则 弹出对话框列表，供编辑所用
            //获取已经选中的领域标签列表，保证领域标签的数据
            List<MarsterFieldEntity> checkedFields = labelAdapter.getItems();
            //将没有的领域标签，设置为不选中的状态
            if (checkedFields == null) {
                checkedFields = new ArrayList<>();
            }
            //数据处理的逻辑,将选中的Entity返回给对应的标签
            for (int i = 0; i < domainLables.size(); i++) {
                MarsterFieldEntity domainField = domainLables.get(i);
                domainField.setChecked(false);
                for (int j = 0; j < checkedFields.size(); j++) {
                    MarsterFieldEntity checkedField = checkedFields.get(j);
                    if (domainField.getFieldCode().equals(checkedField.getFieldCode())) {
                        domainField.setChecked(true);
                    }
                }
            }

            // The dialog is built on the first call and kept. Later calls take the else branch to
            // refresh and show it.
            if (labelDialog == null) {
                View dialogLayout = View.inflate(getActivity(), R.layout.dialog_lable, null);

                labelListView = dialogLayout.findViewById(R.id.rv_dialoglable_lablelist);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                labelListView.setLayoutManager(layoutManager);

                commitTV = dialogLayout.findViewById(R.id.tv_dialoglable_commit);
                TextView selectedCountTV = dialogLayout.findViewById(R.id.tv_dialoglable_selectedcount);
                // The adapter shares the domainLables entries, so the checked flags set above are
                // exactly what it displays.
                dialogAdapter = new DomainLabelDialogAdapter(getActivity(), domainLables);
                labelListView.setAdapter(dialogAdapter);
                // The count text is formatted from the flags set just above.
                selectedCountTV.setText(String.format(getResources().getString(R.string.string_geek_dialoglable_count), dialogAdapter.getCheckedCount()));


                // With throttleFirst, the first tap on commit passes and further taps within 1000
                // ms are dropped, so a double tap saves once.
                RxView.clicks(commitTV)
                        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                        .subscribe(new SaveFinishedAction(this));

                // The item click listener receives selectedCountTV so it can keep the count text
                // in step with the selection.
                dialogAdapter.setOnItemClickListener(new FieldSelectListener(this, selectedCountTV));

                labelDialog = DialogUtils.createDialog(getActivity(), dialogLayout, true);
                labelDialog.setOnDismissListener(new GeekDialogDismissListener(this));

            } else {
                // The checked flags were changed in place above, so the adapter must be told to
                // redraw before the dialog is shown again.
                dialogAdapter.notifyDataSetChanged();
                labelDialog.show();
            }
        }
    }

    /**
     * Sends the chosen ids; the reply is handled in the modifyDomainlabel branch. The
     * success-guide check runs right away, without waiting for that reply.
     */
    void modifyDomainLabels(List<String> domainIds) {
        ModifyDomainRequestEntity requestEntity = new ModifyDomainRequestEntity();
        requestEntity.setDomainLabel(domainIds);
        RequestUtils.modifyDomainLabls(getRequestTag(), requestEntity, this);
        showApplySuccessGuide();
    }

    private void showDomainLabels(List<MarsterFieldEntity> fieldEntitys) {
        // The list is stored even when it is null, which is why openLabelEditor substitutes an
        // empty list for a null getItems().
        labelAdapter.setItems(fieldEntitys);
        // Example: one or more labels show the grid and the add button and hide the placeholder;
        // null or zero labels do the reverse.
        if (fieldEntitys != null && fieldEntitys.size() > 0) {
            domainLableLay.setVisibility(View.GONE);
            mLablsGV.setVisibility(View.VISIBLE);
            addLablesBtn.setVisibility(View.VISIBLE);
        } else { //显示空的数据
            domainLableLay.setVisibility(View.VISIBLE);
            mLablsGV.setVisibility(View.GONE);
            addLablesBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so the OAuth flow started in startSinaAuth can finish
        // and call ShareAuthListener. Without a flow started by this screen (none yet, or it was
        // recreated meanwhile) there is nothing to pass it to.
        if (shareAPI != null) {
            shareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 显示新浪指引
     *
     * @param sinaAuthLay
     */
    private void showSinaGuide(View sinaAuthLay) {
        // Only non-geeks get the guide, and only when GuideHelper.shouldShow allows the key. It
        // points at the given view, here the Sina authorize entry.
        if(!UserStatus.isGeek(getActivity())) {
            if (GuideHelper.shouldShow(this, "guide_arrow_geek_sina")) {
                GuideHelper helper = new GuideHelper(this, "guide_arrow_geek_sina").addTarget(sinaAuthLay, 1);
                helper.show();
            }
        }
    }

    /**
     * 显示申请达人成功后的信息提示
     */
    final void showApplySuccessGuide() {
        // Nothing happens unless an apply reply succeeded in this screen instance and the guide
        // key is still allowed.
        if(hasApplied && SingleGuideDialog.shouldShow(this, "guide_card_geek")) {
            SingleGuideDialog cardGuideDialog =  new SingleGuideDialog(this, "guide_card_geek");
            cardGuideDialog.setPicBackground(R.drawable.pic_tjcg)
                    .setTitleText("提交成功！")
                    .setContentText("恭喜您已经提交了达人认证，我们的工作人员将在2个工作日内对您的信息进行审核，审核通过后您可以在发现——任务中接受各类任务。");
        }
    }
}
