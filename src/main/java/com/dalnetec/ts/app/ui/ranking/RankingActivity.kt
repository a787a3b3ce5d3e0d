/*
 * Reads the ranking type from the launching link's path and hosts a RankingFragment built for it.
 */
package com.dalnetec.ts.app.ui.ranking

import android.os.Bundle
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R

class RankingActivity : BaseActivity() {
    private var rankingType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        if (data != null) {
            // For a path "/ranking/weekly/top" the group captures "weekly"; a link without a match
            // leaves the type empty.
            val pattern = Regex("/ranking/([^/]+)").toPattern()
            val matcher = pattern.matcher(data.path ?: "")
            if (matcher.find()) {
                rankingType = matcher.group(1) ?: ""
            }
        }
        setContentView(R.layout.ts_ranking_act)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, RankingFragment.newInstance(rankingType))
            .commit()
    }
}
