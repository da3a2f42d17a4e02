/*
 * Shows the tool grid from fragment_tools. An AdvancedPresenter, given this fragment as its view,
 * is set as the binding's viewModel, so clicks in the layout reach it. The presenter is started on
 * every resume.
 */
package com.sydetec.burst.cleaner.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.HomeGridBaseBinding;

/**
 * Advanced tab: the grid of tool cards, each click handled by AdvancedPresenter.
 */
public class SecondaryFragment extends Fragment implements HomeContract.View {

    private HomeGridBaseBinding binding;
    private AdvancedPresenter presenter;

    public static SecondaryFragment newInstance() {
        return new SecondaryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tools, container, false);
        // A new presenter is made each time the view is created, so a recreated view never shares
        // one with the old view.
        presenter = new AdvancedPresenter(this);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always follows onCreateView, so the presenter exists here.
        presenter.start();
    }

    @Nullable
    @Override
    public String getLabel() {
        return "TAB_ADVANCED";
    }
}
