/*
 * Weather template with three labels. getDateView inflates the weather_one layout into
 * templateView and binds the labels through initView. It must run before any setter, because until
 * then the label fields are null.
 */
package com.seldano.cardmade.weather;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.seldano.cardmade.R;

public class WeatherOne extends WeatherBase implements WeatherImp {
    public static final String TAG = "DaySignOne";
    private TextView weather_one_tv;
    private TextView weather_two_tv;
    private TextView weather_three_tv;


    public WeatherOne(Activity context) {
        super(context);
    }


    @Override
    public View getDateView() {
        templateView = getLayoutView(getLayout());
        initView();
        return templateView;
    }


    @Override
    public void setWeatherViewText(String... args) {
        // args needs at least three entries, given in label order; fewer throws
        // ArrayIndexOutOfBoundsException.
        weather_one_tv.setText(args[0]);
        weather_two_tv.setText(args[1]);
        weather_three_tv.setText(args[2]);
    }

    @Override
    public void setWeatherViewTextColor(int color) {
        weather_one_tv.setTextColor(color);
        weather_two_tv.setTextColor(color);
        weather_three_tv.setTextColor(color);
    }

    @Override
    public void setWeatherViewTextStyle(int style) {

    }


    @Override
    public void initView() {
        weather_one_tv = (TextView) findId(R.id.weather_one);
        weather_two_tv = (TextView) findId(R.id.weather_two);
        weather_three_tv = (TextView) findId(R.id.weather_three);
    }


    @Override
    public int getLayout() {
        return R.layout.weather_one;
    }



}
