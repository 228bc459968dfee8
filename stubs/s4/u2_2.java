/* Stand-in for the Mobile Ads SDK's initialization callback: running it completes initialization. */
package s4;

public final class u2_2 implements Runnable {
    public final v2_2 manager;

    public u2_2(v2_2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.completeInitialization();
    }
}
