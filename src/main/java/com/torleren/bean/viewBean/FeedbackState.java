/*
 * Stores the chosen feedback type, bug or suggestion, as the id of the checked radio button for
 * data binding.
 */
package com.torleren.bean.viewBean;

import androidx.annotation.IdRes;
import androidx.databinding.BaseObservable;

import com.torleren.R;

public class FeedbackState extends BaseObservable {

    public final static int BUG = R.id.rb_bug;
    public final static int SUGGEST = R.id.rb_suggest;

    //初始化时，type置空，提交时要注意非空判断
    @IdRes
    public int type;

    public boolean isBug() {
        return type == R.id.rb_bug;
    }

    public boolean isSuggest() {
        return type == R.id.rb_suggest;
    }

    public void setType(@IdRes int type) {
        if (this.type == type) {
            return;
        }
        this.type = type;
        // notifyChange refreshes every bound property, so isBug and isSuggest update together.
        notifyChange();
    }
}
