/*
 * Wraps the about screen's layout, a LinearLayout holding a logo image and seven text views, and
 * exposes each view as a typed final field. Both inflate overloads end in bind, which can also be
 * called on a view that is already inflated. bind resolves every view once and either returns a
 * complete binding or throws.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the id prefixes: logo comes from R.id.iv_logo, callNum from R.id.tv_callNum,
   * and so on.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView callNum;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView eula;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView wechat;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView callNum, @NonNull TextView company, @NonNull TextView content,
      @NonNull TextView email, @NonNull TextView eula, @NonNull TextView policy,
      @NonNull TextView wechat) {
    this.rootView = rootView;
    this.logo = logo;
    this.callNum = callNum;
    this.company = company;
    this.content = content;
    this.email = email;
    this.eula = eula;
    this.policy = policy;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's own root and parent only
    // supplies layout params. The addView below does any attaching, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so breaking out names the exact view that is absent. If
    // iv_logo through tv_content are present and tv_email is missing, id equals R.id.tv_email, and
    // tv_eula, tv_policy and tv_wechat are never searched.
    missingId: {
      id = R.id.iv_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_callNum;
      TextView callNum = rootView.findViewById(id);
      if (callNum == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.tv_eula;
      TextView eula = rootView.findViewById(id);
      if (eula == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView policy = rootView.findViewById(id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, logo, callNum, company, content,
          email, eula, policy, wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, which ends in id/tv_email for
    // the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
