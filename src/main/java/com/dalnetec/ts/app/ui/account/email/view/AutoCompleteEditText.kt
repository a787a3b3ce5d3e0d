/*
 * Turns typed text into dropdown suggestions. After each edit, the text is split at its first "@"
 * into a name and a domain part. The adapter is refilled with the name joined to every known
 * domain that starts with that part.
 */
package com.dalnetec.ts.app.ui.account.email.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

/**
 * The e-mail address field: while the address is typed, it offers the address completed with the
 * common mail domains that still match what follows the "@".
 */
class AutoCompleteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle
) : AutoCompleteTextView(context, attrs, defStyleAttr) {

    /**
     * Matching is a case-sensitive prefix test. A new list is used from the next edit onward.
     */
    var domains = listOf("gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com", "aol.com")

    private val suggestions = ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, ArrayList())

    init {
        // Lets the dropdown open after a single typed character.
        threshold = 1
        setAdapter(suggestions)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val typed = s?.toString().orEmpty()
                val at = typed.indexOf('@')
                val name = if (at < 0) typed else typed.substring(0, at)
                val domain = if (at < 0) "" else typed.substring(at + 1)
                // Old suggestions are cleared first, so an empty name or no match leaves the
                // dropdown empty.
                suggestions.clear()
                if (name.isNotEmpty()) {
                    suggestions.addAll(domains.filter { it.startsWith(domain) && it != domain }.map { "$name@$it" })
                }
                suggestions.notifyDataSetChanged()
            }
        })
    }
}
