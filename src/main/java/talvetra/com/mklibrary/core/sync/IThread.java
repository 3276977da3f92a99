/*
 * Worker contract with a start call and an execute call.
 */
package talvetra.com.mklibrary.core.sync;

public interface IThread {
    void start();
    void execute(Runnable action);
}
