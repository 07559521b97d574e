/*
 * Binds one list row by running bindViews, bindClick and bindData from its constructor.
 */
package app.base;

import android.view.View;

/**
 * 列表行的绑定者: 构造时依次 bindViews, bindClick, bindData
 *
 * @param <A> 所在的 adapter, 行内点击时回调它
 * @param <D> 行数据
 */
public abstract class BaseItemHolder<A, D> {

    public View itemView;

    public D itemData;

    /**
     * The constructor never sets this, so it stays null until assigned afterwards.
     */
    public A adapter;

    public BaseItemHolder(View itemView, D itemData) {
        this.itemView = itemView;
        this.itemData = itemData;
        bindViews(itemView);
        bindClick();
        bindData();
    }

    public abstract void bindViews(View itemView);

    public abstract void bindClick();

    public abstract void bindData();
}
