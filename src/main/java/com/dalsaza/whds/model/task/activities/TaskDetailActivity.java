/*
 * Shows one task's detail, starting from the ArtTask passed in the intent and then replacing it
 * with the server's copy. loadData sends a request keyed by the task code, and
 * onHttpRequestComplete either fills the views through bindTask or disables the follow-up actions.
 * bindTask also lets TaskHelper.updateTaskButton put an Integer tag on the option button, and
 * handleOptionClick later switches on that tag to apply, open the related post or open the content
 * upload screen. The task field, postId and the tags on the option and question views are the
 * state these steps share. Event-bus messages about login or upload success reload the detail.
 */
package com.dalsaza.whds.model.task.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.SpanTextBuilder;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.config.constants.IntConstant;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.TaskDetailRequestEntity;
import com.dalsaza.whds.entity.response.ArtTaskDetailsResult;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.model.base.CommonWebViewActivity;
import com.dalsaza.whds.model.guide.GuideHelper;
import com.dalsaza.whds.model.guide.SingleGuideDialog;
import com.dalsaza.whds.model.loginandregist.LoginModel;
import com.dalsaza.whds.model.task.TaskController;
import com.dalsaza.whds.model.task.TaskRoutes;
import com.dalsaza.whds.net.http.HttpContext;
import com.squareup.otto.Subscribe;

import pay.EventSubscriber;
import app.postaction.PostActionEvent;
import app.task.TaskHelper;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseActivity implements EventSubscriber, RefreshLay.RefreshListener {

  /**
   * Intent extra key under which the launching screen passes the ArtTask; initView is the only
   * place it is read.
   */
  private static final String KEY_TASK = "task_obj";
  /**
   * Set once in initView from the intent's task and not updated by later responses, so the
   * tracking ids chosen in onViewClick and reloadData follow the launching task's type.
   */
  boolean isSaleTask;
  /**
   * Its tag holds the common-questions URL from the last successful response, which onViewClick
   * reads when opening the web view.
   */
  @Bind(R.id.iv_task_detail_question)
  ImageView mIvTaskQuestion;
  @Bind(R.id.tv_task_detail_taskcode)
  TextView mTvTaskCode;
  @Bind(R.id.tv_task_detail_tasktitle)
  TextView mTvTaskTitle;
  @Bind(R.id.tv_task_detail_resttime)
  TextView mTvTaskRestTime;
  @Bind(R.id.tv_task_detail_typename)
  TextView mTvTaskTypeName;
  @Bind(R.id.tv_task_detail_starttime)
  TextView mTvTaskStartTime;
  @Bind(R.id.iv_task_detail_usericon)
  ImageView mIvIcon;
  @Bind(R.id.tv_task_detail_username)
  TextView mTvUsername;
  @Bind(R.id.iv_task_product_pic)
  ImageView mIvProductPic;
  @Bind(R.id.tv_product_title)
  TextView mTvProductName;
  @Bind(R.id.tv_product_price)
  TextView mTvProductPrice;
  @Bind(R.id.tv_product_count)
  TextView mTvProductCount;
  @Bind(R.id.tv_task_detail_singlecommision)
  TextView mTvSingleCommision;
  @Bind(R.id.tv_task_detail_collectiontype)
  TextView mTvTaskCollectionType;
  @Bind(R.id.tv_task_detail_taskdescription)
  TextView mTvTaskDescription;
  @Bind(R.id.tv_task_detail_partakenumber)
  TextView mTvTaskPartakeNumber;
  @Bind(R.id.view_start)
  View mViewStart;
  @Bind(R.id.view_end)
  View mViewEnd;
  @Bind(R.id.srl_taskdetail_refresh)
  RefreshLay mRefreshLay;
  /**
   * Its Integer tag selects the branch taken in handleOptionClick; its enabled flag picks the
   * colours at the end of bindTask.
   */
  @Bind(R.id.btn_option)
  Button mBtnTaskOption;
  @Bind(R.id.ib_activitytaskdetail_call)
  ImageButton mCallIB;

  /**
   * Starts as the intent's task, or an empty ArtTask when none was passed, and is replaced by each
   * successful response's task, so clicks act on the latest server data.
   */
  ArtTask task;
  /**
   * Related post id from the last successful response, used by option tag 3; null until one
   * arrives.
   */
  String postId;

  @Override
  public void setLayout() {
    setContentView(R.layout.activity_task_detail);
  }

  /**
   * Must run before loadData, because loadData reads the task code from the task set here.
   */
  @Override
  public void initView() {
    enableTrackingWithName("117");
    EventBusHelper.register(this);
    task = (ArtTask) getIntent().getSerializableExtra(KEY_TASK);
    getCustomTitleBar().setSideIcon(2, R.drawable.task_detail_collect_selector, 1);
    setBackTitle("任务详情");
    if (task == null) {
      task = new ArtTask();
    }
    // The comparison is written constant-first so a null task type yields false rather than
    // throwing.
    isSaleTask = "dzsd4029100100230002".equals(task.getTaskType());// 任务类型

  }

  @Override
  public void bindListeners() {
    // Every id handled in onViewClick has to be listed here.
    bindDebouncedIdClicks(new int[] { R.id.task_detail_product, R.id.btn_option, R.id.base_right, R.id.iv_task_detail_question, R.id.ib_activitytaskdetail_call });
    mRefreshLay.setRefreshListener(this);
  }

  @Override
  public void requestData() {
    loadData();
  }

  /**
   * Without a network it shows the no-network view and sends nothing; otherwise the result arrives
   * in onHttpRequestComplete.
   */
  public void loadData() {
    if (checkNetwork()) {
      TaskDetailRequestEntity requestEntity = new TaskDetailRequestEntity();
      requestEntity.taskCode = task.getTaskCode();
      RequestUtils.taskDetails(getRequestTag(), requestEntity, this);
    } else {
      showNoNetworkView(true);
    }
  }

  @Override
  public void onHttpRequestBegin(String tag) {
    showLoading(true);
  }

  /**
   * Status 1 counts as success; any other status disables actions and shows the server's error
   * text.
   */
  @Override
  public void onHttpRequestComplete(String tag, HttpContext httpContext) {
    // A failed request carries a plain BaseResponse, which is treated as no result.
    Object response = httpContext.getResponseObject();
    ArtTaskDetailsResult result = response instanceof ArtTaskDetailsResult ? (ArtTaskDetailsResult) response : null;
    if (result != null) {
      if (result.status == 1) {
        postId = result.relPostId;
        bindTask(result.artTask);
        mIvTaskQuestion.setTag(result.commonQustion);
        // The displayed task becomes the stored task only after bindTask, so the next request and
        // every click use the refreshed code and goods info.
        task = result.artTask;
      } else {
        disableActions();
        ToastUtils.show(getActivity(), result.getError());
      }
    } else {
      disableActions();
    }
    // The refresh, loading and exception views are cleared on every path, including failures.
    mRefreshLay.finishRefresh();
    dismissLoading();
    hideExceptionView();
  }

  /**
   * Only the question icon, the collect icon and the product area are disabled; the option button
   * keeps its earlier state.
   */
  private void disableActions() {
    mIvTaskQuestion.setEnabled(false);
    findViewById(R.id.base_right).setEnabled(false);
    findViewById(R.id.task_detail_product).setEnabled(false);
  }

  @Override
  public void initOthers() {

  }

  @Override
  public void onViewClick(int id) {
    switch (id) {
    case R.id.ib_activitytaskdetail_call:
      showCallDialog();
      break;
    case R.id.iv_task_detail_question:// 问题
      Bundle bundle = new Bundle();
      bundle.putString("url", (String) mIvTaskQuestion.getTag());
      bundle.putInt("paramsurltype", IntConstant.WEBVIEWURL_TYPE_SHOWTITLE);
      bundle.putString("webTitleName", "常见问题");
      ActivityLauncher.startActivityWithBundle(this, CommonWebViewActivity.class, bundle);
      break;
    case R.id.task_detail_product:// 商品详情
      if (isSaleTask) {// 销售
        EventTracker.onEvent(getActivity(), "1200001");
      } else {// 内容
        EventTracker.onEvent(getActivity(), "1170002");
      }
      TaskController taskController = new TaskController(getActivity(), TaskRoutes.TASK_PRODUCT_DETAIL);
      // The product's detail URL is handed to a TaskController routed to the product detail screen
      // and posted on the CenterBus.
      taskController.setUrl(task.getGoodsInfo().getProductDetailUrl());
      CenterBus.getInstance().post(taskController);
      break;
    case R.id.btn_option:
      handleOptionClick();
      break;
    case R.id.base_right:// 收藏
      // The requested status is the negation of the current one, so each tap toggles collecting.
      TaskHelper.collectTask(getActivity(), getRequestTag(), task.getTaskCode(), !task.isCollectStatus(), new CollectStatusListener(this));
      break;
    default:
      break;
    }
  }

  /**
   * The dialog's content text is the task's telephone, and only the right button gets a listener,
   * which receives the dialog.
   */
  private void showCallDialog() {
    CommonDialog commonDialog = new CommonDialog(getActivity(), CommonDialog.CommonDialogViewType.TWO);
    commonDialog.setTitleAndContent("联系厂商", task.getTelephone());
    commonDialog.getMiddleView().setVisibility(View.GONE);
    commonDialog.getLeftButton().setText("取消");
    commonDialog.getRightButton().setText("呼叫");
    commonDialog.getRightButton().setOnClickListener(new CallPhoneClickListener(this, commonDialog));
  }

  /**
   * The login check comes after the tag check, so an untagged button never triggers a login
   * prompt.
   */
  private void handleOptionClick() {
    if (mBtnTaskOption.getTag() != null && mBtnTaskOption.getTag() instanceof Integer) {
      if (!UserStatus.isLoggedIn(getActivity())) {// 是否登录
        CenterBus.getInstance().post(new LoginModel(getActivity(), "login"));
        return;
      }
      // Tag 2 also requires geek status and otherwise shows the certification dialog; tags 4 and 5
      // open the same upload screen but record different tracking ids.
      switch ((Integer) mBtnTaskOption.getTag()) {
      case 1:
        EventTracker.onEvent(getActivity(), "1200002");
        TaskHelper.applyTask(getRequestTag(), task.getTaskCode(), new AcceptResultOpenPostListener(this));
        break;
      case 2:
        if (!UserStatus.isGeek(getActivity())) {// 不是达人
          showCertifyDialog();
        } else {
          EventTracker.onEvent(getActivity(), "1170003");
          TaskHelper.applyTask(getRequestTag(), task.getTaskCode(), new AcceptResultListener(this));
        }
        break;
      // Opens the post from postId with the guide enabled; the event goes out even if postId is
      // still null.
      case 3:// 查看
        PostActionEvent event = new PostActionEvent(activity, "open_post_detail");
        event.setShowGuide(true);
        event.setPostId(postId);
        CenterBus.getInstance().post(event);
        break;
      case 4:
        EventTracker.onEvent(getActivity(), "1170004");
        TaskHelper.openContentUnloading(getActivity(), task);
        break;
      case 5:
        EventTracker.onEvent(getActivity(), "1170005");
        TaskHelper.openContentUnloading(getActivity(), task);
        break;
      default:
        break;
      }
    }
  }

  /**
   * Here the left button is the confirming one and carries the certification listener, while the
   * right one only reads as cancel.
   */
  private void showCertifyDialog() {
    CommonDialog commonDialog = new CommonDialog(getActivity(), CommonDialog.CommonDialogViewType.TWO);
    commonDialog.setTitleAndContent("提示", "达人才能接内容任务哦，是否立刻认证成为达人？");
    commonDialog.getLeftButton().setText("确定");
    commonDialog.getRightButton().setText("取消");
    commonDialog.getMiddleView().setVisibility(View.GONE);
    commonDialog.getMiddleView().setEnabled(false);
    commonDialog.setButtonBackground(R.drawable.shape_btn_leftrightbottomroundcorner_fullbwhite);
    commonDialog.getLeftButton().setOnClickListener(new GeekCertifyClickListener(this, commonDialog));
  }

  /**
   * Sale and content types add their own fields first; a type matching neither adds none, and the
   * shared fields below are filled in either case.
   */
  private void bindTask(ArtTask artTask) {
    if ("dzsd4029100100230002".equals(artTask.getTaskType())) {// 销售
      bindSaleTask(artTask);
    } else if ("dzsd4029100100230001".equals(artTask.getTaskType())) {// 内容
      bindContentTask(artTask);
    }
    mTvTaskTitle.setText(artTask.getTitle());
    mTvTaskCode.setText("任务编号：" + artTask.getTaskCode());
    mTvTaskRestTime.setText("剩余" + TimeFormatUtils.formatDayHourMinute(artTask.getRestTime()));
    mTvTaskStartTime.setText("开始时间: " + TimeFormatUtils.formatTimestamp(artTask.getStartTime(), "yyyy-MM-dd HH:mm"));
    ImageLoader.loadImage(getActivity(), mIvIcon, artTask.getUserIconUrl(), ImageStyleType.CropCircle);
    mTvUsername.setText(artTask.getUserName());
    ImageLoader.loadImage(getActivity(), mIvProductPic, artTask.getGoodsInfo().getGoodsPicUrl());
    mTvProductName.setText(artTask.getGoodsInfo().getGoodsTittle());
    // The currency sign is set at size 10 and the minimum price at size 14, so the price reads as
    // a small symbol before a larger number.
    SpanTextBuilder.create().append("￥", 10).append(artTask.getGoodsInfo().getMinGoodsPrice(), 14).into(mTvProductPrice);
    mTvTaskDescription.setText(artTask.getTaskDescription());
    // Three outcomes: ended, applications closed before the user took the task, or open with the
    // button set by TaskHelper. Only the last can show the call button, and it is also the only
    // one that marks the start indicator.
    if (!TaskHelper.isTaskEnded(artTask.getStatus())) {// 未结束
      if ("dzsd4029100100250001".equals(artTask.getUserStatus()) && "dzsd4029100100260002".equals(artTask.getApplyEndFlag())) {// 未接单且时间已到
        mBtnTaskOption.setEnabled(false);
        mBtnTaskOption.setText("报名已截止");
        mTvTaskRestTime.setVisibility(View.GONE);
        setStatusSelected(false);
      } else {
        // 任务详情中的button由updateTaskButton()方法设置,tag已经赋值
        if (TaskHelper.updateTaskButton(mBtnTaskOption, artTask.getUserStatus(), artTask.getTaskType().equals("dzsd4029100100230002"))) {
          mCallIB.setVisibility(View.VISIBLE);
        } else {
          mCallIB.setVisibility(View.GONE);
        }
        setStatusSelected(true);
      }
    } else {// 已完成
      mCallIB.setVisibility(View.GONE);
      mBtnTaskOption.setEnabled(false);
      mBtnTaskOption.setText("已结束");
      mTvTaskRestTime.setVisibility(View.GONE);
      setStatusSelected(false);
    }

    // Colours follow the enabled flag after every branch, so whatever the branches decided is
    // reflected in one place.
    if (mBtnTaskOption.isEnabled()) {
      mBtnTaskOption.setBackgroundColor(getResources().getColor(R.color.color_btn_black));
      mBtnTaskOption.setTextColor(getResources().getColor(R.color.color_standard_5));
    } else {
      mBtnTaskOption.setBackgroundColor(getResources().getColor(R.color.color_standard_18));
      mBtnTaskOption.setTextColor(getResources().getColor(R.color.color_standard_4));
    }
    getCustomTitleBar().getRightView().setSelected(artTask.isCollectStatus());
    // The guide choice follows the response's task type, not isSaleTask.
    showGuide("dzsd4029100100230002".equals(artTask.getTaskType()));
  }

  /**
   * A sale guide needs a button tag of 1 or 3, e.g. tag 3 with the sale key unseen opens the
   * dialog; a content guide only depends on its key. Only the sale dialog gets a dismiss listener.
   */
  private void showGuide(boolean isSale) {
    boolean show = mBtnTaskOption.getTag() instanceof Integer && (((Integer) mBtnTaskOption.getTag() == 3) || ((Integer) mBtnTaskOption.getTag() == 1));
    if (isSale) {
      if (show) {
        if (SingleGuideDialog.shouldShow(this, "guide_card_task_sale")) {
          SingleGuideDialog dialog = new SingleGuideDialog(this, "guide_card_task_sale");
          dialog.setPicBackground(R.drawable.pic_xiaoshou).setTitleText("销售任务").setContentText("这是一则销售任务，销售任务接单后可以将与商品有关文章分享到社交平台，如果有人通过您分享的链接进行了购买，用户确认收货后7天您即可获得咖币奖励。").setOnDismissListener(new DialogDismissListener(this));
        }
      }
    } else {
      if (SingleGuideDialog.shouldShow(this, "guide_card_task_content")) {
        SingleGuideDialog dialog = new SingleGuideDialog(this, "guide_card_task_content");
        dialog.setPicBackground(R.drawable.pic_neirong).setTitleText("内容任务").setContentText("内容任务接单后需等待厂商审核资质，通过审核后即可上传内容，厂商会选择满意的内容完成交易，交易完成后您即可获得咖币。");
      }
    }
  }

  /**
   * Points the arrow guide at the option button only while GuideHelper.shouldShow allows its key.
   */
  final void showArrowGuide() {
    if (GuideHelper.shouldShow(this, "guide_arrow_zhuanshou")) {
      GuideHelper guide = new GuideHelper(this, "guide_arrow_zhuanshou");
      guide.addTarget(mBtnTaskOption, 1).show();
    }
  }

  /**
   * Always leaves exactly one of the two indicators selected, e.g. true selects mViewStart and
   * clears mViewEnd.
   */
  private void setStatusSelected(boolean selected) {
    mViewStart.setSelected(selected);
    mViewEnd.setSelected(!selected);
  }

  /**
   * Shows the content form and the participant count and hides stock; the commission has no
   * trailing suffix here.
   */
  private void bindContentTask(ArtTask artTask) {
    mTvTaskTypeName.setText("内容任务");
    mTvTaskCollectionType.setVisibility(View.VISIBLE);
    mTvTaskCollectionType.setText("内容形式: " + TaskHelper.getContentTypeName(artTask.getCollectionType()));
    mTvTaskPartakeNumber.setVisibility(View.VISIBLE);
    mTvTaskPartakeNumber.setText("参与人数: " + artTask.getPartakeNumber());
    mTvProductCount.setVisibility(View.GONE);

    SpanTextBuilder.create().append("咖币：", 14, ContextCompat.getColor(getActivity(), R.color.color_standard_3)).append(artTask.getSingleCommision(), 14, ContextCompat.getColor(getActivity(), R.color.color_standard_5)).into(mTvSingleCommision);

  }

  /**
   * Shows stock and appends " 起" to the commission, but leaves the content-only views untouched.
   */
  public void bindSaleTask(ArtTask artTask) {
    mTvTaskTypeName.setText("销售任务");
    mTvProductCount.setText("库存：" + artTask.getProductCount() + "件");
    SpanTextBuilder.create().append("咖币：", 14, ContextCompat.getColor(getActivity(), R.color.color_standard_3)).append(artTask.getSingleCommision(), 14, ContextCompat.getColor(getActivity(), R.color.color_standard_5)).append(" 起", 14, ContextCompat.getColor(getActivity(), R.color.color_standard_3)).into(mTvSingleCommision);
  }

  /**
   * The tracking id depends on isSaleTask from initView; the request itself is the same as the
   * first load.
   */
  @Override
  public void reloadData() {
    if (isSaleTask) { // 销售
      EventTracker.onEvent(getActivity(), "1200004");
    } else { // 内容
      EventTracker.onEvent(getActivity(), "1170006");
    }
    loadData();
  }

  /**
   * Login success and upload success both trigger a full reload; all other event types are
   * ignored.
   */
  @Override
  @Subscribe
  public void onEventReceived(OttoEventEntity ev) {
    if (ev.getType() == OttoEventType.UPLOAD_CONTENT_SUCCESS) {
      reloadData();
    }
    if (ev.getType() == OttoEventType.LOGIN_SUCCESS) {
      reloadData();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initView.
    EventBusHelper.unregister(this);
  }
}
