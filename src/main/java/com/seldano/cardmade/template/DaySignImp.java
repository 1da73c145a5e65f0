/*
 * Defines what a day-sign template provides: initView and getLayout build its view, the setters
 * push data, image, text, colour, style and date into it, and getTemplateView hands back the
 * result.
 */
package com.seldano.cardmade.template;

import android.os.Bundle;
import android.view.View;

import org.threeten.bp.LocalDate;

public interface DaySignImp {
     void initView();
     void setData(Bundle data);
     void setImageUrl(String imageUrl);
     void setWelcomeText(String content);
     void setWeatherViewText(String content);
     void setDateViewTextColor(int color);
     void setDateViewTextStyle(int type);
     void setSentenceViewText(String content);
     void setSentenceViewTextColor(int color);
     void setSentenceViewTextStyle(int type);
     View getTemplateView();
     void setImageBlurType(int type);
     void setTimeViewText(LocalDate localDate);
     int getLayout();
}
