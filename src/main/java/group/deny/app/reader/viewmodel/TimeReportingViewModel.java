/*
 * Pushes items from a PublishSubject through a filter, a flatMapSingle and a doOnEach stage. The
 * constructor builds and subscribes this chain once and keeps the subscription in a
 * CompositeDisposable, which onCleared disposes. saveReadingTime is separate from the chain: it
 * launches a coroutine in the view model scope with the manga id and child-mode flag.
 */
package group.deny.app.reader.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.impl.f0_2;

import com.dalnetec.ts.app.ui.accountcenter.userinfo.FunctionConsumer;
import com.evbetor.app.injection.RepositoryProvider;
import com.elritix.data.BookRepository;

import app.holder.EmailUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.subjects.PublishSubject;

public final class TimeReportingViewModel extends ViewModel {
    public final BookRepository repository = RepositoryProvider.INSTANCE.provideBookRepository();
    public final MutableLiveData stateLiveData = new MutableLiveData();
    public final PublishSubject subject;
    public final CompositeDisposable disposables;

    public TimeReportingViewModel() {
        PublishSubject n = f0_2.n("create(...)");
        this.subject = n;
        this.disposables = new CompositeDisposable();
        TimeReportingViewModel$actionReport$disposable$1 mapper = TimeReportingViewModel$actionReport$disposable$1.INSTANCE;
        // Only items that pass the $1 predicate, wrapped as kind 2 and called through test, reach
        // the next stage.
        ObservableFilter mapped = new ObservableFilter(n, new FunctionAdapter(2, mapper));
        TimeReportingViewModel$actionReport$disposable$2 function = new TimeReportingViewModel$actionReport$disposable$2(this);
        // Each item that passes is turned into a SingleSource by the $2 function wrapped as kind
        // 3; false turns off delayErrors, so the first error ends the whole stream.
        ObservableFlatMapSingle recovered = new ObservableFlatMapSingle(mapped, new FunctionAdapter(3, function), false);
        TimeReportingViewModel$actionReport$disposable$3 onError = new TimeReportingViewModel$actionReport$disposable$3(this);
        io.reactivex.functions.Consumer<Object> first = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action second = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The $3 callback, wrapped in FunctionConsumer, fills the onNext slot of
        // ObservableDoOnEach, and the error, complete and after-terminate slots are no-ops;
        // subscribe() with no arguments pulls the chain.
        this.disposables.add(new ObservableDoOnEach(recovered, new FunctionConsumer(onError), first, second, Functions.EMPTY_ACTION).subscribe());
    }

    @Override
    public final void onCleared() {
        // After disposal the chain has no subscriber, so items pushed to the subject afterwards
        // are not processed.
        this.disposables.dispose();
    }

    public final void saveReadingTime(int mangaId, boolean childmode) {
        // The coroutine is bound to viewModelScope, so clearing the view model cancels any save
        // still running.
        EmailUtils.launch$default(ViewModelKt.getViewModelScope(this), null, null, new TimeReportingViewModel$saveReadingTime$1(this, mangaId, childmode, null), 3);
    }
}
