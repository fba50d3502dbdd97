// Stand-in for com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker (florent37
// SingleDateAndTimePicker; JitPack only). A row of wheels (android NumberPickers) for the parts
// chosen with setDisplay*: month, day of month, year, hour, minute. Turning a wheel changes the
// date and tells the listeners. The "days" wheel of the library (a combined day list) is not
// drawn; setCurved has no effect.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final Calendar calendar = Calendar.getInstance();
    private final List<OnDateChangedListener> listeners = new ArrayList<>();

    private boolean displayMonths;
    private boolean displayDaysOfMonth;
    private boolean displayYears;
    private boolean displayDays = true;
    private boolean displayHours = true;
    private boolean displayMinutes = true;
    private boolean curved;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        rebuild();
    }

    public void setDisplayMonths(boolean displayMonths) {
        this.displayMonths = displayMonths;
        rebuild();
    }

    public void setDisplayDaysOfMonth(boolean displayDaysOfMonth) {
        this.displayDaysOfMonth = displayDaysOfMonth;
        rebuild();
    }

    public void setDisplayYears(boolean displayYears) {
        this.displayYears = displayYears;
        rebuild();
    }

    public void setDisplayDays(boolean displayDays) {
        this.displayDays = displayDays;
        rebuild();
    }

    public void setDisplayHours(boolean displayHours) {
        this.displayHours = displayHours;
        rebuild();
    }

    public void setDisplayMinutes(boolean displayMinutes) {
        this.displayMinutes = displayMinutes;
        rebuild();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
    }

    public void setDefaultDate(Date date) {
        if (date != null) {
            calendar.setTime(date);
            rebuild();
        }
    }

    public Date getDate() {
        return calendar.getTime();
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    private void rebuild() {
        removeAllViews();
        if (displayMonths) {
            String[] names = new DateFormatSymbols(Locale.getDefault()).getMonths();
            String[] months = new String[12];
            System.arraycopy(names, 0, months, 0, 12);
            addWheel(0, 11, calendar.get(Calendar.MONTH), months, Calendar.MONTH);
        }
        if (displayDaysOfMonth) {
            addWheel(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                    null, Calendar.DAY_OF_MONTH);
        }
        if (displayYears) {
            addWheel(MIN_YEAR, MAX_YEAR, calendar.get(Calendar.YEAR), null, Calendar.YEAR);
        }
        if (displayHours) {
            addWheel(0, 23, calendar.get(Calendar.HOUR_OF_DAY), null, Calendar.HOUR_OF_DAY);
        }
        if (displayMinutes) {
            addWheel(0, 59, calendar.get(Calendar.MINUTE), null, Calendar.MINUTE);
        }
    }

    private void addWheel(int min, int max, int value, String[] labels, int field) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (labels != null) {
            wheel.setDisplayedValues(labels);
        }
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(true);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged(field, newValue));
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private void onWheelChanged(int field, int value) {
        if (field == Calendar.MONTH || field == Calendar.YEAR) {
            // Keep the day within the new month, e.g. 31 March -> 30 April.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(field, value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (displayDaysOfMonth) {
                rebuild();
            }
        } else {
            calendar.set(field, value);
        }
        Date date = calendar.getTime();
        String displayed = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDateChanged(displayed, date);
        }
    }
}
