/*
 * Wraps a single WheelListener call, picked by id, as a Runnable so it can be posted and run
 * later.
 */
package luckywheel;

import wheellistener.WheelListener;

/**
 * Runs one WheelListener call on the main thread. 0: hideNativeAd; 1: gotoVideoPlayAddTimes;
 * 18: showNativeAd.
 */
public final class ListenerTask implements Runnable {
    private final WheelListener listener;
    private final int id;

    public ListenerTask(WheelListener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void run() {
        // Ids other than 0, 1 and 18 do nothing; the listed ids need a non-null listener.
        switch (id) {
            case 0:
                listener.hideNativeAd();
                break;
            case 1:
                listener.gotoVideoPlayAddTimes();
                break;
            case 18:
                listener.showNativeAd();
                break;
        }
    }
}
