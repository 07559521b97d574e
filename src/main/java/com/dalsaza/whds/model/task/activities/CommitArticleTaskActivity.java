/*
 * Lets a user compose an article for a task and submit it: a title, a description, a cover picture
 * and a rich body of text, image and video blocks. Picks come from a shared camera/gallery dialog
 * or from a video picker and pass through onActivityResult and handleSelectedUri. From there they
 * either become editor blocks or, after compression on an IO thread, go to FaceImageSubscriber.
 * Submission is staged: uploadArticleBlocks walks articleItems, adds each block to commitRequest
 * and starts one media upload at a time, then uploads the cover image. commitArticle, which sends
 * the request, expects that pass to be complete. uploadIndex, articleItems and commitRequest are
 * the state these asynchronous steps share.
 */
package com.dalsaza.whds.model.task.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DialogUtils;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.FileUtils;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ScreenUtils;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.SimpleDialogView;
import com.dalsaza.whds.common.view.richeditorview.newview.RichEditorManager;
import com.dalsaza.whds.common.view.richeditorview.newview.RichTextEditor;
import com.dalsaza.whds.config.constants.IntConstant;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.ArticleInfo;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.CommitTaskRequestEntity;
import com.dalsaza.whds.model.account.PhotoPickerHelper;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.retrofit.updownload.UpDownloadUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import blockdata.BlockData;
import richedit.MediaItem;
import richview.RichImageView;
import richview.RichVideoView;
import rx.Observable;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import cloud.upload.AliYunUploader;
import watcher.EditTextWatcher;

/**
 * 提交图文任务内容的界面
 */
public class CommitArticleTaskActivity extends BaseActivity {

    @Bind(R.id.iv_commitarticletask_facepic)
    ImageView faceImage;      //封面图片
    @Bind(R.id.rl_commitarticletask_facedefalutlay)
    RelativeLayout facedefaultLay;     //封面默认界面的layout
    @Bind(R.id.ll_commitarticletask_addImglay)
    LinearLayout addPicVideoLay;      //添加素材图片视频的layout
    @Bind(R.id.et_commitarticletask_tittle)
    EditText tittle;   //标题
    @Bind(R.id.et_commitarticletask_detail)
    EditText detail;     //描述
    @Bind(R.id.commitarticletask_rootView)
    RelativeLayout rootView;       //root_view

    boolean isVideoAllowed;
    private String taskCode;
    /**
     * Set in initView to a third of the screen height in pixels; for example, a 1920-pixel-high
     * display gives 1920 / 3 = 640.
     */
    int keyboardMinHeight;
    private RichEditorManager richEditorManager;
    /**
     * Must be non-empty for validateInput to pass, and it is the value that uploadCoverImage hands
     * to UpDownloadUtils.
     */
    String coverImageUrl;
    boolean isKeyboardShown;
    /**
     * The blocks that uploadArticleBlocks walks. It must be assigned before that method runs,
     * because the method reads its size straight away.
     */
    List<? extends BlockData> articleItems;
    /**
     * Created once in initView and filled in two stages: artArticleInfo grows during the block
     * pass, and the title, task code and description are set in commitArticle.
     */
    CommitTaskRequestEntity commitRequest;
    /**
     * True when the pick dialog was opened from the cover area and false when it was opened from
     * the add-picture button. The same dialog and result path serve both, so this flag is what
     * separates them.
     */
    boolean isFacePicChosen = false;

    @Bind(R.id.rte_commitarticle_content)
    RichTextEditor articleContent;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_committask_artivle);
    }

    @Override
    public void initView() {
        enableTrackingWithName("118");
        setBackTitle("上传内容");
        getRightView().setText("提交");
        // Without a task_obj extra, taskCode stays null and commitArticle sends it as null.
        if (getIntent() != null) {
            ArtTask task = (ArtTask) getIntent().getSerializableExtra("task_obj");
            if (task != null) {
                taskCode = task.getTaskCode();
            }
        }
        // 1: 图片, 2: 视频
        articleContent.registerBlockType(1, RichImageView.class);
        articleContent.registerBlockType(2, RichVideoView.class);
        commitRequest = new CommitTaskRequestEntity();
        keyboardMinHeight = ScreenUtils.getDisplayMetrics(this).heightPixels / 3;
        getRightView().setTextColor(getResources().getColor(R.color.color_text_gold));
        // 防止短时间内重复点击提交
        RxView.clicks(getRightView()).throttleFirst(1200L, TimeUnit.MILLISECONDS).subscribe(new CommitArticleSubmitListener(this));
        richEditorManager = new RichEditorManager(activity);
        bindEditorListeners();
        tittle.addTextChangedListener(new EditTextWatcher(tittle));
        detail.addTextChangedListener(new EditTextWatcher(detail));
        tittle.setOnFocusChangeListener(new ArticleTitleFocusLogListener(this));
        detail.setOnFocusChangeListener(new ArticleDetailFocusLogListener(this));
    }

    // 处理正文内容：文字直接加入请求，图片和视频先上传；全部处理完后上传封面图
    final void uploadArticleBlocks() {
        // Resumable loop. A text block is added and skipped past at once. An image or video block
        // is added to the request, its upload is started, and the method returns without advancing
        // uploadIndex, so only one upload runs at a time and the next call resumes at uploadIndex.
        // Example with [text, image]: index 0 adds the text and moves to 1; index 1 adds the
        // image, starts uploadFile and returns with uploadIndex still 1.
        while (uploadIndex < articleItems.size()) {
            BlockData data = articleItems.get(uploadIndex);
            ArticleInfo item = new ArticleInfo();
            // A block type other than 0, 1 or 2 matches no case and is skipped without being added
            // to the request.
            switch (data.type) {
                case 0:// 文字
                    item.articleType = "dzsd4029100100080001";
                    item.articleContent = data.text;
                    commitRequest.artArticleInfo.add(item);
                    break;
                case 1:// 图片
                    item.articleType = "dzsd4029100100080002";
                    item.articleContent = data.text;
                    commitRequest.artArticleInfo.add(item);
                    // false is forwarded to MediaUploadListener as isVideoImage, together with the
                    // image path.
                    uploadFile(data.text, false);
                    return;
                case 2:// 视频
                    item.articleType = "dzsd4029100100080003";
                    item.videoUrl = data.text;
                    commitRequest.artArticleInfo.add(item);
                    // The uploaded object name is the current millisecond time prefixed to the
                    // file name, so uploading the same file twice gives different names; for
                    // example, a time of 12345 and clip.mp4 give 12345clip.mp4.
                    AliYunUploader.getInstance().init(getActivity()).upload(System.currentTimeMillis() + new File(data.text).getName(), data.text, new ArticleVideoUploadListener(this));
                    return;
            }
            uploadIndex++;
        }
        // The loop exits only once uploadIndex is no longer below the list size. Resetting it to 0
        // before the cover upload lets a later submission start again from the first block.
        if (uploadIndex == articleItems.size()) {
            Logger.getMainLogger().error("哈哈哈");
            uploadIndex = 0;
            uploadCoverImage();
        }
    }

    private void uploadCoverImage() {
        UpDownloadUtils.upload(getActivity(), coverImageUrl, new SubmitUploadListener(this));
    }

    /**
     * The frame is written through saveBitmapAsPng under a millisecond-stamped name, in external
     * storage or in /mnt/sdcard/ when that is not mounted. That file is then compressed by Luban,
     * and ImageCompressCallback receives the same directory and name so it can find the file.
     */
    void saveAndCompressVideoCover(Bitmap cover) {
        String imageName = System.currentTimeMillis() + "videotemp.jpg";
        String parent;
        String state = Environment.getExternalStorageState();
        if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            parent = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        } else {
            parent = "/mnt/sdcard/";
        }
        FileUtils.saveBitmapAsPng(parent, imageName, cover);
        Luban.get(this).load(new File(parent + imageName)).putGear(3).setCompressListener(new ImageCompressCallback(this, parent, imageName)).launch();
    }

    /**
     * isVideoImage and path go to MediaUploadListener, which receives the upload result; this
     * method only starts the upload.
     */
    void uploadFile(String path, boolean isVideoImage) {
        UpDownloadUtils.upload(getActivity(), path, new MediaUploadListener(this, isVideoImage, path));
    }

    @Override
    public void bindListeners() {
        // Taps on these two ids and these two views reach onViewClick through the base class's
        // debounced binding.
        bindDebouncedIdClicks(new int[]{R.id.iv_commitarticletask_addPicture, R.id.iv_commitarticletask_addvideo});
        bindDebouncedViewClicks(new View[]{facedefaultLay, faceImage});
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.iv_commitarticletask_facepic:
            case R.id.rl_commitarticletask_facedefalutlay:
                // Both cover views share this case. The flag is set before the dialog opens, so it
                // already holds when the picked image comes back.
                isFacePicChosen = true;
                showPickDialog();
                EventTracker.onEvent(getActivity(), "1190003");
                break;
            case R.id.iv_commitarticletask_addPicture:
                EventTracker.onEvent(getActivity(), "1190005");
                isFacePicChosen = false;
                showPickDialog();
                break;
            case R.id.iv_commitarticletask_addvideo:
                EventTracker.onEvent(getActivity(), "1190006");
                // Checked before the picker opens so that a second video cannot be chosen.
                // handleSelectedUri repeats the check because any of the result paths may return a
                // video.
                if (hasVideoItem()) {
                    ToastUtils.show(getActivity(), "您只能上传一个视频哦");
                } else {
                    openVideoPicker();
                }
                break;
        }
    }

    private void bindEditorListeners() {
        tittle.setOnFocusChangeListener(new TitleFocusHideAddLayoutListener(this));
        detail.setOnFocusChangeListener(new DetailFocusHideAddLayoutListener(this));
        articleContent.setLayoutClickListener(new RichEditorClickListener(this));
        // The global-layout listener runs after every layout pass of the root view, including the
        // resizes that occur while the soft keyboard opens and closes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyboardListener(this));
    }

    final void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When external storage is not mounted, no intent is started and the user gets no
        // feedback. Otherwise the camera writes its picture to PhotoPickerHelper.photoPath.
        if (FileUtils.isExternalStorageMounted()) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PhotoPickerHelper.photoPath)));
            startActivityForResult(cameraIntent, IntConstant.CAMERA);
        }
    }

    /**
     * Title, detail and task code are read now, at submit time; the cover address was set by
     * SubmitUploadListener. artArticleInfo must already have been filled by the block pass. With
     * no network, nothing is sent.
     */
    final void commitArticle() {
        if (!checkNetwork()) {
            return;
        }
        commitRequest.contentTitle = tittle.getText().toString();
        commitRequest.taskCode = taskCode;
        commitRequest.contentValidity = detail.getText().toString();
        RequestUtils.commitTask(getRequestTag(), commitRequest, this);
    }

    private boolean hasVideoItem() {
        boolean result = false;
        List<BlockData> editData = articleContent.getRichEditData();
        // Reads the editor's current blocks on every call, so a video the user has deleted no
        // longer counts; it stops at the first block of type 2.
        for (int index = 0; index < editData.size(); index++) {
            if (2 == editData.get(index).type) {
                result = true;
                break;
            }
        }
        return result;
    }

    final boolean validateInput() {
        boolean canSubmit = false;
        // The checks run in order, and only the first failing one shows a toast.
        if (TextUtils.isEmpty(tittle.getText().toString())) {
            ToastUtils.show(getActivity(), "请您输入标题");
        } else if (TextUtils.isEmpty(detail.getText().toString())) {
            ToastUtils.show(getActivity(), "请您输入描述");
        } else if (TextUtils.isEmpty(coverImageUrl)) {
            ToastUtils.show(getActivity(), "请您上传一张封面图");
        } else if (articleContent.getRichEditData() == null || articleContent.getRichEditData().size() == 0) {
            ToastUtils.show(getActivity(), "请您输入内容");
        } else {
            List<BlockData> editData = articleContent.getRichEditData();
            // A single empty text block counts as a blank editor. With two or more blocks,
            // submission is allowed even if all of them are empty text; for example, two empty
            // text blocks give true.
            if (editData.size() == 1) {
                BlockData data = editData.get(0);
                if (data.type == 0 && TextUtils.isEmpty(data.text)) {
                    ToastUtils.show(getActivity(), "请您输入内容");
                } else {
                    canSubmit = true;
                }
            } else {
                canSubmit = true;
            }
        }
        return canSubmit;
    }

    Dialog pickDialog;

    private void showPickDialog() {
        // Built on first use and then reused for both cover picks and article picks.
        if (pickDialog == null) {
            createPickDialog();
        }
        pickDialog.show();
    }

    private void createPickDialog() {
        SimpleDialogView dialogContentView = new SimpleDialogView(activity);
        dialogContentView.getBottomTV().setText("取消");
        dialogContentView.getTopTV().setText("相机");
        dialogContentView.getCenterTV().setText("相册");
        pickDialog = DialogUtils.createDialog(activity, dialogContentView, true);
        // Bottom cancels, the centre button opens the gallery and the top button opens the camera,
        // through these three listeners.
        dialogContentView.getBottomTV().setOnClickListener(new DismissDialogClickListener(this));
        dialogContentView.getCenterTV().setOnClickListener(new ArticleGalleryClickListener(this));
        dialogContentView.getTopTV().setOnClickListener(new ArticleCameraClickListener(this));
    }

    final void openGallery() {
        Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(albumIntent, IntConstant.PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and changes nothing, not even isFacePicChosen.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case IntConstant.PICTURE:
                if (null != data) {
                    Uri albumUri = data.getData();
                    if (null != albumUri) {
                        handleSelectedUri(albumUri);
                    }
                }
                break;
            case IntConstant.CAMERA:
                // The camera case ignores the returned intent and reads the file at the same path
                // that openCamera passed as EXTRA_OUTPUT.
                Uri cameraUri = Uri.fromFile(new File(PhotoPickerHelper.photoPath));
                if (null != cameraUri) {
                    handleSelectedUri(cameraUri);
                }
                break;
            case IntConstant.VIDEO:
                Uri sdcardUri = data.getData();
                if (null != sdcardUri) {
                    handleSelectedUri(sdcardUri);
                }
                break;
        }
    }

    private void handleSelectedUri(Uri sdcardUri) {
        // The file type is decided from the resolved path, not from which picker was used, so a
        // video returned by the gallery is routed like one from the video picker.
        String selectPath = FileUtils.getFilePathFromUri(getActivity(), sdcardUri);
        if (FileUtils.isImageFile(selectPath)) {
            processSelectedImage(selectPath);
        } else if (FileUtils.isVideoFile(selectPath)) {
            if (hasVideoItem()) {
                ToastUtils.show(getActivity(), "您最多只能上传一段视频哦");
            } else {
                addMediaItem(2, selectPath);
            }
        } else {
            ToastUtils.show(getActivity(), "请选择正确的图片视频资源");
        }
    }

    private void processSelectedImage(String selectPath) {
        FaceImageSubscriber subscriber = new FaceImageSubscriber(this);
        // Compression runs on the IO scheduler, and FaceImageSubscriber receives the result on the
        // main thread, where views may be touched.
        Observable.create(new CompressFileOnSubscribe(this, selectPath)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Only types 1 and 2 insert a block; any other type does nothing.
     */
    void addMediaItem(int type, String selectPath) {
        switch (type) {
            case 1:// 图片
                BlockData imageItem = new MediaItem();
                imageItem.text = selectPath;
                imageItem.type = type;
                articleContent.insertBlock(type, imageItem);
                break;
            case 2:// 视频
                // The retriever is released in finally whether or not the metadata read succeeded.
                // Any exception while reading leaves the editor unchanged and shows a toast.
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(selectPath);
                    Bitmap bitmap = mmr.getFrameAtTime();
                    String durationLong = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    MediaItem videoItem = new MediaItem();
                    videoItem.text = selectPath;
                    videoItem.type = type;
                    // METADATA_KEY_DURATION is a string of milliseconds, which TimeFormatUtils
                    // formats for display.
                    videoItem.setDuration(TimeFormatUtils.formatHmsFromString(durationLong));
                    videoItem.setThumbnail(bitmap);
                    articleContent.insertBlock(type, videoItem);
                } catch (Exception e) {
                    ToastUtils.show(getActivity(), "当前选择视频不可用");
                } finally {
                    if (mmr != null) {
                        try {
                            mmr.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    private void openVideoPicker() {
        Intent videoPickIntent = new Intent();
        videoPickIntent.setType("video/*");
        videoPickIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(videoPickIntent, IntConstant.VIDEO);
    }

    @Override
    public void onHttpRequestSuccess(String requestName, HttpContext httpResult) {
        super.onHttpRequestSuccess(requestName, httpResult);
        // Responses that checkResponseSuccess rejects stop here.
        if (!checkResponseSuccess(httpResult)) {
            return;
        }
        // Only the commitTask response closes the screen, after it shows a toast and posts
        // UPLOAD_CONTENT_SUCCESS through EventBusHelper.
        if ("/api/artTaskController/commitTask".equals(requestName)) {
            ToastUtils.show(getActivity(), "提交成功！");
            EventBusHelper.post("", OttoEventType.UPLOAD_CONTENT_SUCCESS, "");
            finish();
        }
    }


    @Override
    public void onHttpRequestFailed(String requestName, HttpContext httpResult, Throwable t) {
        super.onHttpRequestFailed(requestName, httpResult, t);
    }

    @Override
    public void onHttpRequestComplete(String requestName, HttpContext httpResult) {
        super.onHttpRequestComplete(requestName, httpResult);
        // Dismissing the loading view here, rather than in the success or failure callbacks, hides
        // it from one place for every completed request.
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the editor manager that initView created.
        richEditorManager.destroy();
    }

    /**
     * Position of the next block that uploadArticleBlocks will handle. It is reset to 0 only after
     * the whole list has been processed.
     */
    int uploadIndex = 0;
}
