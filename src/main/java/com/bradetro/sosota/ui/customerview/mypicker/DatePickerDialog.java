/*
 * Wraps the platform date dialog behind a Builder. create hands the chosen date and a Holo theme
 * to the platform constructor and caps the picker at the maximum date. Both a set date and a
 * cancel go to the one listener.
 */
package com.bradetro.sosota.ui.customerview.mypicker;

import android.content.Context;

import java.util.Calendar;

/** Picks a day up to the maximum; select month and day are 0-based, max month 1-based; picked month 1-based. */
public class DatePickerDialog extends android.app.DatePickerDialog {
    private DatePickerDialog(Builder builder) {
        // The platform reports a 0-based month, so month + 1 hands the listener a 1-based one: the
        // fifth day of the third month arrives as {year, 3, 5}. The opening day is selectDay + 1,
        // so select day 14 opens on the 15th. The listener must be set before the user answers.
        super(builder.context, android.R.style.Theme_Holo_Light_Dialog, (view, year, month, day) -> builder.listener.onDateSelected(new int[]{year, month + 1, day}),
                builder.selectYear, builder.selectMonth, builder.selectDay + 1);
        Calendar max = Calendar.getInstance();
        // Calendar months are 0-based, hence maxMonth - 1, and the current time of day stays in
        // the cap. Unset max month and day give set(maxYear, -1, 0). The lenient Calendar rolls
        // that to 30 November of maxYear - 1.
        max.set(builder.maxYear, builder.maxMonth - 1, builder.maxDay);
        getDatePicker().setMaxDate(max.getTimeInMillis());
        // Any cancel reaches onCancel, including the dialog's negative button, which the platform
        // dialog turns into cancel(). A set date does not.
        setOnCancelListener(dialog -> builder.listener.onCancel());
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] date);

        void onCancel();
    }

    /**
     * Every int field starts at 0 until its setter runs. The setters return this so calls can be
     * chained before create.
     */
    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        private int selectYear;
        private int selectMonth;
        private int selectDay;
        private int maxYear;
        private int maxMonth;
        private int maxDay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int year) {
            selectYear = year;
            return this;
        }

        public Builder setSelectMonth(int month) {
            selectMonth = month;
            return this;
        }

        public Builder setSelectDay(int day) {
            selectDay = day;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            maxMonth = month;
            return this;
        }

        public Builder setMaxDay(int day) {
            maxDay = day;
            return this;
        }

        public DatePickerDialog create() {
            return new DatePickerDialog(this);
        }
    }
}
