/* Stand-in for the Mobile Ads SDK's background initialization task: completes initialization. */
package s4;

public final class t2_2 implements Runnable {
    public final v2_2 manager;
    public final int kind;

    public t2_2(v2_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.completeInitialization();
    }
}
