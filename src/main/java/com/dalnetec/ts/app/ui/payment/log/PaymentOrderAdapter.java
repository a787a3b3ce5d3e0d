/*
 * Renders each PurchaseDetail as a row of the purchase log: coin amount, product name, order time,
 * premium remark and a fee formatted by currency.
 */
package com.dalnetec.ts.app.ui.payment.log;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.ts.app.R;

import java.util.ArrayList;
import java.util.Locale;

import app.model.PurchaseDetail;

import app.book.dao.DateFormatUtil;

public class PaymentOrderAdapter extends BaseQuickAdapter<PurchaseDetail, BaseViewHolder> {

  public PaymentOrderAdapter() {
    // The row layout is item_payment_log, and the list starts empty until addData supplies pages.
    super(R.layout.item_payment_log, new ArrayList<PurchaseDetail>());
  }

  @Override public void convert(BaseViewHolder helper, PurchaseDetail item) {

    Context context = helper.itemView.getContext();

    String premium = String.valueOf(item.getOrderPremium());
    // A premium of 0 gives no remark; any other value fills the payment_remark text.
    boolean isPremium = !TextUtils.isEmpty(premium) && Integer.parseInt(premium) != 0;
    String coin = "+" + item.getOrderCoin() + context.getString(R.string.coin_unit);
    helper.setText(R.id.item_payment_coin, coin)
        .setText(R.id.item_payment_name, item.getProductName())
        .setText(R.id.item_payment_time, DateFormatUtil.formatDate(item.getOrderModify() * 1000L, "yyyy-MM-dd HH:mm:ss"));
    // The coin view is shown only for a nonzero coin count, and the remark view only for a nonzero
    // premium.
    helper.setGone(R.id.item_payment_coin, item.getOrderCoin() != 0);
    helper.setGone(R.id.item_payment_remark, item.getOrderPremium() != 0);

    String currencyCode = item.getCurrencyCode();
    // USD shows as "US$" plus the fee and CNY as "CN¥" plus the fee; any other code is printed
    // before the fee, e.g. "EUR 4.99".
    String currencyStr = item.getCurrencyCode().equals("USD")
      ? String.format(Locale.getDefault(), "US$%s", item.getOrderFee())
      :
      item.getCurrencyCode().equals("CNY") ? String.format(Locale.getDefault(), "CN¥%s", item.getOrderFee()) : String.format(Locale.getDefault(), "%s %s", currencyCode, item.getOrderFee());
    helper.setText(R.id.item_payment_cny, currencyStr)
        .setText(R.id.item_payment_remark, isPremium ? String.format(context.getString(R.string.payment_remark), premium) : "");
  }
}
