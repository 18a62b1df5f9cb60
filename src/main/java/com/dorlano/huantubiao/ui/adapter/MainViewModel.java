/*
 * Holds width, height and ratio in a ViewModel so values set by a screen survive configuration
 * changes; nothing here computes them.
 */
package com.dorlano.huantubiao.ui.adapter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class MainViewModel extends AndroidViewModel {
    public int width, height;
    public double ratio;
    public MainViewModel(@NonNull Application application) {
        super(application);
    }
}
