/*
 * Gives every RecyclerView item the given spacing on its left, right and bottom, and no top
 * offset.
 */
package com.dorlano.huantubiao.ui.adapter.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridRec extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridRec(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // 顶部不添加间隔
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = 0;
        } else {
            outRect.top = 0;
        }
    }}
