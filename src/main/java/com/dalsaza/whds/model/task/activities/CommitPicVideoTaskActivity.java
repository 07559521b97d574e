/*
 * Lets the user pick pictures or one video for a task, then uploads them and commits the task with
 * a text description. initView reads the task code and collection type from the "task_obj" extra
 * and chooses picture mode (up to 9 items) or video mode (1 item). The grid starts with one
 * unselected placeholder, which the chooser dialog fills through the camera, the gallery or the
 * video picker. onActivityResult resolves the returned file, handlePickedUri checks its type
 * against the mode, and appendItem writes it into the placeholder. submit copies the grid into
 * commitRequest and uploads the files, commitContent sends the request, and a successful commit
 * posts UPLOAD_CONTENT_SUCCESS and closes the screen.
 */
package com.dalsaza.whds.model.task.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import watcher.EditTextWatcher;

import cloud.upload.AliYunUploader;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DialogUtils;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.FileUtils;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.SimpleDialogView;
import com.dalsaza.whds.common.view.customrecycleviewadapter.SpaceItemDecoration;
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

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 图文提交列表页面
 *
 */
public class CommitPicVideoTaskActivity extends BaseActivity {

    @Bind(R.id.et_commitpicvid_derail)
    EditText detail;
    @Bind(R.id.gv_commitpicvid_content)
    RecyclerView picView;

    @Bind(R.id.tv_commitarticlevieo_itemcount)
    TextView itemCount;

    PicVideoAdapter adapter;

    /**
     * Starts with one unselected placeholder; in picture mode a new placeholder is appended after
     * each added item, so the list holds the real items plus one.
     */
    List<ArticleInfo> selectedItems;

    /**
     * True unless the task's collection type equals the value that initView checks for video mode;
     * it selects the validation, the upload path and the file-type check.
     */
    boolean isPicMode;

    CommitTaskRequestEntity commitRequest;

    /**
     * Created on the first showChooserDialog call and reused afterwards.
     */
    Dialog chooserDialog;

    /**
     * Replaced by the task's value when a task is passed; if that value is null, the equals check
     * in initView fails and picture mode stays on.
     */
    private String collectionType = "dzsd4029100100220003";

    /**
     * Index into commitRequest.artArticleInfo of the picture that uploadPictures sends; submit
     * resets it to 0.
     */
    int currentIndex = 0;
    /**
     * Set only after a video frame and its metadata were read; validateInput requires it in video
     * mode.
     */
    boolean hasVideo;

    private String taskCode;
    /**
     * Denominator of the item counter: 9 in picture mode, 1 in video mode.
     */
    private int maxCount = 9;

    @Override
    public void setLayout() {
        this.setContentView(R.layout.activity_commit_pic_video_task);
    }

    @Override
    public void initView() {
        enableTrackingWithName("118");
        setBackTitle("上传内容");
        getRightView().setText("提交");
        detail.addTextChangedListener(new EditTextWatcher(detail));
        detail.setOnFocusChangeListener(new PicVideoFocusLogListener(this));
        if (getIntent() != null) {
            ArtTask task = (ArtTask) getIntent().getSerializableExtra("task_obj");
            if (task != null) {
                taskCode = task.getTaskCode();
                collectionType = task.getCollectionType();
            }
        }
        commitRequest = new CommitTaskRequestEntity();
        // taskCode is still null here when no task extra was passed.
        commitRequest.taskCode = taskCode;

        getRightView().setTextColor(getResources().getColor(R.color.color_text_gold));
        // throttleFirst lets the first tap through and ignores further taps for 1.2 s, so a double
        // tap does not start two submissions.
        RxView.clicks(getRightView())
                .throttleFirst(1200l, TimeUnit.MILLISECONDS)
                .subscribe(new CommitPicVideoSubmitListener(this));
        selectedItems = new ArrayList<>();
        // This unselected item is the add tile that appendItem fills later.
        ArticleInfo selectItem = new ArticleInfo();
        selectItem.setSelected(false);
        selectedItems.add(selectItem);
        isPicMode = true;
        if ("dzsd4029100100220002".equals(collectionType)) {
            isPicMode = false;
            maxCount = 1;
        }
        // Shows (0/9) in picture mode or (0/1) in video mode.
        updateItemCount(0);

        adapter = new PicVideoAdapter(getActivity(), selectedItems);
        // Delete mode is switched on only in picture mode.
        adapter.setDeleteMode(isPicMode);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        picView.setLayoutManager(layoutManager);
        picView.setAdapter(adapter);
        // Puts a 3 dp gap between grid cells, converted to pixels for the current screen.
        picView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dipToPx(getActivity(), 3f)));
        adapter.setListener(new PicVideoDeleteListener(this));

    }

    @Override
    public void bindListeners() {
        adapter.setOnItemClickListener(new PicItemClickListener(this));
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewId) {

    }

    /**
     * 必要视图的检查
     */
    final boolean validateInput() {
        boolean isValidate = true;
        if (isPicMode) {
            // The trailing placeholder is counted too, so a size of 1 means no picture; one
            // picture gives size 2 and passes.
            if (adapter.getData().size() <= 1) {
                ToastUtils.show(getActivity(), "请您至少上传一张图片");
                isValidate = false;
            }
        } else {
            if (!hasVideo) {
                ToastUtils.show(getActivity(), "请您至少上传一段视频");
                isValidate = false;
            }
        }
        return isValidate;
    }

    /**
     * 显示选择弹框，尚未创建时先创建
     */
    final void showChooserDialog() {
        if (chooserDialog == null) {
            createChooserDialog();
        }
        chooserDialog.show();
    }

    /**
     * The top row opens the camera, the center row the gallery, and the bottom row dismisses the
     * dialog.
     */
    private void createChooserDialog() {
        SimpleDialogView view = new SimpleDialogView(activity);
        view.getBottomTV().setText("取消");
        view.getTopTV().setText("相机");
        view.getCenterTV().setText("相册");
        chooserDialog = DialogUtils.createDialog(activity, view, true);
        view.getBottomTV().setOnClickListener(new DismissDialogListener(this));
        view.getCenterTV().setOnClickListener(new PicVideoGalleryClickListener(this));
        view.getTopTV().setOnClickListener(new PicVideoCameraClickListener(this));

    }

    final void submit() {
        // 上传的地址写进副本, 表格里仍是本地文件: 失败后再提交从第一个重新上传
        currentIndex = 0;
        // The trailing placeholder is copied as well, and its selected flag stays false.
        commitRequest.artArticleInfo = new ArrayList<>();
        for (ArticleInfo item : adapter.getData()) {
            ArticleInfo copy = new ArticleInfo();
            copy.articleContent = item.articleContent;
            copy.videoUrl = item.videoUrl;
            copy.videoTime = item.videoTime;
            copy.setSelected(item.isSelected());
            commitRequest.artArticleInfo.add(copy);
        }
        if (isPicMode) {
            uploadPictures();
        } else {
            uploadVideo();
        }

    }

    final void uploadPictures() {
        // Each call sends one file, the picture path of the item at currentIndex, and the result
        // goes to PictureUploadListener.
        UpDownloadUtils.upload(getActivity(), commitRequest.artArticleInfo.get(currentIndex).articleContent, new PictureUploadListener(this));
    }

    private void uploadVideo() {
        // In video mode only the first item is uploaded, from its local video path, with the
        // file's own name passed alongside the path.
        String videoPath = commitRequest.artArticleInfo.get(0).videoUrl;
        // The copy gets the same article type that addVideoFromPath gives video items.
        commitRequest.artArticleInfo.get(0).articleType = "dzsd4029100100080003";
        AliYunUploader.getInstance().init(getActivity()).upload(new File(videoPath).getName(), videoPath, new VideoUploadListener(this));
    }

    final void commitContent() {
        // The description is read at the moment this runs, not when submit started.
        commitRequest.contentValidity = detail.getText().toString();
        RequestUtils.commitTask(getRequestTag(), commitRequest, this);

    }

    /**
     * 调取相机
     */
    final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (FileUtils.isExternalStorageMounted()) {
            // The camera is told to write the photo to PhotoPickerHelper.photoPath, which
            // onActivityResult reads back; without mounted external storage nothing is launched.
            Uri uri = Uri.fromFile(new File(PhotoPickerHelper.photoPath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, IntConstant.CAMERA);
        }
    }

    final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IntConstant.PICTURE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IntConstant.CAMERA:
                    // The photo is taken from the file that openCamera asked the camera to write,
                    // not from the returned intent.
                    Uri uri = Uri.fromFile(new File(PhotoPickerHelper.photoPath));
                    if (uri != null) {
                        handlePickedUri(uri);
                    }
                    break;
                case IntConstant.PICTURE:
                    if (data != null) {
                        Uri pickedUri = data.getData();
                        if (pickedUri != null) {
                            handlePickedUri(pickedUri);
                        }
                    }
                    break;
                case IntConstant.VIDEO:
                    Uri videoUri = data.getData();
                    if (videoUri != null) {
                        handlePickedUri(videoUri);
                    }
                    break;
            }
        }
    }

    private void handlePickedUri(Uri uri) {
        // Converts the returned URI to a file path so the type checks and the later upload work on
        // a local file.
        String filePath = FileUtils.getFilePathFromUri(getActivity(), uri);

        // A file of the wrong kind for the current mode is rejected with a toast, and nothing is
        // added.
        if (isPicMode) {
            if (FileUtils.isImageFile(filePath)) {
                addImageFromPath(filePath);
            } else {
                ToastUtils.show(getActivity(), "请选择正确的图片资源");
            }
        } else {
            if (FileUtils.isVideoFile(filePath)) {
                addVideoFromPath(filePath);
            } else {
                ToastUtils.show(getActivity(), "请选择正确的视频资源");
            }
        }
    }

    private void addVideoFromPath(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            // A representative frame of the video becomes the thumbnail image.
            Bitmap bitmap = mmr.getFrameAtTime();
            // The timestamp prefix gives each thumbnail file a distinct name.
            String fileName = System.currentTimeMillis() + "videotemp.jpg";
            String mSavePath;
            String sdState = Environment.getExternalStorageState();
            if (sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                File sd = Environment.getExternalStorageDirectory();
                mSavePath = sd.getAbsolutePath() + File.separator;
            } else {
                // Fallback directory used when external storage is not mounted.
                mSavePath = "/mnt/sdcard/";
            }
            FileUtils.saveBitmapAsPng(mSavePath, fileName, bitmap);
            // The duration arrives as a string of milliseconds, which TimeFormatUtils formats for
            // videoTime.
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            ArticleInfo info = new ArticleInfo();
            info.articleType = "dzsd4029100100080003";
            // The thumbnail path goes into articleContent, the field a picture item uses, while
            // videoUrl keeps the video file that uploadVideo sends.
            info.articleContent = mSavePath + fileName;
            info.videoUrl = videoPath;
            info.videoTime = TimeFormatUtils.formatHmsFromString(duration);

            appendItem(info);
            hasVideo = true;
        } catch (IllegalArgumentException e) {
            ToastUtils.show(getActivity(), "当前选择视频不可用");
        } finally {
            try {
                // Release happens in finally, so the retriever is freed on both success and
                // failure.
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void addImageFromPath(String filePath) {
        PicVideoSelectSubscriber subscriber = new PicVideoSelectSubscriber(this);
        // Compression runs on an IO thread, and the result is delivered to the subscriber on the
        // main thread, where views may be changed.
        Observable.create(new PicVideoCompressOnSubscribe(this, filePath))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 调取视频选取
     */
    final void pickVideo() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, IntConstant.VIDEO);
    }


    void appendItem(ArticleInfo info) {
        // Fills the last item, the placeholder, instead of adding a new one.
        List<ArticleInfo> items = adapter.getData();
        ArticleInfo item = items.get(items.size() - 1);
        item.setSelected(true);
        item.articleContent = info.articleContent;
        if (!isPicMode) {
            item.videoUrl = info.videoUrl;
            item.videoTime = info.videoTime;
        }
        items.set(items.size() - 1, item);
        // The count is taken before a new placeholder is added, so it equals the real items. For
        // example, the first picture fills the only item, size 1 shows (1/9), and then the added
        // placeholder makes the size 2.
        updateItemCount(items.size());

        // Video mode adds no placeholder, so each later pick overwrites its single item.
        if (isPicMode) {
            ArticleInfo selectItem = new ArticleInfo();
            selectItem.setSelected(false);
            items.add(selectItem);
        }
        adapter.setNewData(items);
    }

    void updateItemCount(int count) {
        itemCount.setText("(" + count + "/" + maxCount + ")");
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContext) {
        super.onHttpRequestSuccess(url, httpContext);
        // Only the commit request is handled here; uploads report through their own listeners.
        if ("/api/artTaskController/commitTask".equals(url)) {
            if (checkResponseSuccess(httpContext)) {
                ToastUtils.show(getActivity(), "提交成功！");
                EventBusHelper.post("", OttoEventType.UPLOAD_CONTENT_SUCCESS, "");
                finish();
            }
        }
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable throwable) {
        super.onHttpRequestFailed(url, httpContext, throwable);
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext httpContext) {
        super.onHttpRequestComplete(url, httpContext);
        // Closes the loading indicator when any request ends, success or failure.
        dismissLoading();
    }
}
