/*
 * Shows a bottom sheet that lists dynamic environments and reports the one the user picks.
 * newInstance puts the list into the fragment arguments, onCreate reads it back, and
 * initialization binds it to a RecyclerView whose adapter calls back into onItemClick. A row tap
 * only records the choice in selectedDynamicEnvironment. The choice reaches
 * DynamicEnvironmentSelectListener only when Done is pressed, and then the sheet dismisses itself.
 * The caller must register the listener through setDynamicEnvironmentSelectListener, or the pick
 * is dropped when Done is pressed.
 */
package com.ce.android.base.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.DynamicEnvironmentsAdapter;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.dynamicenvironments.DynamicEnvironmentsResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DynamicEnvironmentsBottomSheet extends BottomSheetDialogFragment implements DynamicEnvironmentsAdapter.DynamicEnvironmentClickListener {

    private static final String ENVIRONMENTS = "environments";

    private RecyclerView environmentsRecyclerview;
    private Button doneButton;
    private List<DynamicEnvironmentsResponse> dynamicEnvironments;
    private DynamicEnvironmentSelectListener dynamicEnvironmentSelectListener;
    private DynamicEnvironmentsResponse selectedDynamicEnvironment;

    /**
     * Keeping the list in the arguments Bundle lets it be restored when the fragment is
     * re-created. The copy into a new ArrayList is needed because putParcelableArrayList takes an
     * ArrayList, so callers may pass any List of parcelable responses.
     */
    public static DynamicEnvironmentsBottomSheet newInstance(List<DynamicEnvironmentsResponse> dynamicEnvironments) {
        DynamicEnvironmentsBottomSheet dynamicEnvironmentsBottomSheet = new DynamicEnvironmentsBottomSheet();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ENVIRONMENTS, new ArrayList<>(dynamicEnvironments));
        dynamicEnvironmentsBottomSheet.setArguments(bundle);
        return dynamicEnvironmentsBottomSheet;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment's root view sits inside the sheet container, so its parent is the view that
        // carries the BottomSheetBehavior. Forcing STATE_EXPANDED opens the sheet at full height
        // instead of at its collapsed peek height.
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from((View) requireView().getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
        // With no arguments the list stays null, and that null is passed to the adapter in
        // initialization.
        if (getArguments() != null)
            dynamicEnvironments = getArguments().getParcelableArrayList(ENVIRONMENTS);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic_enviroments_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initialization(view);
        onClickDoneButton();
    }

    private void initialization(View view) {
        TextView titleTextView = view.findViewById(R.id.account_delete_title_text_view);
        environmentsRecyclerview = view.findViewById(R.id.dynamic_environments_recyclerview);
        doneButton = view.findViewById(R.id.done_button);
        CommonUtils.setTextViewStyle(getContext(), titleTextView, TextViewUtils.TextViewTypes.TITLE);
        CommonUtils.setTextViewStyle(requireContext(), doneButton, TextViewUtils.TextViewTypes.BUTTON);

        // Registering this fragment as the adapter's click listener routes every row tap to
        // onItemClick.
        DynamicEnvironmentsAdapter dynamicEnvironmentsAdapter = new DynamicEnvironmentsAdapter(requireContext(), dynamicEnvironments, 0);
        dynamicEnvironmentsAdapter.setDynamicEnvironmentClickListener(this);
        environmentsRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        environmentsRecyclerview.setAdapter(dynamicEnvironmentsAdapter);
    }

    private void onClickDoneButton() {
        doneButton.setOnClickListener(view -> {
            // If Done is pressed before any row is tapped, selectedDynamicEnvironment is still
            // null and the listener receives null. The sheet is dismissed whether or not a
            // listener is set.
            if (dynamicEnvironmentSelectListener != null) {
                dynamicEnvironmentSelectListener.onDynamicEnvironmentSelected(selectedDynamicEnvironment);
            }
            dismiss();
        });
    }

    public void setDynamicEnvironmentSelectListener(DynamicEnvironmentSelectListener dynamicEnvironmentSelectListener) {
        this.dynamicEnvironmentSelectListener = dynamicEnvironmentSelectListener;
    }

    @Override
    public void onItemClick(DynamicEnvironmentsResponse dynamicEnvironmentsResponse) {
        // Each tap overwrites the previous one, so only the last tapped environment is reported
        // when Done is pressed.
        selectedDynamicEnvironment = dynamicEnvironmentsResponse;
    }

    public interface DynamicEnvironmentSelectListener {
        void onDynamicEnvironmentSelected(DynamicEnvironmentsResponse dynamicEnvironment);
    }
}
