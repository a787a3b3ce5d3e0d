/*
 * Holds direct references to the views of an account center screen whose root is a
 * CoordinatorLayout, so callers reach each view through a final field instead of searching the
 * tree. The static bind method walks a fixed list of ids under the given root and stops at the
 * first lookup that yields null. When every lookup succeeds, it builds the object through the
 * constructor. The header entry is wrapped in its own AccountCenterBinding2 rather than kept as a
 * plain view. Several looked-up views are demanded but not stored, so the layout must still
 * contain them even though no field reaches them. getRoot returns the same root that bind
 * received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.widget.ActOperationBannerView;

/**
 * Every field is final and assigned exactly once in the constructor, so a binding keeps pointing
 * at the same views for its whole life and belongs to the one view tree that was passed to bind.
 */
public final class AccountCenterBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Outermost view of the screen. getRoot hands it back, and bind obtains it by casting the View
   * it was given, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ActOperationBannerView accountActOperationBanner;

  @NonNull
  public final AppCompatTextView accountCenterAccountDot;

  @NonNull
  public final ConstraintLayout accountCenterAct;

  @NonNull
  public final ConstraintLayout accountCenterActCenter;

  @NonNull
  public final AppCompatImageView accountCenterActIc;

  @NonNull
  public final AppCompatTextView accountCenterActName;

  @NonNull
  public final ConstraintLayout accountCenterBenefits;

  /**
   * This dot and the pay dot are AppCompatImageView, while the account and message dots are
   * AppCompatTextView, so only those two text dots can be given text directly.
   */
  @NonNull
  public final AppCompatImageView accountCenterBookBenefitsDot;

  @NonNull
  public final ConstraintLayout accountCenterBookHistory;

  @NonNull
  public final AppCompatImageView accountCenterBookPayDot;

  @NonNull
  public final ConstraintLayout accountCenterCostumer;

  @NonNull
  public final ConstraintLayout accountCenterCoupon;

  @NonNull
  public final ConstraintLayout accountCenterFeedback;

  @NonNull
  public final TextView accountCenterFeedbackHint;

  /**
   * Not a view but a nested binding built from the view with id account_center_header; reach the
   * header's children through it.
   */
  @NonNull
  public final AccountCenterBinding2 accountCenterHeader;

  @NonNull
  public final ConstraintLayout accountCenterMessage;

  @NonNull
  public final AppCompatTextView accountCenterMessageDot;

  @NonNull
  public final ConstraintLayout accountCenterPay;

  @NonNull
  public final ConstraintLayout accountCenterPayLog;

  @NonNull
  public final ConstraintLayout accountCenterPremiumLog;

  @NonNull
  public final ConstraintLayout accountCenterRewardLog;

  @NonNull
  public final ConstraintLayout accountCenterShare;

  @NonNull
  public final ConstraintLayout accountCenterSubscribeLog;

  @NonNull
  public final ConstraintLayout accountCenterUserSetting;

  @NonNull
  public final TextSwitcher actSwitcher;

  @NonNull
  public final CardView actSwitcherGroup;

  /**
   * Typed as FrameLayout here, while the other two bindings treat their topPanel id as an
   * AppBarLayout, so each layout must give that id the type its own binding casts to.
   */
  @NonNull
  public final FrameLayout topPanel;

  /**
   * Stores each argument in the field of the same name and performs no checks of its own.
   * Arguments come in field order, and many neighbouring parameters share the type
   * ConstraintLayout, so swapping two of them still compiles but wires the wrong views. bind
   * passes them in exactly this order.
   */
  public AccountCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActOperationBannerView accountActOperationBanner,
      @NonNull AppCompatTextView accountCenterAccountDot,
      @NonNull ConstraintLayout accountCenterAct,
      @NonNull ConstraintLayout accountCenterActCenter, @NonNull AppCompatImageView accountCenterActIc,
      @NonNull AppCompatTextView accountCenterActName,
      @NonNull ConstraintLayout accountCenterBenefits,
      @NonNull AppCompatImageView accountCenterBookBenefitsDot,
      @NonNull ConstraintLayout accountCenterBookHistory,
      @NonNull AppCompatImageView accountCenterBookPayDot,
      @NonNull ConstraintLayout accountCenterCostumer,
      @NonNull ConstraintLayout accountCenterCoupon,
      @NonNull ConstraintLayout accountCenterFeedback,
      @NonNull TextView accountCenterFeedbackHint, @NonNull AccountCenterBinding2 accountCenterHeader,
      @NonNull ConstraintLayout accountCenterMessage,
      @NonNull AppCompatTextView accountCenterMessageDot,
      @NonNull ConstraintLayout accountCenterPay, @NonNull ConstraintLayout accountCenterPayLog,
      @NonNull ConstraintLayout accountCenterPremiumLog,
      @NonNull ConstraintLayout accountCenterRewardLog,
      @NonNull ConstraintLayout accountCenterShare,
      @NonNull ConstraintLayout accountCenterSubscribeLog,
      @NonNull ConstraintLayout accountCenterUserSetting, @NonNull TextSwitcher actSwitcher,
      @NonNull CardView actSwitcherGroup, @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.accountActOperationBanner = accountActOperationBanner;
    this.accountCenterAccountDot = accountCenterAccountDot;
    this.accountCenterAct = accountCenterAct;
    this.accountCenterActCenter = accountCenterActCenter;
    this.accountCenterActIc = accountCenterActIc;
    this.accountCenterActName = accountCenterActName;
    this.accountCenterBenefits = accountCenterBenefits;
    this.accountCenterBookBenefitsDot = accountCenterBookBenefitsDot;
    this.accountCenterBookHistory = accountCenterBookHistory;
    this.accountCenterBookPayDot = accountCenterBookPayDot;
    this.accountCenterCostumer = accountCenterCostumer;
    this.accountCenterCoupon = accountCenterCoupon;
    this.accountCenterFeedback = accountCenterFeedback;
    this.accountCenterFeedbackHint = accountCenterFeedbackHint;
    this.accountCenterHeader = accountCenterHeader;
    this.accountCenterMessage = accountCenterMessage;
    this.accountCenterMessageDot = accountCenterMessageDot;
    this.accountCenterPay = accountCenterPay;
    this.accountCenterPayLog = accountCenterPayLog;
    this.accountCenterPremiumLog = accountCenterPremiumLog;
    this.accountCenterRewardLog = accountCenterRewardLog;
    this.accountCenterShare = accountCenterShare;
    this.accountCenterSubscribeLog = accountCenterSubscribeLog;
    this.accountCenterUserSetting = accountCenterUserSetting;
    this.actSwitcher = actSwitcher;
    this.actSwitcherGroup = actSwitcherGroup;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Satisfies the ViewBinding contract by returning the CoordinatorLayout stored at
    // construction, which never changes afterwards.
    return rootView;
  }

  /**
   * Resolves every required id under rootView in a fixed order and returns a binding only when all
   * are found. The first null lookup ends the search and the method throws a NullPointerException
   * naming that id. A view found with the wrong class fails earlier, with a ClassCastException
   * from its cast. A root that is not a CoordinatorLayout fails at the final cast, after all
   * lookups have passed.
   */
  @NonNull
  public static AccountCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten just before each lookup, so after a break
    // it still holds the id that was not found and the failure path can name it.
    int id;
    // A break out of this block skips the return and lands on the error path below. Control never
    // falls off the end of the block, because the block finishes with a return.
    missingId: {
      id = R.id.account_act_operation_banner;
      // Casting a null result is legal in Java, so the null check right after decides the missing
      // case; a non-null view of another class throws ClassCastException here instead.
      ActOperationBannerView accountActOperationBanner = (ActOperationBannerView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountActOperationBanner == null) {
        break missingId;
      }

      id = R.id.account_center_account_dot;
      AppCompatTextView accountCenterAccountDot = (AppCompatTextView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterAccountDot == null) {
        break missingId;
      }

      id = R.id.account_center_account_title;
      // This title, like every other local that the final constructor call does not receive, is
      // fetched only to demand that the layout contain it with this type. Removing such a view
      // from the layout makes bind throw even though no field refers to it.
      TextView accountCenterTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterTitle == null) {
        break missingId;
      }

      id = R.id.account_center_act;
      ConstraintLayout accountCenterAct = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterAct == null) {
        break missingId;
      }

      id = R.id.account_center_act_center;
      ConstraintLayout accountCenterActCenter = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterActCenter == null) {
        break missingId;
      }

      // Fetched for presence only; the icon that becomes a field is the one under
      // account_center_act_ic, looked up next.
      id = R.id.account_center_act_center_ic;
      AppCompatImageView accountCenterActCenterIc = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterActCenterIc == null) {
        break missingId;
      }

      id = R.id.account_center_act_ic;
      AppCompatImageView accountCenterActIc = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterActIc == null) {
        break missingId;
      }

      id = R.id.account_center_act_name;
      AppCompatTextView accountCenterActName = (AppCompatTextView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterActName == null) {
        break missingId;
      }

      id = R.id.account_center_benefits;
      ConstraintLayout accountCenterBenefits = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterBenefits == null) {
        break missingId;
      }

      id = R.id.account_center_benefits_ic;
      AppCompatImageView accountCenterBenefitsIc = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterBenefitsIc == null) {
        break missingId;
      }

      // A dot that bind requires but does not keep. Of the three image dots, only the benefits and
      // pay dots become fields.
      id = R.id.account_center_book_act_dot;
      AppCompatImageView accountCenterBookActDot = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterBookActDot == null) {
        break missingId;
      }

      id = R.id.account_center_book_benefits_dot;
      AppCompatImageView accountCenterBookBenefitsDot = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterBookBenefitsDot == null) {
        break missingId;
      }

      id = R.id.account_center_book_history;
      ConstraintLayout accountCenterBookHistory = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterBookHistory == null) {
        break missingId;
      }

      id = R.id.account_center_book_history_ic;
      AppCompatImageView accountCenterBookHistoryIc = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterBookHistoryIc == null) {
        break missingId;
      }

      id = R.id.account_center_book_pay_dot;
      AppCompatImageView accountCenterBookPayDot = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterBookPayDot == null) {
        break missingId;
      }

      id = R.id.account_center_costumer;
      ConstraintLayout accountCenterCostumer = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterCostumer == null) {
        break missingId;
      }

      id = R.id.account_center_coupon;
      ConstraintLayout accountCenterCoupon = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterCoupon == null) {
        break missingId;
      }

      id = R.id.account_center_coupon_ic;
      AppCompatImageView accountCenterCouponIc = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterCouponIc == null) {
        break missingId;
      }

      id = R.id.account_center_feedback;
      ConstraintLayout accountCenterFeedback = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterFeedback == null) {
        break missingId;
      }

      id = R.id.account_center_feedback_hint;
      TextView accountCenterFeedbackHint = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterFeedbackHint == null) {
        break missingId;
      }

      id = R.id.account_center_header;
      // Kept as a plain View with no cast, because it is handed to AccountCenterBinding2.bind
      // rather than stored directly.
      View accountCenterHeader = com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterHeader == null) {
        break missingId;
      }
      // Runs as soon as the header is found, before the remaining ids are checked. Anything thrown
      // inside the nested bind therefore surfaces ahead of a later missing id in this layout and
      // propagates out of this method unchanged.
      AccountCenterBinding2 binding_accountCenterHeader = AccountCenterBinding2.bind(accountCenterHeader);

      id = R.id.account_center_message;
      ConstraintLayout accountCenterMessage = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterMessage == null) {
        break missingId;
      }

      id = R.id.account_center_message_dot;
      AppCompatTextView accountCenterMessageDot = (AppCompatTextView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterMessageDot == null) {
        break missingId;
      }

      // The message icon and the more title after it are further required views with no field; of
      // the message views, only the container and its dot are stored.
      id = R.id.account_center_message_ic;
      AppCompatImageView accountCenterMessageIc = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterMessageIc == null) {
        break missingId;
      }

      id = R.id.account_center_more_title;
      TextView accountCenterMoreTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterMoreTitle == null) {
        break missingId;
      }

      id = R.id.account_center_pay;
      ConstraintLayout accountCenterPay = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterPay == null) {
        break missingId;
      }

      id = R.id.account_center_pay_ic;
      AppCompatImageView accountCenterPayIc = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterPayIc == null) {
        break missingId;
      }

      id = R.id.account_center_pay_log;
      ConstraintLayout accountCenterPayLog = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterPayLog == null) {
        break missingId;
      }

      id = R.id.account_center_pay_log_ic;
      AppCompatImageView accountCenterPayLogIc = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterPayLogIc == null) {
        break missingId;
      }

      id = R.id.account_center_premium_ic;
      AppCompatImageView accountCenterPremiumIc = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterPremiumIc == null) {
        break missingId;
      }

      id = R.id.account_center_premium_log;
      ConstraintLayout accountCenterPremiumLog = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterPremiumLog == null) {
        break missingId;
      }

      id = R.id.account_center_reward_log;
      ConstraintLayout accountCenterRewardLog = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterRewardLog == null) {
        break missingId;
      }

      id = R.id.account_center_reward_log_ic;
      AppCompatImageView accountCenterRewardLogIc = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterRewardLogIc == null) {
        break missingId;
      }

      id = R.id.account_center_share;
      ConstraintLayout accountCenterShare = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterShare == null) {
        break missingId;
      }

      id = R.id.account_center_subscribe_log;
      ConstraintLayout accountCenterSubscribeLog = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterSubscribeLog == null) {
        break missingId;
      }

      id = R.id.account_center_subscribe_log_ic;
      AppCompatImageView accountCenterSubscribeLogIc = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterSubscribeLogIc == null) {
        break missingId;
      }

      id = R.id.account_center_user_setting;
      ConstraintLayout accountCenterUserSetting = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterUserSetting == null) {
        break missingId;
      }

      // Welfare title, bookstore title and toolbar are the last of the views that are checked but
      // not passed on, so this binding gives no field for the toolbar, unlike the other two
      // bindings.
      id = R.id.account_center_welfare_title;
      TextView accountCenterWelfareTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (accountCenterWelfareTitle == null) {
        break missingId;
      }

      id = R.id.act_switcher;
      TextSwitcher actSwitcher = (TextSwitcher) com.bumptech.glide.c_2.B(id, rootView);
      if (actSwitcher == null) {
        break missingId;
      }

      id = R.id.act_switcher_group;
      CardView actSwitcherGroup = (CardView) com.bumptech.glide.c_2.B(id, rootView);
      if (actSwitcherGroup == null) {
        break missingId;
      }

      id = R.id.chk_bookstore_title;
      TextView chkBookstoreTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (chkBookstoreTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The view found must be a FrameLayout.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) com.bumptech.glide.c_2.B(id, rootView);
      // Last check; reaching the return below means every listed id resolved to a view of the
      // expected class.
      if (topPanel == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of another class is reported only after all
      // children were found. Arguments follow the constructor's field order, with the nested
      // header binding in place of the raw header view.
      return new AccountCenterBinding((CoordinatorLayout) rootView, accountActOperationBanner,
          accountCenterAccountDot, accountCenterAct, accountCenterActCenter, accountCenterActIc,
          accountCenterActName, accountCenterBenefits, accountCenterBookBenefitsDot,
          accountCenterBookHistory, accountCenterBookPayDot, accountCenterCostumer,
          accountCenterCoupon, accountCenterFeedback, accountCenterFeedbackHint,
          binding_accountCenterHeader, accountCenterMessage, accountCenterMessageDot,
          accountCenterPay, accountCenterPayLog, accountCenterPremiumLog, accountCenterRewardLog,
          accountCenterShare, accountCenterSubscribeLog, accountCenterUserSetting, actSwitcher,
          actSwitcherGroup, topPanel);
    }
    // Worked case: if account_center_act_name is absent, the lookup at that step gives null and
    // the break leaves id equal to R.id.account_center_act_name. This line turns that id into its
    // full resource name, which the message below appends. getResourceName throws
    // Resources.NotFoundException when an id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with an unchecked NullPointerException, so callers need no throws
    // clause or try block to compile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
