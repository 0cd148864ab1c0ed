/*
 * Shows fasting records that match a search text and keeps the shown list in step with later
 * edits. Search text arrives as SearchEvent through EventBus, which the fragment joins in onCreate
 * and leaves in onDestroy, so events can reach it while no view exists. A non-empty search runs
 * the repository filter on the io scheduler and hands the results to FastingAdapter on the main
 * thread. FastingEntityUpdated events add, refresh or remove single rows by id. All running
 * queries sit in one CompositeDisposable that is cleared with the view and disposed with the
 * fragment.
 */
package com.welvetia.ifasting.ui.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.OperationType;
import com.welvetia.ifasting.databinding.FragmentSearchBinding;
import com.welvetia.ifasting.event.FastingEntityUpdated;
import com.welvetia.ifasting.event.SearchEvent;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.ui.fasting.adapter.FastingAdapter;
import com.welvetia.ifasting.ui.result.ResultActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SearchFragment extends BaseFragment<FragmentSearchBinding> {

    /**
     * Created in onViewCreated; the event handlers check it for null because events can arrive
     * before any view has been made.
     */
    private FastingAdapter mAdapter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The query of the most recent search, kept apart from the composite so the next search can
     * cancel just this one and leave entity lookups running.
     */
    private Disposable searchDisposable;

    /**
     * Attaches an empty arguments Bundle to the new fragment.
     */
    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than with the view keeps search and update events flowing across
        // view recreation; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    protected FragmentSearchBinding getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSearchBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerViewAndAdapter();
    }

    private void setupRecyclerViewAndAdapter() {
        // The adapter starts empty and is filled from search results; tapping a row opens
        // ResultActivity with the fixed label "HistoryActivity", the row's id and the result title
        // string.
        mAdapter = new FastingAdapter(
                requireContext(),
                new ArrayList<>(),
                fastingViewModel ->
                        Navigator.navigateToResultActivity(
                                requireContext(),
                                new ResultActivity.Params(
                                        "HistoryActivity",
                                        fastingViewModel.getId(),
                                        getString(R.string.str_result)
                                )
                        )
        );
        binding.recyclerview.setAdapter(mAdapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        binding.recyclerview.setHasFixedSize(true);
    }

    /**
     * Each call starts a new query and cancels the previous one, so only the latest search
     * decides what is shown.
     */
    private void updateRecyclerViewAdapter(String textToFilter) {
        if (searchDisposable != null) {
            // CompositeDisposable.remove also disposes the removed query, so its results never
            // reach the adapter once a newer search has started.
            compositeDisposable.remove(searchDisposable);
        }
        Disposable disposable =
                fastingRepository.filterNotes(textToFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fastingViewModelList -> {
                    if (null != fastingViewModelList && null != mAdapter) {
                        mAdapter.addAll(fastingViewModelList);
                    }
                }, Timber::e);

        searchDisposable = disposable;
        compositeDisposable.add(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeSearchEvent(SearchEvent event) {
        // An empty or null text clears the list at once, without a repository query. A text of
        // only spaces passes this check and is queried as an empty string after trimming; " oat "
        // is searched as "oat".
        if (TextUtils.isEmpty(event.getTextToFilter())) {
            if (mAdapter != null) {
                mAdapter.clearAll();
            }
        } else {
            updateRecyclerViewAdapter(event.getTextToFilter().trim());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFastingEntityUpdated(FastingEntityUpdated event) {
        if (mAdapter == null) {
            return;
        }

        // A deletion needs no lookup, so the row with that id is removed straight away.
        if (event.getType() == OperationType.DELETE) {
            mAdapter.removeItem(event.getId());
        } else {
            // Creations and updates fetch the current record by id on the io scheduler and change
            // the adapter on the main thread; an empty Optional leaves the list unchanged.
            Disposable disposable =
                    fastingRepository.getFastingById(event.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fastingViewModelOptional -> {
                        if (fastingViewModelOptional.isPresent()) {
                            // Only CREATE and UPDATE act here; any other operation type is
                            // ignored.
                            switch (event.getType()) {
                                case CREATE -> mAdapter.addItem(fastingViewModelOptional.get());
                                case UPDATE -> mAdapter.updateItem(fastingViewModelOptional.get());
                            }
                        }
                    }, Timber::e);

            // Lookups go only into the composite, so a new search does not cancel them; they stop
            // when the view or the fragment is destroyed.
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing cancels running queries but keeps the CompositeDisposable usable, so queries
        // started after the view is recreated still deliver.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before dispose means no handler can add a query once the composite is
        // disposed; RxJava disposes anything added to a disposed CompositeDisposable at once.
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
    }
}
