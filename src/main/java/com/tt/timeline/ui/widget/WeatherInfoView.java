package com.tt.timeline.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tt.timeline.R;

/**
 * The weather line of the drawer: today's weather and temperature of the saved city, or a prompt
 * to choose a city when there is none.
 */
public class WeatherInfoView extends TextView {

    public WeatherInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    public void setWeather(String weather, int temperature) {
        setText(getContext().getString(R.string.format_weather_info, weather, temperature));
    }

    public void reset() {
        setText(R.string.weather_info_none);
    }

    public void setOnWeatherInfoClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
