/*
 * Home child screen fragment that sets the host activity's title to the app name and inflates its
 * layout with attachToRoot false, leaving the framework to attach the returned view.
 */
package com.ce.android.brand.thebiggchill;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeChildFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.app_name));
        return inflater.inflate(R.layout.fragment_home_child, container, false);
    }


}
