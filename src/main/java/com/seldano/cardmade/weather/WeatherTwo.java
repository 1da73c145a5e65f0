/*
 * Weather template with two labels. getDateView inflates the weather_two layout into templateView
 * and binds both labels through initView, so it must run before any setter. The setters act only
 * on the labels of the view most recently returned.
 */
package com.seldano.cardmade.weather;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.seldano.cardmade.R;

public class WeatherTwo extends WeatherBase implements WeatherImp {
    public static final String TAG = "DaySignOne";
    private TextView weather_two_tv;
    private TextView weather_one_tv;


    public WeatherTwo(Activity context) {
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
        // The arguments are crossed over: args[0] goes to weather_two and args[1] to weather_one.
        // For ("A", "B"), weather_two shows A and weather_one shows B. At least two entries are
        // required.
        weather_one_tv.setText(args[1]);
        weather_two_tv.setText(args[0]);
    }

    @Override
    public void setWeatherViewTextColor(int color) {
        weather_one_tv.setTextColor(color);
        weather_two_tv.setTextColor(color);
    }

    @Override
    public void setWeatherViewTextStyle(int style) {
        // Style codes: 1 is bold, 2 is italic and 3 is normal, applied to both labels. Other
        // values leave the typefaces unchanged.
        switch (style) {
            case 3:
                weather_one_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                weather_two_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                weather_one_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                weather_two_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case 1:
                weather_one_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                weather_two_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            default:
                break;
        }
    }


    @Override
    public void initView() {
        weather_one_tv = (TextView) findId(R.id.weather_one);
        weather_two_tv = (TextView) findId(R.id.weather_two);

    }


    @Override
    public int getLayout() {
        return R.layout.weather_two;
    }



}
