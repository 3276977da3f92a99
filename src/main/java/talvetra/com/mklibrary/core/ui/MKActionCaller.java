package talvetra.com.mklibrary.core.ui;

/**
 * @description 动作调用器
 */
public interface MKActionCaller {

    /**
     * 关闭页面
     */
    void closePage();

    /**
     * 返回上一级页面
     */
    void back();

    /**
     * 调用动作
     * @param actionId              动作ID
     * @param param                 动作参数
     */
    void invokeAction(String actionId, String param);

    /**
     * 设置页面的标题
     * @param text                  页面标题
     */
    void setTitle(String text);

    /**
     * 设置工具栏的可显示性
     * @param visible               false, 不展示Toolbar; true, 展示Toolbar
     */
    void setToolbarVisible(boolean visible);
}
