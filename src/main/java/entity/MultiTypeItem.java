package entity;

/**
 * A list row that tells a multi-type adapter which kind of item it is (sign-in days, habits,
 * history rows).
 */
public interface MultiTypeItem {
    int getItemType();
}
