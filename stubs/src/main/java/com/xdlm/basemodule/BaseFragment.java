package com.xdlm.basemodule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Stand-in for the maker's base module fragment: makes the view, then calls init(view). */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    public int getContentView() {
        return 0;
    }

    public abstract void init(View view);

    public void showLoadView(String message) {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoadView(message);
    }

    public void hideLoadView() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoadView();
    }
}
