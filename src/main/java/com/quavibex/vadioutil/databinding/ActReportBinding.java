/*
 * Holds typed references to a report screen's two text inputs, its list and its title; it declares
 * no model variables.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActReportBinding extends ViewDataBinding {

    @NonNull
    public final EditText reportEditFirst;
    @NonNull
    public final EditText reportEditSecond;
    @NonNull
    public final RecyclerView reportList;
    @NonNull
    public final TextView reportTitle;

    public ActReportBinding(Object _bindingComponent, View _root, EditText reportEditFirst
        , EditText reportEditSecond, RecyclerView reportList, TextView reportTitle) {
        // 0 is the number of observable field slots, so nothing here is observed.
        super(_bindingComponent, _root, 0);
        this.reportEditFirst = reportEditFirst;
        this.reportEditSecond = reportEditSecond;
        this.reportList = reportList;
        this.reportTitle = reportTitle;
    }

}
