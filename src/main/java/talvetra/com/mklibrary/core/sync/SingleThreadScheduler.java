/*
 * Runs scheduled actions one at a time, in submission order, on one lazily started worker thread.
 * schedule2 takes the pool lock for the action's key before queueing it, and the worker releases
 * that key only after the action has run, so actions sharing a key are serialized through the
 * pool. The "WAIT_ACTION_SYNC" key is released after each enqueue to wake a worker waiting on an
 * empty queue. The actions, keys and syncPool fields are dereferenced without null checks, so they
 * must be set before the first call.
 */
package talvetra.com.mklibrary.core.sync;

import android.os.SystemClock;

import com.galravan.mdlog.MDLog;

import java.util.ArrayList;

/**
 * @description 使用一个线程作为公用线程, 同步执行调度的异步回调
 */
public class SingleThreadScheduler implements IScheduler {

    /**
     * 待执行的动作列表
     */
    public ArrayList<Runnable> actions;

    /**
     * 待执行的key列表
     */
    public ArrayList<String> keys;

    /**
     * 线程同步池
     */
    public ISyncObjectPool syncPool;

    /**
     * 执行的线程
     */
    public IThread thread;

    @Override
    public void schedule2(String syncKey, Runnable action) {
        // Runs first so the worker exists before anything is queued; the method is synchronized,
        // so concurrent first calls create one worker.
        ensureThreadStarted();
        MDLog.d("SYNC-Scheduler", "schedule(key: %s, action: %s)", syncKey, action);
        // Taken on the caller's thread; the worker releases it after running this action.
        syncPool.acquire(syncKey);
        synchronized (actions) {
            actions.add(action);
            keys.add(syncKey);
        }
        // Signals the waiting worker that the queue has work.
        syncPool.release("WAIT_ACTION_SYNC");
    }

    public final synchronized void ensureThreadStarted() {
        if (thread == null) {
            syncPool.acquire("WAIT_ACTION_SYNC");
            thread = new WorkerThread2("IThread " + this.hashCode());
            thread.start();
        }
    }

    /**
     * 工作线程实现类
     */
    public class WorkerThread2 extends Thread implements IThread {
        public boolean running;

        public WorkerThread2(String name) {
            super(name);
            running = false;
        }

        @Override
        public void start() {
            // Set before super.start so the loop sees true as soon as run begins.
            running = true;
            super.start();
        }

        @Override
        public void run() {
            MDLog.d("SYNC-Scheduler", "thread: %s--- start!", this.getName());

            try {
                while (running) {
                    // 如果没有工作了, 等待更多工作到来
                    while (actions.isEmpty()) {
                        // A false result leaves the inner loop, and the check below then ends the
                        // thread if the queue is still empty.
                        boolean hasKey = syncPool.await("WAIT_ACTION_SYNC");
                        if (!hasKey) {
                            MDLog.d("SYNC-Scheduler", "no key: WAIT_ACTION_SYNC");
                            break;
                        }
                    }

                    MDLog.d("SYNC-Scheduler", "thread: %s---is running: %b, actions: %d, keys: %d", this.getName(), running, actions.size(), keys.size());
                    // Ends the thread when running is false or the wait gave up with nothing
                    // queued.
                    if (!running || actions.isEmpty()) {
                        break;
                    }

                    Runnable action;
                    String key;
                    // Removes action and key under the same lock schedule2 uses, keeping the two
                    // lists aligned by index.
                    synchronized (actions) {
                        action = actions.remove(0);
                        key = keys.remove(0);
                    }

                    long threadStart = SystemClock.uptimeMillis();
                    MDLog.d("SYNC-Scheduler", "thread: %s---action: %s", getName(), String.valueOf(action));
                    if (null != action) {
                        action.run();
                    }
                    MDLog.d("SYNC-Scheduler", "thread: %s---action done! action: %s, cast: %d", getName(), String.valueOf(action), SystemClock.uptimeMillis()-threadStart);

                    // Released even for a null action, so the next action with this key can
                    // proceed.
                    syncPool.release(key);
                }
            } catch (InterruptedException e) {
                // An interrupt ends the worker; anything still queued stays unrun.
                MDLog.printErrStackTrace("SYNC-Scheduler", e);
            }

            MDLog.d("SYNC-Scheduler", "thread: %s--- done!", getName());
        }

        @Override
        public void execute(Runnable action) {

        }
    }
}
