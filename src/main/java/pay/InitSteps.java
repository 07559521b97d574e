/*
 * Declares the steps as plain methods only; nothing here calls them or fixes their order.
 */
package pay;

/**
 * BaseActivity 的初始化步骤: setLayout 设置布局, initView 初始化视图和数据, bindListeners 设置监听, requestData 加载数据(也是重试),
 * initOthers 其余初始化, onViewClick 接收防抖动点击的 view id
 */
public interface InitSteps {

    void setLayout();

    void initView();

    void bindListeners();

    void requestData();

    void initOthers();

    void onViewClick(int viewId);
}
