/*
 * Records reading time through the book repository and can report it to the server.
 * saveReadingTime() computes a server-adjusted timestamp in seconds on the IO dispatcher and saves
 * the duration. When postImmediately is set, it also pushes that timestamp into timeSignal. The
 * subscription made in init drops signals while no user id is positive, calls reportReadingTime,
 * wraps success or failure in a Resource and posts it to both LiveData fields. onCleared()
 * disposes the subscription.
 */
package group.deny.app.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbetor.app.injection.RepositoryProvider as AppConfigHolder
import com.evbetor.app.util.DateUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qj.ReadingTime
import xg.Resource
import yg.ApiErrorParser

class TimeReportingViewModel : ViewModel() {

  private val rep = AppConfigHolder.provideBookRepository()

  val resultData = MutableLiveData<Resource<ReadingTime>>()

  // The reward a report earned, as the reader's mission toast shows it; null when none.
  val reportResult = MutableLiveData<String?>()

  /**
   * A PublishSubject drops values sent with no subscriber; init subscribes once when the model is
   * built.
   */
  private val timeSignal = PublishSubject.create<Int>()
  private val compositeDisposable = CompositeDisposable()

  init {
    subscribe()
  }

  private fun isLoggedIn(it: Int): Boolean = AppConfigHolder.userId() > 0

  private fun loadReadingTime(timestamp: Int): Observable<Resource<ReadingTime>> =
      rep.reportReadingTime(AppConfigHolder.userId(), timestamp, true)
          .map { toResult(it) }
          .onErrorReturn { toErrorResult(it) }
          .toObservable()

  private fun toResult(value: ReadingTime): Resource<ReadingTime> {
    return Resource.success(value)
  }

  private fun toErrorResult(error: Throwable): Resource<ReadingTime> {
    val parsed = ApiErrorParser.parse(error)
    return Resource.error(parsed.code, parsed.desc)
  }

  /**
   * postValue is used because this runs on the thread that called onNext, which is the IO
   * dispatcher. A reward of 5 posts "+5"; a reward of zero or less, or missing data, posts null.
   */
  private fun postResult(result: Resource<ReadingTime>) {
    resultData.postValue(result)
    reportResult.postValue(result.data?.reward?.takeIf { it > 0 }?.let { "+$it" })
  }

  override fun onCleared() {
    compositeDisposable.dispose()
  }

  private fun subscribe() {
    val disposable = timeSignal.filter {
      isLoggedIn(it)
    }.flatMap {
      loadReadingTime(it)
    }.doOnNext {
      postResult(it)
    }.subscribe()
    compositeDisposable.add(disposable)
  }

  fun saveReadingTime(timeInSeconds: Int /* 秒 */, postImmediately: Boolean = false) {
    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        // Converts server-adjusted milliseconds into whole seconds as an Int.
        val timestamp = (DateUtils.toServerTime(System.currentTimeMillis()) / 1000).toInt()
        rep.saveReadingTime(timestamp, timeInSeconds)
        if (postImmediately) {
          timeSignal.onNext(timestamp)
        }
      }
    }
  }
}
