// Stand-in for cn.bingoogolapple.badgeview.BGADragDismissDelegate (not served by any registry): told when a badge is dragged away.
package cn.bingoogolapple.badgeview;

public interface BGADragDismissDelegate {
    void onDismiss(BGABadgeable badgeable);
}
