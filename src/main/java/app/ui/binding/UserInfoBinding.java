/*
 * Binds a LinearLayout-rooted profile layout to avatar and id images, nickname, user id, email
 * state, a change-user text and three row groups. bind resolves eleven ids in a fixed order, casts
 * each lookup result to its widget type and throws a NullPointerException naming the first id that
 * yields null. The arrow and change ImageViews are required but not stored. getRoot returns the
 * root given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnetec.ts.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserInfoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout userBindOtherPassGroup;

  @NonNull
  public final RelativeLayout userIdGroup;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; the layout must declare
   * this id with that class or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView userInfoAvatar;

  @NonNull
  public final TextView userInfoChangeUser;

  @NonNull
  public final RelativeLayout userInfoEmailGroup;

  @NonNull
  public final TextView userInfoEmailState;

  @NonNull
  public final TextView userInfoNickName;

  @NonNull
  public final TextView userInfoUserId;

  @NonNull
  public final CircleImageView userInfoUserIdImage;

  /**
   * Three RelativeLayouts, two CircleImageViews and four TextViews share types, so arguments of
   * the same type can be swapped without a compile error; bind passes them in field order.
   */
  public UserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout userBindOtherPassGroup, @NonNull RelativeLayout userIdGroup,
      @NonNull CircleImageView userInfoAvatar, @NonNull TextView userInfoChangeUser,
      @NonNull RelativeLayout userInfoEmailGroup, @NonNull TextView userInfoEmailState,
      @NonNull TextView userInfoNickName, @NonNull TextView userInfoUserId,
      @NonNull CircleImageView userInfoUserIdImage) {
    this.rootView = rootView;
    this.userBindOtherPassGroup = userBindOtherPassGroup;
    this.userIdGroup = userIdGroup;
    this.userInfoAvatar = userInfoAvatar;
    this.userInfoChangeUser = userInfoChangeUser;
    this.userInfoEmailGroup = userInfoEmailGroup;
    this.userInfoEmailState = userInfoEmailState;
    this.userInfoNickName = userInfoNickName;
    this.userInfoUserId = userInfoUserId;
    this.userInfoUserIdImage = userInfoUserIdImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.user_bind_other_pass_group;
      RelativeLayout userBindOtherPassGroup =
          (RelativeLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (userBindOtherPassGroup == null) {
        break missingId;
      }

      id = R.id.user_id_group;
      RelativeLayout userIdGroup = (RelativeLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (userIdGroup == null) {
        break missingId;
      }

      id = R.id.user_info_avatar;
      CircleImageView userInfoAvatar = (CircleImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (userInfoAvatar == null) {
        break missingId;
      }

      // The arrow and change images must both be present as ImageView, yet neither reaches the
      // constructor.
      id = R.id.user_info_avatar_arrow;
      ImageView userInfoAvatarArrow = (ImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (userInfoAvatarArrow == null) {
        break missingId;
      }

      id = R.id.user_info_avatar_change;
      ImageView userInfoAvatarChange = (ImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (userInfoAvatarChange == null) {
        break missingId;
      }

      id = R.id.user_info_change_user;
      TextView userInfoChangeUser = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (userInfoChangeUser == null) {
        break missingId;
      }

      id = R.id.user_info_email_group;
      RelativeLayout userInfoEmailGroup = (RelativeLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (userInfoEmailGroup == null) {
        break missingId;
      }

      id = R.id.user_info_email_state;
      TextView userInfoEmailState = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (userInfoEmailState == null) {
        break missingId;
      }

      id = R.id.user_info_nick_name;
      TextView userInfoNickName = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (userInfoNickName == null) {
        break missingId;
      }

      // user_info_user_id and user_info_user_id_image differ only by suffix and map to a TextView
      // and a CircleImageView; mixing them up in the layout fails at the cast.
      id = R.id.user_info_user_id;
      TextView userInfoUserId = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (userInfoUserId == null) {
        break missingId;
      }

      id = R.id.user_info_user_id_image;
      CircleImageView userInfoUserIdImage =
          (CircleImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (userInfoUserIdImage == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element and runs only after all eleven child
      // checks pass.
      return new UserInfoBinding((LinearLayout) rootView, userBindOtherPassGroup, userIdGroup,
          userInfoAvatar, userInfoChangeUser, userInfoEmailGroup, userInfoEmailState,
          userInfoNickName, userInfoUserId, userInfoUserIdImage);
    }
    // The message names only the first missing id, even when later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
