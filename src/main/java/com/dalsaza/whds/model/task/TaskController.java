/*
 * Holds the parameters a task screen needs and pairs itself with TaskPresenter through
 * getPresenterClass. Callers set the task, product code, URL or extra code before the presenter
 * reads them. Each getter returns null until its setter has run.
 */
package com.dalsaza.whds.model.task;

import android.content.Context;

import com.dalsaza.centerbus.BaseController;
import com.dalsaza.whds.entity.ArtTask;

/**
 * task子项目controller类
 */
public class TaskController extends BaseController<TaskPresenter> {

    public TaskController(Context context, String route) {
        super(context, route);
    }

    @Override
    public Class<TaskPresenter> getPresenterClass() {
        return TaskPresenter.class;
    }

    /**
     * The presenter reads this for the detail and commit routes, and its collection type chooses
     * the commit screen.
     */
    private ArtTask task;

    public ArtTask getTask() {
        return task;
    }

    public void setTask(ArtTask task) {
        this.task = task;
    }

    // 商品code
    private String productCode;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    private String extraCode;

    public String getExtraCode() {
		return extraCode;
	}

	public void setExtraCode(String extraCode) {
		this.extraCode = extraCode;
	}

	// 商品详情地址
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
