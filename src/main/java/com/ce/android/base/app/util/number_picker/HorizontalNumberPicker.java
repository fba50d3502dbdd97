/*
 * Keeps one int value with its bounds and routes every change, from a button click or a caller,
 * through setValue, which clamps, redraws and notifies. showValue is the only place that writes
 * the text and the buttons' enabled states, so each setter ends by calling it, either directly or
 * through setValue.
 */
package com.ce.android.base.app.util.number_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ce.android.base.app.databinding.HorizontalNumberPickerBinding;

/**
 * Quantity picker: a minus button, the current value and a plus button, inflated from
 * horizontal_number_picker. The value stays between the minimum and maximum (0 and
 * Integer.MAX_VALUE until set); a button is disabled at its end of the range. Every change of the
 * value, from the buttons or from setValue, is reported to the listener.
 */
public class HorizontalNumberPicker extends LinearLayout {

    /**
     * Receives the picker and its new value after each change.
     */
    public interface OnValueChangeListener {
        void onValueChange(HorizontalNumberPicker picker, int value);
    }

    private HorizontalNumberPickerBinding binding;
    private OnValueChangeListener listener;
    private int minValue = 0;
    private int maxValue = Integer.MAX_VALUE;
    private int value = 0;

    public HorizontalNumberPicker(Context context) {
        super(context);
        init(context);
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToParent true adds the layout's views to this LinearLayout. The
        // first showValue then shows 0 with minus disabled.
        binding = HorizontalNumberPickerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.buttonMinus.setOnClickListener(v -> setValue(value - 1));
        binding.buttonPlus.setOnClickListener(v -> setValue(value + 1));
        showValue();
    }

    public int getValue() {
        return value;
    }

    /**
     * Sets the value, brought into the picker's range, and tells the listener.
     */
    public void setValue(int value) {
        // The clamp applies the minimum last, so with min 5 and max 3 the value becomes 5. With
        // min 1 and max 10, setValue(12) gives 10. The listener hears every call, even one that
        // leaves the value unchanged.
        this.value = Math.max(minValue, Math.min(maxValue, value));
        showValue();
        if (listener != null) {
            listener.onValueChange(this, this.value);
        }
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // The listener is told only when the new bound pushes the value into range; otherwise just
        // the button states are refreshed against the new bound.
        if (value < minValue) {
            setValue(minValue);
        } else {
            showValue();
        }
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            setValue(maxValue);
        } else {
            showValue();
        }
    }

    public void setListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private void showValue() {
        binding.textValue.setText(String.valueOf(value));
        binding.buttonMinus.setEnabled(value > minValue);
        binding.buttonPlus.setEnabled(value < maxValue);
    }
}
