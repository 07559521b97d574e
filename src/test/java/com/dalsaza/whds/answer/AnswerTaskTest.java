package com.dalsaza.whds.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.config.config.ClentConfig;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.model.task.activities.CommitArticleTaskActivity;
import com.dalsaza.whds.model.task.activities.CommitPicVideoTaskActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.task.TaskHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Answering a task (issue 8): article, article with video, pictures, video, against the replacement server. */
public class AnswerTaskTest extends AppTestCase {

    /**
     * Join status set before a commit that the server accepts.
     */
    static final String WAIT_UPLOAD = "dzsd4029100100250004";
    /**
     * Join status the server writes after a successful commit; a commit against a join already in
     * this status is refused with 当前任务不能上传内容.
     */
    static final String WAIT_REVIEW = "dzsd4029100100250005";
    /** The media store's rows: picked items come back as content:// URIs whose _data is the file. */
    static final Map<Uri, String> MEDIA = new HashMap<>();

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider());
        login("U1001");
    }

    // ---- jobs

    @Test
    public void articleWithTextAndPictureIsUploadedAndCommitted() throws Exception {
        // The returned JsonObject is the very record in the server's taskJoins list, so the
        // commit's effect is read from it directly.
        JsonObject join = join("T004", WAIT_UPLOAD);
        CommitArticleTaskActivity a = open("T004", CommitArticleTaskActivity.class);
        fillTitleDetailCover(a);
        // Child 0 of the editor is the first text block; the caret goes to its end so the picture
        // is inserted after the text.
        EditText text = (EditText) editor(a).getChildAt(0);
        text.setText("正文第一段");
        text.setSelection(text.length());
        tapEditor(a);
        click(a.findViewById(R.id.iv_commitarticletask_addPicture));
        choose(R.id.tv_viewsimpledialogview_centreitem);
        answer(a, image("pic.jpg", 2000, 1500));
        // The three editor children after the pick become the three artArticleInfo items checked
        // after the commit.
        assertEquals(3, editor(a).getChildCount());

        click(a.getRightView());
        assertEquals("提交成功！", latestToast());
        assertTrue(a.isFinishing());
        assertEquals(WAIT_REVIEW, join.get("userStatus").getAsString());
        JsonObject content = join.getAsJsonObject("content");
        assertEquals("我的标题", content.get("contentTitle").getAsString());
        assertEquals("我的描述", content.get("contentValidity").getAsString());
        // The cover was picked 1500 px wide and comes back 750 px, half its width.
        assertEquals(750, fetchImage(content.get("contentMasterGraph").getAsString()).getWidth());
        JsonArray items = content.getAsJsonArray("artArticleInfo");
        assertEquals(3, items.size());
        // The item types are compared as the codes they are: the first item is the typed text and
        // the second the picture.
        assertEquals("dzsd4029100100080001", str(items.get(0), "articleType"));
        assertEquals("正文第一段", str(items.get(0), "articleContent"));
        assertEquals("dzsd4029100100080002", str(items.get(1), "articleType"));
        // the picked picture went through Luban: 2000 px wide becomes 1000 px
        assertEquals(1000, fetchImage(str(items.get(1), "articleContent")).getWidth());
    }

    @Test
    public void articleTakesOneVideoAndUploadsItWithItsFrame() throws Exception {
        JsonObject join = join("T010", WAIT_UPLOAD);
        CommitArticleTaskActivity a = open("T010", CommitArticleTaskActivity.class);
        fillTitleDetailCover(a);
        tapEditor(a);
        click(a.findViewById(R.id.iv_commitarticletask_addvideo));
        // A 65000 ms video shows as 00:01:05, that is 65 s, or one minute and five seconds.
        answer(a, video("clip.mp4", 65000));
        View block = editor(a).getChildAt(1);
        assertTrue(textsOf(block).contains("00:01:05"));
        // A second add while the article holds a video is refused with a toast.
        click(a.findViewById(R.id.iv_commitarticletask_addvideo));
        assertEquals("您只能上传一个视频哦", latestToast());
        // its delete mark takes it out; then another one can be added
        ((ViewGroup) block).getChildAt(2).performClick();
        assertFalse(textsOf(editor(a)).contains("00:01:05"));
        click(a.findViewById(R.id.iv_commitarticletask_addvideo));
        answer(a, video("clip2.mp4", 5000));
        assertTrue(textsOf(editor(a)).contains("00:00:05"));

        click(a.getRightView());
        assertEquals("提交成功！", latestToast());
        // The loop keeps the last item with a non-empty videoUrl, so the video item is found by
        // its content rather than by its position.
        JsonElement item = null;
        for (JsonElement e : join.getAsJsonObject("content").getAsJsonArray("artArticleInfo")) {
            item = str(e, "videoUrl").isEmpty() ? item : e;
        }
        assertEquals("dzsd4029100100080003", str(item, "articleType"));
        // Only the second video remains: its uploaded URL ends with clip2.mp4.
        assertTrue(str(item, "videoUrl").endsWith("clip2.mp4"));
        // The download returns the text video() wrote, and videoPic is the 160 px frame registered
        // for the file.
        assertEquals("video bytes", fetch(str(item, "videoUrl")));
        assertEquals(160, fetchImage(str(item, "videoPic")).getWidth());
    }

    @Test
    public void picturesAreCompressedUploadedAndCommitted() throws Exception {
        JsonObject join = join("T006", WAIT_UPLOAD);
        CommitPicVideoTaskActivity a = open("T006", CommitPicVideoTaskActivity.class);
        TextView count = (TextView) a.findViewById(R.id.tv_commitarticlevieo_itemcount);
        // The counter shows picked pictures against a limit of 9; a commit with none is refused
        // before any upload.
        assertEquals("(0/9)", count.getText().toString());
        click(a.getRightView());
        assertEquals("请您至少上传一张图片", latestToast());

        // Pictures come from the gallery (centre item) or the camera (top item); three picks make
        // four grid cells, the last being the add cell that pickPicture taps.
        pickPicture(a, R.id.tv_viewsimpledialogview_centreitem, image("a.jpg", 3000, 2000));
        pickPicture(a, R.id.tv_viewsimpledialogview_topitem, image("b.jpg", 600, 400));
        pickPicture(a, R.id.tv_viewsimpledialogview_centreitem, image("c.jpg", 800, 600));
        assertEquals("(3/9)", count.getText().toString());
        assertEquals(4, grid(a).getAdapter().getItemCount());
        // Deleting cell 1 removes b.jpg, so a.jpg and c.jpg are the two items committed.
        click(cell(a, 1).findViewById(R.id.iv_itempicvideo_delete));
        assertEquals("(2/9)", count.getText().toString());
        type(a, R.id.et_commitpicvid_derail, "两张图");

        click(a.getRightView());
        assertEquals("提交成功！", latestToast());
        JsonObject content = join.getAsJsonObject("content");
        assertEquals(WAIT_REVIEW, join.get("userStatus").getAsString());
        assertEquals("两张图", content.get("contentValidity").getAsString());
        JsonArray items = content.getAsJsonArray("artArticleInfo");
        assertEquals(2, items.size());
        assertEquals("dzsd4029100100080002", str(items.get(0), "articleType"));
        // a.jpg, 3000 px wide, comes back 750 px, while c.jpg keeps its 800 px.
        assertEquals(750, fetchImage(str(items.get(0), "articleContent")).getWidth());
        assertEquals(800, fetchImage(str(items.get(1), "articleContent")).getWidth());
    }

    @Test
    public void videoIsUploadedWithThumbnailAndDuration() throws Exception {
        JsonObject join = join("T008", WAIT_UPLOAD);
        CommitPicVideoTaskActivity a = open("T008", CommitPicVideoTaskActivity.class);
        click(a.getRightView());
        assertEquals("请您至少上传一段视频", latestToast());
        // On the video task, cell 0 is the add cell from the start, with a single slot.
        click(cell(a, 0));
        answer(a, video("movie.mp4", 30000));
        assertEquals("(1/1)", text(a, R.id.tv_commitarticlevieo_itemcount));
        // After the pick, the grid holds only the video cell and no add cell.
        assertEquals(1, grid(a).getAdapter().getItemCount());
        assertEquals("00:00:30", text(cell(a, 0), R.id.iv_itempicvideo_videotime));

        click(a.getRightView());
        assertEquals("提交成功！", latestToast());
        JsonObject item = join.getAsJsonObject("content").getAsJsonArray("artArticleInfo").get(0).getAsJsonObject();
        assertEquals("dzsd4029100100080003", str(item, "articleType"));
        // The duration is sent as the same 00:00:30 text that the cell shows.
        assertEquals("00:00:30", str(item, "videoTime"));
        assertEquals("video bytes", fetch(str(item, "videoUrl")));
        assertEquals(160, fetchImage(str(item, "videoPic")).getWidth());
    }

    // ---- rules and error paths

    @Test
    public void articleNeedsTitleDescriptionCoverAndContent() throws Exception {
        JsonObject join = join("T004", WAIT_UPLOAD);
        CommitArticleTaskActivity a = open("T004", CommitArticleTaskActivity.class);
        // Each commit stops at the first missing field, in the order title, description, cover,
        // content, with that field's own toast.
        click(a.getRightView());
        assertEquals("请您输入标题", latestToast());
        type(a, R.id.et_commitarticletask_tittle, "标题");
        click(a.getRightView());
        assertEquals("请您输入描述", latestToast());
        type(a, R.id.et_commitarticletask_detail, "描述");
        click(a.getRightView());
        assertEquals("请您上传一张封面图", latestToast());
        click(a.findViewById(R.id.iv_commitarticletask_facepic));
        choose(R.id.tv_viewsimpledialogview_centreitem);
        answer(a, image("cover.png", 300, 200));
        click(a.getRightView());
        assertEquals("请您输入内容", latestToast());
        // idle runs any pending work, so these asserts show that nothing reached the join and the
        // screen stayed open.
        idle();
        assertFalse(join.has("content"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void refusedCommitShowsTheServerErrorAndCanBeSentAgain() throws Exception {
        // The join starts in WAIT_REVIEW, which makes the server refuse the first commit.
        JsonObject join = join("T004", WAIT_REVIEW);
        CommitArticleTaskActivity a = open("T004", CommitArticleTaskActivity.class);
        fillTitleDetailCover(a);
        tapEditor(a);
        click(a.findViewById(R.id.iv_commitarticletask_addPicture));
        choose(R.id.tv_viewsimpledialogview_centreitem);
        answer(a, image("pic.jpg", 400, 300));
        click(a.getRightView());
        assertEquals("当前任务不能上传内容", latestToast());
        assertFalse(a.isFinishing());

        // After the join moves to another status, the same screen's second commit is accepted
        // without picking anything again.
        join.addProperty("userStatus", "dzsd4029100100250006");
        click(a.getRightView());
        assertEquals("提交成功！", latestToast());
        JsonObject content = join.getAsJsonObject("content");
        assertEquals(750, fetchImage(content.get("contentMasterGraph").getAsString()).getWidth());
        JsonArray items = content.getAsJsonArray("artArticleInfo");
        assertEquals(3, items.size());
        // The 400 px picture keeps its width.
        assertEquals(400, fetchImage(str(items.get(1), "articleContent")).getWidth());
    }

    @Test
    public void refusedPicturesCanBeSentAgain() throws Exception {
        JsonObject join = join("T006", WAIT_REVIEW);
        CommitPicVideoTaskActivity a = open("T006", CommitPicVideoTaskActivity.class);
        pickPicture(a, R.id.tv_viewsimpledialogview_centreitem, image("a.jpg", 60, 40));
        pickPicture(a, R.id.tv_viewsimpledialogview_centreitem, image("b.jpg", 70, 40));
        click(a.getRightView());
        assertEquals("当前任务不能上传内容", latestToast());
        // After the refusal, the two pictures and the add cell are still in the grid, ready to be
        // sent again.
        assertEquals(3, grid(a).getAdapter().getItemCount());

        join.addProperty("userStatus", "dzsd4029100100250006");
        click(a.getRightView());
        assertEquals("提交成功！", latestToast());
        JsonArray items = join.getAsJsonObject("content").getAsJsonArray("artArticleInfo");
        assertEquals(2, items.size());
        // b.jpg keeps its 70 px width in the second item.
        assertEquals(70, fetchImage(str(items.get(1), "articleContent")).getWidth());
    }

    @Test
    public void refusedUploadsSayTheSubmitFailed() throws Exception {
        JsonObject join = join("T008", WAIT_UPLOAD);
        CommitPicVideoTaskActivity video = open("T008", CommitPicVideoTaskActivity.class);
        click(cell(video, 0));
        answer(video, video("movie.mp4", 30000));
        // the video goes up, then the server refuses its frame
        video.getRightView().performClick();
        // The click runs outside refusingUploads and only the settle inside it, so the base URL
        // changes after the commit has started.
        refusingUploads(AppTestCase::settle);
        assertEquals("提交失败", latestToast());
        // A second commit, made wholly while uploads are refused, fails too, and neither attempt
        // writes content to the join.
        refusingUploads(() -> click(video.getRightView()));
        assertEquals("提交失败", latestToast());
        assertFalse(join.has("content"));
        assertFalse(video.isFinishing());

        CommitPicVideoTaskActivity pictures = open("T006", CommitPicVideoTaskActivity.class);
        pickPicture(pictures, R.id.tv_viewsimpledialogview_centreitem, image("a.jpg", 60, 40));
        refusingUploads(() -> click(pictures.getRightView()));
        assertEquals("提交失败", latestToast());

        CommitArticleTaskActivity article = open("T010", CommitArticleTaskActivity.class);
        fillTitleDetailCover(article);
        tapEditor(article);
        click(article.findViewById(R.id.iv_commitarticletask_addvideo));
        answer(article, video("clip.mp4", 5000));
        refusingUploads(() -> click(article.getRightView()));
        assertEquals("提交失败", latestToast());
        ((ViewGroup) editor(article).getChildAt(1)).getChildAt(2).performClick();
        // With the video removed by its delete mark, a picture is added instead, so the refusal is
        // also checked for an article holding a picture.
        click(article.findViewById(R.id.iv_commitarticletask_addPicture));
        choose(R.id.tv_viewsimpledialogview_centreitem);
        answer(article, image("pic.jpg", 400, 300));
        refusingUploads(() -> click(article.getRightView()));
        assertEquals("提交失败", latestToast());
        assertFalse(article.isFinishing());
    }

    @Test
    public void pickedFilesOfTheWrongKindAreRefused() throws Exception {
        // A plain text file is what gets picked as a picture.
        File notes = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        notes.createNewFile();
        CommitArticleTaskActivity article = open("T004", CommitArticleTaskActivity.class);
        tapEditor(article);
        click(article.findViewById(R.id.iv_commitarticletask_addPicture));
        choose(R.id.tv_viewsimpledialogview_centreitem);
        answer(article, notes);
        assertEquals("请选择正确的图片视频资源", latestToast());
        File broken = video("broken.mp4", 1000);
        // The retriever throws for this file's path, so the screen cannot read the picked video.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.getPath()), new IllegalArgumentException());
        click(article.findViewById(R.id.iv_commitarticletask_addvideo));
        answer(article, broken);
        assertEquals("当前选择视频不可用", latestToast());
        // Neither refused pick added a block, so the editor still has only its first child.
        assertEquals(1, editor(article).getChildCount());

        CommitPicVideoTaskActivity pictures = open("T006", CommitPicVideoTaskActivity.class);
        // A video picked for the picture task is refused, and so is a picture for the video task,
        // whose count stays at (0/1).
        pickPicture(pictures, R.id.tv_viewsimpledialogview_centreitem, video("clip.mp4", 1000));
        assertEquals("请选择正确的图片资源", latestToast());
        CommitPicVideoTaskActivity videos = open("T008", CommitPicVideoTaskActivity.class);
        click(cell(videos, 0));
        answer(videos, image("still.jpg", 40, 30));
        assertEquals("请选择正确的视频资源", latestToast());
        assertEquals("(0/1)", text(videos, R.id.tv_commitarticlevieo_itemcount));
    }

    // ---- helpers

    /** Opens the screen the way the task manager and the task detail do (route content_unloading). */
    private <T extends Activity> T open(String taskCode, Class<T> expected) {
        // A blank Activity is started only to be the context that TaskHelper starts the commit
        // screen from.
        Activity host = start(Activity.class, null);
        // The task is taken from the server's tasks list by taskCode and parsed into the ArtTask
        // that TaskHelper reads.
        ArtTask task = new Gson().fromJson(server.state.find("tasks", "taskCode", taskCode), ArtTask.class);
        TaskHelper.openContentUnloading(host, task);
        return follow(host, expected);
    }

    /** U1001's participation in the task, made or set to the status. */
    private JsonObject join(String taskCode, String status) {
        // The last join matching U1001 and the task is kept, and a new one is added only when none
        // matches, so calling join twice edits the same record.
        JsonObject join = null;
        for (JsonElement e : server.state.list("taskJoins")) {
            if (str(e, "userCode").equals("U1001") && str(e, "taskCode").equals(taskCode)) {
                join = e.getAsJsonObject();
            }
        }
        if (join == null) {
            join = new JsonObject();
            join.addProperty("userCode", "U1001");
            join.addProperty("taskCode", taskCode);
            server.state.list("taskJoins").add(join);
        }
        // The status is set on the found or new object, the one the server checks when a commit
        // arrives.
        join.addProperty("userStatus", status);
        return join;
    }

    private void fillTitleDetailCover(CommitArticleTaskActivity a) throws Exception {
        type(a, R.id.et_commitarticletask_tittle, "我的标题");
        type(a, R.id.et_commitarticletask_detail, "我的描述");
        // The cover is taken with the camera (top item); once set, the default cover layout is
        // hidden.
        click(a.findViewById(R.id.rl_commitarticletask_facedefalutlay));
        choose(R.id.tv_viewsimpledialogview_topitem);
        answer(a, image("cover.jpg", 1500, 1000));
        assertEquals(View.GONE, a.findViewById(R.id.rl_commitarticletask_facedefalutlay).getVisibility());
    }

    private void pickPicture(CommitPicVideoTaskActivity a, int source, File file) throws Exception {
        // The last grid cell is the add cell, so it is the one tapped.
        click(cell(a, grid(a).getAdapter().getItemCount() - 1));
        choose(source);
        answer(a, file);
    }

    /** Runs the step while the server refuses uploads (its upload address answers an error). */
    private static void refusingUploads(Runnable step) {
        // The base URL gets /refusing appended, and toasts are cleared so that latestToast reports
        // only this step's toast; finally restores the URL even when the step throws.
        String base = ClentConfig.BASE_URL;
        ClentConfig.BASE_URL = base + "/refusing";
        ShadowToast.reset();
        try {
            step.run();
        } finally {
            ClentConfig.BASE_URL = base;
        }
    }

    /** 相机 (top) / 相册 (centre) / 取消 in the chooser just shown. */
    private static void choose(int item) {
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    /** Tapping the editor shows the add-bar. */
    private static void tapEditor(Activity a) {
        View first = editor(a).getChildAt(0);
        // The tap lands 5 px inside the first child's top-left corner, in the editor's
        // coordinates.
        float x = first.getLeft() + 5, y = first.getTop() + 5;
        // A down and an up at the same point make a tap, after which the add bar must be visible.
        editor(a).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        editor(a).dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_commitarticletask_addImglay).getVisibility());
    }

    private static ViewGroup editor(Activity a) {
        return (ViewGroup) a.findViewById(R.id.rte_commitarticle_content);
    }

    private static RecyclerView grid(Activity a) {
        return (RecyclerView) a.findViewById(R.id.gv_commitpicvid_content);
    }

    private static View cell(Activity a, int position) {
        // idle first lets the grid lay out its items so that a holder exists at the position; a
        // missing holder gives null and fails here.
        idle();
        return grid(a).findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the system gives back to the picker the screen started last: the camera writes to EXTRA_OUTPUT, the gallery / file chooser answer a media store URI. */
    private static void answer(Activity a, File file) throws Exception {
        // The request is the last activity the screen started, so answer must come right after the
        // tap that opened the picker.
        Intent request = shadowOf(a).getNextStartedActivity();
        Intent result = null;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            File out = new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            out.getParentFile().mkdirs();
            java.nio.file.Files.copy(file.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } else {
            Uri uri = Uri.parse("content://media/external/file/" + (MEDIA.size() + 1));
            MEDIA.put(uri, file.getPath());
            result = new Intent().setData(uri);
        }
        // receiveResult hands the result to the screen as RESULT_OK, and idle lets the screen
        // finish handling it.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }

    private static File image(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // A solid-colour JPEG of the given size at quality 90; the tests check only its width.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A video file; its first frame (160x90) and duration are what the device's retriever would read. */
    private static File video(String name, long durationMs) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("video bytes".getBytes("UTF-8"));
        }
        // The 160x90 frame is registered at time 1 and the duration in milliseconds, both keyed by
        // the file's path; the file itself holds only the text that fetch later compares.
        Bitmap frame = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff996633);
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, frame);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return file;
    }

    private static String fetch(String url) throws Exception {
        // Downloads a URL and returns its body as text, used to compare uploaded video bytes.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    private static Bitmap fetchImage(String url) throws Exception {
        byte[] bytes = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // Decodes the downloaded bytes so a test can read an uploaded picture's width.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Gathers the text of every TextView under v, each child's followed by '|', so a test can
     * search a block for a duration string.
     */
    private static String textsOf(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        // The loop runs only while v is a ViewGroup, so any other non-text view gives an empty
        // string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(textsOf(((ViewGroup) v).getChildAt(i))).append('|');
        }
        return s.toString();
    }

    private static String str(JsonElement e, String field) {
        JsonObject o = e.getAsJsonObject();
        // A missing or JSON-null field reads as the empty string, which the video-item loop uses
        // to pass over items without a videoUrl.
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** The system's media store for the picked files. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers one row whose _data column is the path stored in MEDIA for the
            // URI, whatever the projection or selection; an unknown URI gives a null path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{MEDIA.get(uri)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
