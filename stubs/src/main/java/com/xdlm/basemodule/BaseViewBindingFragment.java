package com.xdlm.basemodule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/** Stand-in for the maker's base module: the fragment's view is the binding of its generic type. */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment {
    protected VB binding;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = BaseViewBindingActivity.inflateBinding(getClass(), inflater);
        return binding.getRoot();
    }
}
