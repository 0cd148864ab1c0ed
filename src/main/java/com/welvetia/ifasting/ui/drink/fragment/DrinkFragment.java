/*
 * Lists the intakes for one day and deletes an entry after the user confirms. The day comes from
 * the argument that newInstance stores and onCreate copies into mCalendar. onViewCreated builds
 * the adapter and then loads that day's intakes off the main thread. Deletion takes two steps: the
 * repository deletes the entry, then an IntakeEntityUpdated DELETE event is posted on EventBus.
 * This fragment's own subscriber removes the row, so it also reacts to deletes posted elsewhere.
 * EventBus registration lasts from onCreate to onDestroy, while the Rx subscriptions are cleared
 * in onDestroyView.
 */
package com.welvetia.ifasting.ui.drink.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.OperationType;
import com.welvetia.ifasting.databinding.FragmentDrinkBinding;
import com.welvetia.ifasting.event.IntakeEntityUpdated;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.ui.drink.adapter.DrinkAdapter;
import com.welvetia.ifasting.utils.ThemeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DrinkFragment extends BaseFragment<FragmentDrinkBinding> {

    private static final String DRINK_CALENDAR_HISTORY = "com.welvetia.ifasting.ui.drink.fragment.DrinkFragment.DRINK_CALENDAR_HISTORY";

    private DrinkAdapter mAdapter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts at the current time and is overwritten in onCreate when arguments are present.
     */
    private final Calendar mCalendar = Calendar.getInstance();

    public static DrinkFragment newInstance(long timeInMillis) {
        DrinkFragment fragment = new DrinkFragment();
        Bundle args = new Bundle();
        args.putLong(DRINK_CALENDAR_HISTORY, timeInMillis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any view exists, which is why the subscriber checks mAdapter for null.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // getLong returns 0 if the key is missing from the arguments.
            long timeInMillis = getArguments().getLong(DRINK_CALENDAR_HISTORY);
            mCalendar.setTimeInMillis(timeInMillis);
        }
    }

    @Override
    protected FragmentDrinkBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDrinkBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before initAdapterData, whose result callback writes into it.
        setupRecyclerViewAndAdapter();

        initAdapterData();
    }

    private void setupRecyclerViewAndAdapter() {
        // The row callback passes only the intake id on to the confirmation dialog.
        mAdapter = new DrinkAdapter(requireContext(), preferencesHelper, new ArrayList<>(), item -> showWarningDialog(item.getId()));
        binding.recyclerview.setAdapter(mAdapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        binding.recyclerview.setHasFixedSize(true);
    }

    private void initAdapterData() {
        // The query runs on the io scheduler and the result is delivered on the main thread, where
        // the adapter may be touched; errors are only logged.
        Disposable disposable = intakeRepository.getByDate(mCalendar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intakeViewModels -> {
                    if (intakeViewModels != null && mAdapter != null) {
                        mAdapter.addAll(intakeViewModels);
                    }
                }, Timber::e);
        // Tracked so that onDestroyView can cancel a load that is still pending.
        compositeDisposable.add(disposable);
    }

    private void showWarningDialog(String intakeId) {
        new MaterialAlertDialogBuilder(requireContext(), ThemeUtils.getAlertDialogTheme(requireContext(), preferencesHelper))
                .setMessage(R.string.str_delete_intake)
                .setPositiveButton(R.string.str_yes, (dialog, id) -> deleteIntake(intakeId))
                .setNegativeButton(R.string.str_no, (dialog, id) -> dialog.dismiss()).show();
    }

    private void deleteIntake(String intakeId) {
        Disposable disposable = intakeRepository.deleteById(intakeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> EventBus.getDefault().post(new IntakeEntityUpdated(OperationType.DELETE, intakeId)), Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * MAIN thread mode makes the adapter change run on the main thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeEntityUpdated(IntakeEntityUpdated intakeEntityUpdated) {
        if (mAdapter != null) {
            // Only DELETE events are handled; other operation types leave the list unchanged.
            if (intakeEntityUpdated.getType() == OperationType.DELETE) {
                mAdapter.removeItem(intakeEntityUpdated.getId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!compositeDisposable.isDisposed()) {
            // clear, unlike dispose, leaves the composite usable, so new subscriptions can be
            // added if the view is created again.
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
