package com.dalsaza.whds.model.task;

/**
 * task子项目路由表
 *
 */
public interface TaskRoutes {

    /**
     * 任务详情
     */
    String TASK_DETAIL = "task_detail";

    /**
     * 任务列表
     */
    String TASK_LIST = "task_list";

    /**
     * 任务跟踪
     */
    String TASK_MANAGER = "task_manager";

    /**
     * 商品详情
     */
    String TASK_PRODUCT_DETAIL = "task_product_detail";

    /**
     * 单品任务商品影谈列表
     */
    String PRODUCT_CONTENT_LIST = "product_content_list";

    /**
     * 内容上传
     */
    String CONTENT_UNLOADING = "content_unloading";

}
