/*
 * Keeps the Context the fragment is attached to and reads containerId from its arguments under
 * FragmentLoadManager.FRAGMENT_CONTAINER_ID. onCreateView only delegates to the subclass's
 * initView.
 */
package com.solmeza.tender.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmeza.tender.manager.FragmentLoadManager;

/**
 * Fragment基类：containerId是FragmentLoadManager为它绑定的容器Id
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    /**
     * Stays 0 when the fragment has no arguments or the key is absent.
     */
    public int containerId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, which runs before onCreate and onCreateView, so subclasses can use it
        // inside initView.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            containerId = getArguments().getInt(FragmentLoadManager.FRAGMENT_CONTAINER_ID, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();
}
