/*
 * Shows the user's own posts in a RecyclerView with pull-to-refresh and load-more. The data comes
 * only from a local builder, never from the network. initView creates the adapter and must run
 * before bindListeners, which attaches the refresh listener and the adapter's load-more callback.
 * Pull-to-refresh replaces the list with a fresh batch and load-more appends one, so each page
 * adds six items.
 */
package com.dalsaza.whds.model.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.common.view.ListLoadCallback;
import com.dalsaza.whds.entity.ArtPostTypeInfo;
import com.dalsaza.whds.entity.ArtSimplePost;
import com.dalsaza.whds.model.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己的页面的资料页面
 */
public class PersonalPostFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ListLoadCallback.ListScrollListener {
    @Bind(R.id.srl_activityselfpersonalpost_refreshly)
    SwipeRefreshLayout mRefreshLay;
    @Bind(R.id.rv_activityselfpersonalpost_mainview)
    RecyclerView mMianView;

    /**
     * Created in initView, and bindListeners, loadMore and onRefresh all use it without a null
     * check.
     */
    private CollectionItemAdapter postAdapter;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.fragment_itempsersonalpost_list);

    }

    @Override
    public void initView() {
        setPageId("自己的资料页--帖子 ");
        postAdapter = new CollectionItemAdapter(getContext());
        //设置 LayouManager
        mMianView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置固定对大小
        mMianView.setHasFixedSize(true);
        //设置Adapter
        mMianView.setAdapter(postAdapter);

        // The list is filled from locally built posts straight away; requestData and onFirstVisible
        // request nothing.
        postAdapter.setData(createMockPosts());
    }

    @Override
    public void bindListeners() {
        mRefreshLay.setOnRefreshListener(this);
        // The adapter's load-more callback routes to loadMore, so reaching the end of the list
        // appends another batch of six.
        postAdapter.attachTo(mMianView, new BaseItemAdapter.CommentListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onFirstVisible() {

    }

    /**
     * Returns six posts on every call: five type "1" posts with postTypeID "0" and titles ending
     * in 0 to 4, then one type "2" post with postTypeID "1". Every post shares postID "100" and
     * the same image URL.
     */
    private List<ArtSimplePost> createMockPosts() {
        List<ArtSimplePost> posts = new ArrayList<>();
        for (int index = 0; index < 5; index++) {
            ArtSimplePost post = new ArtSimplePost();
            post.imageUrl = "http://gtb.baidu.com/HttpService/get?p=dHlwZT1pbWFnZS9qcGVnJm49dmlzJnQ9YWRpbWcmYz10YjppZyZyPTIyNjg3NDMwMDIsMTE4NDc2MDMwNwAAAA==";
            post.postID = "100";
            post.title = "阿斯顿发空间的房间卡死的发货就阿訇多思考封号 " + index;
            post.type = "1";
            ArtPostTypeInfo postType = new ArtPostTypeInfo();
            postType.postTypeID = "0";
            postType.postTypeName = "旅游";
            post.postType = postType;
            posts.add(post);
        }
        ArtSimplePost post = new ArtSimplePost();
        post.imageUrl = "http://gtb.baidu.com/HttpService/get?p=dHlwZT1pbWFnZS9qcGVnJm49dmlzJnQ9YWRpbWcmYz10YjppZyZyPTIyNjg3NDMwMDIsMTE4NDc2MDMwNwAAAA==";
        post.postID = "100";
        post.title = "阿斯顿发空间的房间卡死的发货就阿訇多思考封号 视频";
        post.type = "2";
        ArtPostTypeInfo postType = new ArtPostTypeInfo();
        postType.postTypeID = "1";
        postType.postTypeName = "旅游";
        post.postType = postType;
        posts.add(post);
        return posts;
    }


    @Override
    public void loadMore() {
        postAdapter.addData(createMockPosts());
    }

    @Override
    public void onRefresh() {
        postAdapter.setData(createMockPosts());
        // The data is replaced synchronously, so the refresh spinner can be stopped right away.
        mRefreshLay.setRefreshing(false);
    }
}
