/*
 * Base for fragments that inflate a layout, bind its views with ButterKnife and get a ViewModel
 * whose class is read from the subclass's generic type argument. onCreateView then calls initView,
 * initViewModel and initData in that order, after viewModel and context are set.
 */
package com.bradetro.sosota.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

import butterknife.ButterKnife;

public abstract class BaseFragment<VM extends ViewModel> extends Fragment {
    protected VM viewModel;
    protected Context context;

    protected abstract int layoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initViewModel();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        View view = inflater.inflate(layoutId(), container, false);
        ButterKnife.bind(this, view);
        // Works only when the concrete fragment extends BaseFragment with a concrete ViewModel
        // class directly. A grandchild class, or a subclass that passes on a type variable, fails
        // one of these casts at runtime.
        Class<VM> type = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Scoped to the fragment, so each fragment gets its own ViewModel instance rather than
        // sharing the activity's.
        viewModel = new ViewModelProvider(this).get(type);
        initView(view, savedInstanceState);
        initViewModel();
        initData();
        return view;
    }
}
