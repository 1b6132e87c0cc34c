/*
 * Maps a trade record's status to a string resource id: 0 is waiting, 1 is success and 2 is
 * closed.
 */
package com.torleren.ui.withdraw.history;

import com.torleren.bean.userLive.TradeRecord;
import com.torleren.component_list.R;

//用于提现记录页面：status字段0代表待审核，1是通过，2是有问题。
public class TradeStatusText {

    public static int getStatusText(TradeRecord tradeRecord) {
        switch (tradeRecord.getStatus()) {
            case 0:
                return R.string.wallet_incomeWaiting;
            case 1:
                return R.string.wallet_incomeSuccess;
            case 2:
                return R.string.wallet_incomeClose;
            default:
        }
        // Any other status returns 0, which is not a valid resource id, so callers must check the
        // result before use.
        return 0;
    }
}
