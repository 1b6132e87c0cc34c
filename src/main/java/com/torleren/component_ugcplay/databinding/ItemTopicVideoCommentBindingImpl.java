/*
 * Binds one LiveTopicComment to the comment row. setComment stores the value, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock, then, if either bit is set, reads the comment's fields once and pushes
 * them into the views. A null comment leaves every local at its default, giving a like count of
 * "0", an unchecked box, null texts, and a hidden quote and self label.
 */
package com.torleren.component_ugcplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.BaseComment;
import com.torleren.bean.video.LiveTopicComment;
import com.torleren.component_ugcplay.R;
import com.torleren.widget.OutlineClipImageView;

import com.torleren.viewModel.ImageViewBindingsKtKt;
import com.torleren.BR;
import quote.QuoteFormatter;

public class ItemTopicVideoCommentBindingImpl extends ItemTopicVideoCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no binding expressions, so they sit in slots 8 and 9, after
        // the root (0) and the seven bound views (1–7).
        sViewsWithIds.put(R.id.tv_vipLevel, 8);
        sViewsWithIds.put(R.id.iv_reply, 9);
    }

    public ItemTopicVideoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the seven bound views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTopicVideoCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order (avatar is 1 and checkBox is 6), so reordering these
        // arguments would attach fields to the wrong views.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (OutlineClipImageView) bindings[1]
            , (ImageView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[0]
            );
        // Clears tags only on views that carry binding expressions; replyIcon and vipLevel are
        // left alone.
        this.checkBox.setTag(null);
        this.avatar.setTag(null);
        this.quoteText.setTag(null);
        this.contentText.setTag(null);
        this.selfLabel.setTag(null);
        this.createTimeText.setTag(null);
        this.usernameText.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The comment variable owns 0x1, and
                // executeBindings acts on either through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.comment is accepted; any other id returns false and changes nothing.
        if (BR.comment == variableId) {
            setComment((LiveTopicComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable LiveTopicComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // OR keeps any pending 0x2 bit rather than replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding first, then schedules executeBindings.
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setComment that lands
            // mid-bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewVoLikeNum = null;
        java.lang.String viewVoHeadimgurl = null;
        int VMutableLiveLiked = 0;
        java.lang.String viewVoContent = null;
        BaseComment viewVoQuote = null;
        java.lang.String viewVoUsername = null;
        int viewVoIsMySelfViewVISIBLEViewGONE = 0;
        CharSequence viewVoQuoteSpan = null;
        LiveTopicComment viewVo = mComment;
        java.lang.String viewVoCreateTime = null;
        boolean viewVoIsMySelf = false;
        int viewVoQuoteVGONEVISIBLE = 0;
        int viewVoLikeNumInt = 0;
        boolean viewVoIsLiked = false;

        // Example: after only setComment, flags are 0x1 and 0x1 & 0x3 = 1, so the values are
        // recomputed; after invalidateAll, 0x2 & 0x3 = 2 also qualifies.
        if ((dirtyFlags & 0x3L) != 0) {



                // Every getter read sits behind this null check, so a null comment leaves the
                // defaults declared above.
                if (viewVo != null) {
                    // read viewVo.likeNum
                    viewVoLikeNumInt = viewVo.getLike_num();
                    // read viewVo.headimgurl
                    viewVoHeadimgurl = viewVo.getHeadimgurl();
                    // read viewVo.username
                    viewVoUsername = viewVo.getUsername();
                    // read viewVo.content
                    viewVoContent = viewVo.getContent();
                    // read viewVo.createTime
                    viewVoCreateTime = viewVo.getCreate_time();
                    // read viewVo.liked
                    viewVoIsLiked = viewVo.isLiked();
                    // read viewVo.quote
                    viewVoQuote = viewVo.getQuote();
                    // read viewVo.isMySelf
                    viewVoIsMySelf = viewVo.isMySelf();
                }


                // read String.valueOf(viewVo.likeNum)
                viewVoLikeNum = java.lang.String.valueOf(viewVoLikeNumInt);
            if((dirtyFlags & 0x3L) != 0) {
                if (viewVoIsMySelf) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewVo.liked ? true : false
                VMutableLiveLiked = ((viewVoIsLiked) ? (true) : (false)) ? 1 : 0;

                // read QuoteFormatter.formatQuote(viewVo.quote)
                viewVoQuoteSpan = QuoteFormatter.formatQuote(viewVoQuote);
            if((dirtyFlags & 0x3L) != 0) {
                if (viewVoQuote != null) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewVo.quote != null ? View.VISIBLE : View.GONE
                viewVoQuoteVGONEVISIBLE = ((viewVoQuote != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read viewVo.isMySelf ? View.VISIBLE : View.GONE
                viewVoIsMySelfViewVISIBLEViewGONE = ((viewVoIsMySelf) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checkbox carries both the liked state and the count as its text; for example
            // like_num 12 shows "12".
            CompoundButtonBindingAdapter.setChecked(this.checkBox, VMutableLiveLiked != 0);
            TextViewBindingAdapter.setText(this.checkBox, viewVoLikeNum);
            // The default_head_icon drawable, resolved from the avatar's own context, is passed
            // along with the URL, which may be null.
            ImageViewBindingsKtKt.setImageUrl(this.avatar, viewVoHeadimgurl, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.default_head_icon));
            this.quoteText.setVisibility(viewVoQuoteVGONEVISIBLE);
            // Each visibility change is also reported to VdsAgent right after it is applied.
            VdsAgent.onSetViewVisibility(this.quoteText, viewVoQuoteVGONEVISIBLE);
            TextViewBindingAdapter.setText(this.quoteText, viewVoQuoteSpan);
            TextViewBindingAdapter.setText(this.contentText, viewVoContent);
            this.selfLabel.setVisibility(viewVoIsMySelfViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.selfLabel, viewVoIsMySelfViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.createTimeText, viewVoCreateTime);
            TextViewBindingAdapter.setText(this.usernameText, viewVoUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
