package talvetra.com.mklibrary.core.ui;

/**
 * @description 界面辅助类
 */

public interface IMKHelper extends MKUICallback, MKPageLifeCycleCallback, MKActionCaller {



}
