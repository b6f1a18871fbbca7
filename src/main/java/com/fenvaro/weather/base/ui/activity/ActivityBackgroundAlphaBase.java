package com.fenvaro.weather.base.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.base.databinding.LayoutPagerTitleBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityBackgroundAlphaBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.aqi.DispatchClickListener;

/**
 * Background opacity screen (shared by app variants): the variant sets its views up in initView
 * and its listeners in initEvent; the base wires the title's back button.
 */
public abstract class ActivityBackgroundAlphaBase<T extends ViewBinding> extends BaseActivity<T> {
    public T mBinding;

    public abstract void initView();

    public void initEvent() {
        LayoutPagerTitleBaseBinding title = ((ActivityBackgroundAlphaBaseBinding) viewBinding).titleView;
        title.btnBack.setOnClickListener(new DispatchClickListener(2, this));
    }

    @Override
    public void initViews() {
        mBinding = viewBinding;
        initView();
    }

    @Override
    public void initData() {
        initEvent();
    }
}
