/*
 * Common base for the share boards: subclasses supply the link, body text and title, and this
 * class turns them into the two non-platform actions. Copy link puts the link on the clipboard
 * with the title as its label and shows a toast; native share sends the body as plain text, with
 * the title as subject, through the system chooser. The ShareHelper is fetched once per fragment
 * and is used by subclasses for their platform shares.
 */
package com.torleren.ui.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import app.share.ShareHelper;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.component_base.R;
import com.torleren.util.ToastUtil;

abstract class BaseShareBoardDialogFragment extends AbsShareBoardDialogFragment {

    public final ShareHelper shareSdk = AppServiceLocator.getShareHelper();

    public BaseShareBoardDialogFragment() {}

    /**
     * @return 分享的网址文本
     */
    public abstract String getShareUrl();

    /**
     * @return 分享的正文文本，desc+路径
     */
    public abstract String getShareText();

    /**
     * @return 分享的标题
     */
    public abstract String getShareTitle();

    @Override
    public void onCopyLink() {
        String text = getShareUrl();
        String label = getShareTitle();
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        ToastUtil.show(this, R.string.share_copy_success);
    }

    @Override
    public void onNativeShare() {

        String text = getShareText();
        String shareTitle = getShareTitle();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = requireContext();
        context.startActivity(Intent.createChooser(intent, getString(R.string.share_share)));
    }
}
