/*
 * Weather template with three labels and selectable typeface. getDateView inflates the
 * weather_three layout into templateView and binds the labels through initView. Call it before any
 * setter, because until then the label fields are null. Each later call inflates a new view and
 * rebinds the labels, so setters only reach the most recently returned view.
 */
package com.seldano.cardmade.weather;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.seldano.cardmade.R;

public class WeatherThree extends WeatherBase implements WeatherImp {
    public static final String TAG = "DaySignOne";
    private TextView weather_one_tv;
    private TextView weather_two_tv;
    private TextView weather_three_tv;


    public WeatherThree(Activity context) {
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
        // args needs at least three entries, in label order one, two, three; fewer throws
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
        // Style codes: 1 is bold, 2 is italic and 3 is normal, each applied to all three labels
        // with the default font family. Any other value leaves the current typeface unchanged.
        switch (style) {
            case 3:
                weather_one_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                weather_two_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                weather_three_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                weather_one_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                weather_two_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                weather_three_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case 1:
                weather_one_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                weather_two_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                weather_three_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            default:
                break;
        }
    }


    @Override
    public void initView() {
        weather_one_tv = (TextView) findId(R.id.weather_one);
        weather_two_tv = (TextView) findId(R.id.weather_two);
        weather_three_tv = (TextView) findId(R.id.weather_three);
    }


    @Override
    public int getLayout() {
        return R.layout.weather_three;
    }



}
