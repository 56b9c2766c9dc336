package wheellistener;

/**
 * Host hooks of the lucky wheel page (ads and videos). Each has an empty default: a host
 * implements only what it offers.
 */
public interface WheelListener {

    default void showNativeAd() {
    }

    default void hideNativeAd() {
    }

    /** 看视频增加次数 */
    default void gotoVideoPlayAddTimes() {
    }

    /** 看视频双倍积分 */
    default void gotoVideoPlayDoubleScore(int score) {
    }
}
