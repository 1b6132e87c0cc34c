/*
 * Maps a live room's action string to one of four status strings, and derives the reservable and
 * clipped checks from that mapping. A null detail counts as closed.
 */
package com.torleren.ui.liveDetail.list;

import androidx.annotation.StringRes;

import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.component_base.R;

public class LiveDetailStatus {
    public static final int CAN_BOOKING_RES = R.string.live_can_booking;
    public static final int BOOKED_RES = R.string.live_is_booked;
    public static final int LIVING_RES = R.string.live_living;
    public static final int CLOSED_RES = R.string.live_closed;

    @StringRes
    public static int getStatusRes(LiveDetailInfo detailInfo) {
        if (detailInfo == null) {
            return CLOSED_RES;
        }
        // Examples: timing with a reservation gives BOOKED_RES, timing without one gives
        // CAN_BOOKING_RES, and live gives LIVING_RES. Record, clipped or any unknown action gives
        // CLOSED_RES.
        if ("timing".equals(detailInfo.getAction())) {
            if (detailInfo.isReservation()) {
                return BOOKED_RES;
            } else {
                return CAN_BOOKING_RES;
            }
        } else if ("live".equals(detailInfo.getAction())) {
            return LIVING_RES;
        } else if ("record".equals(detailInfo.getAction())) {
            return CLOSED_RES;
        }
        return CLOSED_RES;
    }

    public static boolean isReservable(LiveDetailInfo detailInfo) {
        // isLiving takes priority over the action, so a living room is never reservable even when
        // its action is timing.
        if (detailInfo == null || detailInfo.isLiving()) {
            return false;
        }
        int res = getStatusRes(detailInfo);
        return res == CAN_BOOKING_RES
                || res == BOOKED_RES;
    }

    public static boolean isClipped(LiveDetailInfo detailInfo) {
        if (detailInfo == null) {
            return false;
        }
        // Clipped maps to CLOSED_RES in getStatusRes, so a clipped room is never reservable as
        // well.
        return "clipped".equals(detailInfo.getAction());
    }

}
