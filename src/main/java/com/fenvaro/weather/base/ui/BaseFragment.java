/*
 * Base fragment that inflates the ViewBinding named by its type argument, returns its root as the
 * fragment view, then calls initViews and initData once the view exists. Subclasses supply only
 * those two hooks.
 */
package com.fenvaro.weather.base.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public T viewBinding;

    public abstract void initViews();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding class comes from the immediate superclass declaration, so a concrete
        // fragment must extend BaseFragment directly with its binding type.
        Class<T> cls = (Class<T>) (
                (ParameterizedType) this.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            Method method = cls.getDeclaredMethod("inflate",
                    LayoutInflater.class, ViewGroup.class, boolean.class);
            // attachToParent is false because the fragment manager adds the returned view to the
            // container itself.
            viewBinding = (T) method
                    .invoke(null, inflater, container, false);
            if (viewBinding != null) {
                return viewBinding.getRoot();
            }
        } catch (InvocationTargetException e) {
            // Errors inside inflate are rethrown unwrapped; a missing inflate only logs and the
            // fragment gets no view.
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the binding root, so viewBinding is set when
        // initViews and initData use it.
        initViews();
        Log.i("FragmentMain", "onViewCreated");
        initData();
    }
}
