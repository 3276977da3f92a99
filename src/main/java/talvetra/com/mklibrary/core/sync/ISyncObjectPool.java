package talvetra.com.mklibrary.core.sync;

/**
 * @description 同步对象池接口定义
 */
public interface ISyncObjectPool {

    /**
     * 尝试获得一个同步对象
     */
    boolean tryAcquire(String key);

    /**
     * 等待一个同步量, 阻塞
     */
    boolean await(String key) throws InterruptedException;

    /**
     * 获取一个key上的锁
     */
    void acquire(String key);

    /**
     * 释放一个key上的锁
     */
    void release(String key);

}
