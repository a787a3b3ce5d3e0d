/*
 * The activity runs a search screen. Each change to the text field, after 500 ms with no further
 * change, either pushes a results fragment over a hint fragment or pops the back stack. onCreate
 * must set the content view and look up the views before any listener or subscription uses them.
 * The Rx subscriptions all go into one CompositeDisposable, which onDestroy disposes. A keyword
 * query parameter in the launching intent is put into the field with the cursor at its end.
 */
package com.dalnetec.ts.app.ui.search

import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ad.EditorActionObservable
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.google.android.gms.internal.play_billing.b0_2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import mk.Schedulers
import app.book.dao.findChildAt

class SearchActivity : BaseActivity() {
  companion object {
    const val DEFAULT_FLAGS = 0
  }

  lateinit var presenter: SearchViewModel2
  lateinit var searchView: EditText
  lateinit var toolbar: Toolbar
  lateinit var searchViewCancel: View
  lateinit var actionSearch: TextView

  var searchFragment: SearchFragment? = null
  val disposables = CompositeDisposable()

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // Runs only on ACTION_UP while the field has focus; every event is still passed to super
    // afterwards.
    if (ev.action == MotionEvent.ACTION_UP && searchView.isFocused) {
      val decorView = window.decorView as ViewGroup
      val view = findChildAt(decorView, ev.x.toInt(), ev.y.toInt())
      // Drop focus only when the touch lands outside the search field and its cancel button
      if (view !== searchView && view !== searchViewCancel) {
        searchView.clearFocus()
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  override fun onBackPressed() {
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_search)
    presenter = SearchViewModel2(AppStores.provideSearchRepository())
    searchView = findViewById(R.id.search_view)
    toolbar = findViewById(R.id.toolbar)
    searchViewCancel = findViewById(R.id.search_view_cancel)
    actionSearch = findViewById(R.id.action_search)
    // The cancel button clears the text, drops focus and hides itself.
    searchViewCancel.setOnClickListener { view ->
      searchView.text.clear()
      searchView.clearFocus()
      searchViewCancel.visibility = View.INVISIBLE
    }

    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
    toolbar.setNavigationOnClickListener { onBackPressed() }
    actionSearch.setOnClickListener { view -> }
    // A view holds one click listener, so this call replaces the empty lambda above.
    actionSearch.setOnClickListener(SearchClickListener(this, 2))

    // The empty-text check runs before the debounce, so the cancel button hides at once.
    // showSearchResults only gets the last value after 500 ms of quiet, so typing "a" then "ab"
    // quickly gives one call with "ab".
    disposables.add(
      b0_2.M(searchView)
        .doOnNext { sequence ->
          if (sequence.isEmpty()) {
            searchViewCancel.visibility = View.INVISIBLE
          }
        }
        .debounce(500L, TimeUnit.MILLISECONDS, Schedulers.mainThread())
        .doOnNext { }
        .doOnNext(SearchActivityConsumer(this, 2))
        .subscribe { sequence ->
          showSearchResults(sequence)
        })
    // Editor actions that pass SearchImeActionFilter clear the field's focus.
    disposables.add(EditorActionObservable(searchView, SearchImeActionFilter())
      .doOnNext {
        searchView.clearFocus()
      }
      .subscribe())

    searchView.setOnFocusChangeListener { v, hasFocus ->
    }
    // This listener replaces the empty one set just above.
    searchView.setOnFocusChangeListener(SearchFocusListener(this, 0))
    val fragmentManager = supportFragmentManager
    // An existing hint fragment found by its tag is reused instead of making a second instance.
    var fragment: Fragment? = fragmentManager.findFragmentByTag(SearchHintFragment.TAG)
    val transaction = fragmentManager.beginTransaction()
    if (fragment != null) {
      transaction.replace(R.id.container, fragment, SearchHintFragment.TAG)
    } else {
      fragment = SearchHintFragment.newInstance()
      transaction.replace(R.id.container, fragment, SearchHintFragment.TAG)
    }
    transaction.commit()
    val uri = intent.data
    if (uri != null) {
      val keyword = uri.getQueryParameter("keyword")
      uri.getQueryParameter("section")
      if (keyword != null) {
        searchView.setText(keyword)
        searchView.setSelection(keyword.length)
      }
    }
  }

  /**
   * For "a" with no results fragment present, one is created with args_keyword set to "a" and
   * pushed. A later "ab" returns early because the tag is found. For "", popBackStack undoes that
   * push and brings the hint fragment back.
   */
  fun showSearchResults(sequence: CharSequence) {
    val fragmentManager = this.supportFragmentManager
    if (sequence.isNotEmpty()) {
      searchViewCancel.visibility = View.VISIBLE
      if (fragmentManager.findFragmentByTag(SearchFragment.TAG) != null) {
        return
      }
      val transaction = fragmentManager.beginTransaction()
      val keyword = sequence.toString()
      val fragment = SearchFragment()
      val arguments = Bundle(1)
      arguments.putString("args_keyword", keyword)
      fragment.arguments = arguments
      searchFragment = fragment
      transaction.replace(R.id.container, fragment, SearchFragment.TAG)
      // The back-stack entry lets the empty-text branch and the back key remove the results
      // fragment.
      transaction.addToBackStack(SearchFragment.TAG)
      transaction.commit()
    } else {
      fragmentManager.popBackStack()
    }
  }

  /**
   * EVENT is the only instance, so setKeyword changes state that every holder of EVENT shares. It
   * returns the same constant so calls can be chained.
   */
  enum class HistoryEvent {
    EVENT;


    var keyword: String? = null
      private set

    fun setKeyword(keyword: CharSequence): HistoryEvent {
      this.keyword = keyword.toString()
      return this
    }
  }
  override fun onDestroy() {
    super.onDestroy()
    // Disposing stops the subscriptions from touching views after the activity is destroyed.
    disposables.dispose()
  }



  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The home item triggers back navigation, but super and the tracking call still run
    // afterwards, and super's result is returned.
    if (item.itemId == android.R.id.home) {
      this.onBackPressed()
    }
    val result = super.onOptionsItemSelected(item)
    SensorsDataAutoTrackHelper.trackMenuItem(this, item)
    return result
  }

  override fun onPause() {
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
  }
}
