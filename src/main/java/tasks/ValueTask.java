package tasks;

import wheellistener.WheelListener;

/**
 * Runs one WheelListener call that takes a value, on the main thread. 1: gotoVideoPlayDoubleScore.
 */
public final class ValueTask implements Runnable {
    private final int value;
    private final int id;
    private final WheelListener listener;

    public ValueTask(int value, int id, WheelListener listener) {
        this.value = value;
        this.id = id;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (id == 1) {
            listener.gotoVideoPlayDoubleScore(value);
        }
    }
}
