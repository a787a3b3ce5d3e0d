/*
 * Hosts one fragment in the activity's content view, choosing it from the shared
 * GenreFragment.kind flag at creation.
 */
package com.dalnetec.ts.app.ui.genre

import android.os.Bundle
import androidx.fragment.app.commit
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.boutique.BoutiqueFragment

class GenreActivity : BaseActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.ts_genre_act)
		// This runs on every onCreate, including recreation, and reads kind at that moment.
		supportFragmentManager.commit {
			// Kind 7 shows the boutique page instead of the genre list
			replace(android.R.id.content, when (GenreFragment.kind) {
				7 -> BoutiqueFragment()
				else -> GenreFragment()
			})
		}
	}
}
