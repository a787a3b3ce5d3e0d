// Stand-in for androidx.lifecycle.Transformations (AndroidX lifecycle-livedata): LiveData built from another LiveData.
@file:JvmName("Transformations")

package androidx.lifecycle

fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> {
    var firstTime = true
    val outputLiveData = if (isInitialized) MediatorLiveData<X>(value) else MediatorLiveData<X>()
    if (isInitialized) {
        firstTime = false
    }
    outputLiveData.addSource(this) { value ->
        val previousValue = outputLiveData.value
        if (firstTime || previousValue != value) {
            firstTime = false
            outputLiveData.value = value
        }
    }
    return outputLiveData
}
