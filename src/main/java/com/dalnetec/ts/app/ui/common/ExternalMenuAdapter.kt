package com.dalnetec.ts.app.ui.common

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils

/**
 * The row of menu items a web page set up (each a Bundle of the page's strings: "title" shown,
 * "action" handed back); a tap gives the item's Bundle to onClick.
 */
class ExternalMenuAdapter(private val onClick: (Bundle) -> Unit) :
    RecyclerView.Adapter<ExternalMenuAdapter.ItemHolder>() {

    val items = ArrayList<Bundle>()

    class ItemHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val text = TextView(parent.context)
        text.gravity = Gravity.CENTER
        val padding = ToastUtils.dp(12)
        text.setPadding(padding, padding, padding, padding)
        return ItemHolder(text)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.getString("title") ?: item.getString("action").orEmpty()
        holder.text.setOnClickListener { onClick(item) }
    }
}
