// Stand-in for cn.bingoogolapple.badgeview.BGABadgeable (not served by any registry): the badge calls the app makes on a badge view.
package cn.bingoogolapple.badgeview;

public interface BGABadgeable {
    void showTextBadge(String badgeText);

    void hiddenBadge();

    void setDragDismissDelegate(BGADragDismissDelegate delegate);
}
