/*
 * Hosts a TimeSlotFragment inside its own layout and passes it the schedule data and the "today
 * available" flag. The values travel from newInstance into the fragment arguments, are read back
 * into fields in onCreate, and are copied into the child's arguments in onViewCreated, always
 * under the same keys.
 */
package com.ce.android.base.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ce.android.base.app.R;
import com.ce.android.base.app.model.ScheduleTimeSlotData;

public class OrderScheduleTimeSlotFragment extends Fragment {

    private ScheduleTimeSlotData scheduleTimeSlotData;
    private boolean isTodayAvailable;
    private static final String SCHEDULE_TIME_SLOT_DATA = "schedule_time_slot_data_key";
    public static final String IS_TODAY_AVAILABLE = "is_today_available";

    public OrderScheduleTimeSlotFragment() {
        // Required empty public constructor

    }

    /**
     * Stores both values in the arguments Bundle rather than in constructor fields, so the
     * framework can restore them when it recreates the fragment with the empty constructor.
     */
    public static OrderScheduleTimeSlotFragment newInstance(ScheduleTimeSlotData scheduleTimeSlotData, boolean isTodayAvailable) {
        OrderScheduleTimeSlotFragment orderScheduleTimeSlotFragment = new OrderScheduleTimeSlotFragment();
        Bundle args = new Bundle();
        args.putParcelable(SCHEDULE_TIME_SLOT_DATA, scheduleTimeSlotData);
        args.putBoolean(IS_TODAY_AVAILABLE, isTodayAvailable);
        orderScheduleTimeSlotFragment.setArguments(args);
        return orderScheduleTimeSlotFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; the fields then
        // stay null and false, and the child receives those defaults.
        if (getArguments() != null) {
            scheduleTimeSlotData = getArguments().getParcelable(SCHEDULE_TIME_SLOT_DATA);
            isTodayAvailable = getArguments().getBoolean(IS_TODAY_AVAILABLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order_schedule_time_slot, container, false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        View timeSlotFragmentContainer = root.findViewById(R.id.timeSlotFragmentContainer);
        // The child is added only on first creation. After a configuration change the child
        // fragment manager restores the existing TimeSlotFragment, and adding it again would stack
        // a second copy in the same container.
        if (savedInstanceState == null) {
            Bundle extras = new Bundle();
            extras.putParcelable(SCHEDULE_TIME_SLOT_DATA, scheduleTimeSlotData);
            extras.putBoolean(IS_TODAY_AVAILABLE, isTodayAvailable);
            getChildFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .add(timeSlotFragmentContainer.getId(), TimeSlotFragment.class, extras)
                    .commit();
        }

    }

}
