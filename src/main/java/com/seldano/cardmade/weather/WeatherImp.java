/*
 * Weather template contract: getDateView builds the view, and the text, color and style setters
 * then change it.
 */
package com.seldano.cardmade.weather;

import android.view.View;

public interface WeatherImp {

    void setWeatherViewText(String... args);

    void setWeatherViewTextColor(int color);

    void setWeatherViewTextStyle(int style);


    void initView();

    int getLayout();

    View getDateView();
}
