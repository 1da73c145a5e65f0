/*
 * Shows a centered five-column grid of colors from ColorGridAdapter. When a cell is tapped, it
 * looks up that cell's color resource in ColorGridAdapter.colorsBG, closes the dialog, shows a
 * toast and sets the weather text color through the WeatherImp given to the constructor.
 */
package com.seldano.cardmade.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.weather.WeatherImp;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

public class WeatherDialog {

    public static final String TAG = "DatePickDialog";
    private Activity context;
    private int[] fontColors = new int[]{R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.black};
    /**
     * Receives the weather text color chosen in the grid.
     */
    public WeatherImp daySignImp;

    public WeatherDialog(Activity context, WeatherImp daySignImp) {
        this.context = context;
        this.daySignImp = daySignImp;
    }

    public void showDialog() {
        DialogPlus dialog = DialogPlus.newDialog(context).setAdapter(new ColorGridAdapter(context)).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                // The grid position indexes colorsBG directly: position 0 gives colorsBG[0], and
                // position 5 gives colorsBG[5], the first cell of the second row.
                int res = ColorGridAdapter.colorsBG[position];
                dialog.dismiss();
                Toast.makeText(context, R.string.setting_date_color_successfull, Toast.LENGTH_SHORT).show();
                daySignImp.setWeatherViewTextColor(context.getResources().getColor(res));
                dialog.dismiss();
            }
        }).setContentHolder(new GridHolder(5)).setGravity(Gravity.CENTER).setExpanded(false).create();
        dialog.show();
    }
}
