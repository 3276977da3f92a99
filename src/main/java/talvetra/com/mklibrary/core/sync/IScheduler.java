package talvetra.com.mklibrary.core.sync;

/**
 * @description 调度接口定义
 */
public interface IScheduler {

    /**
     * 调度一个任务
     */
    void schedule2(String syncKey, Runnable action);
}
