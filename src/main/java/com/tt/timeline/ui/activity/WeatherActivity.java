/*
 * Shows weather for one stored city id. init binds the views and click listeners, then either
 * opens ChooseCityActivity with request code 1 when no city is saved or starts the spinning icon
 * and asks WeatherLoader to load that id. Results arrive in onEventMainThread as a ModelEvent: a
 * non-null payload fills the text views, a null one shows a toast asking for a city, and both stop
 * the spinner. onActivityResult sends a picked city id down the same loading path. bindViews must
 * run before setListeners and loadSavedCity, because both use the view fields it fills.
 */
package com.tt.timeline.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.event.message.ModelEvent;
import com.tt.timeline.model.entity.Detail;
import com.tt.timeline.service.WeatherLoader;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.ui.activity.abs.AbsActionbarActivity;
import com.tt.timeline.util.ToastUtils;

import de.greenrobot.event.EventBus;

public class WeatherActivity extends AbsActionbarActivity
{
    private TextView cityNameView;
    private TextView temperatureView;
    private TextView descriptionView;
    private TextView windView;
    private TextView humidityView;
    private TextView pressureView;
    private LinearLayout refreshLayout;
    private LinearLayout cityLayout;
    private ImageView loadingIcon;
    private Animation rotateAnimation;
    
    /**
     * Launches this screen with a plain explicit intent and no extras; the city comes from
     * preferences, not from the intent.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, WeatherActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected void onToolbarReady(Toolbar toolbar)
    {
        toolbar.setTitle(getResources().getString(R.string.title_weather));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    
    /**
     * Copies a loaded Detail into the views. Temperature fills the format_temperature string with
     * min first and max second, and wind joins direction and scale with a single space.
     */
    private void showWeather(Detail detail)
    {
        cityNameView.setText(String.valueOf(detail.cityName));
        temperatureView.setText(String.format(getString(R.string.format_temperature), detail.tempLow, detail.tempHigh));
        descriptionView.setText(detail.weather);
        windView.setText(detail.wind + " " + detail.windPower);
        humidityView.setText(detail.humidity);
        pressureView.setText(detail.pressure);
    }
    
    /**
     * Starts or stops the spinning load icon. The rotate animation is loaded only on the first
     * start and reused afterwards. Stopping only clears the icon's animation.
     */
    void setLoading(boolean loading)
    {
        if (!loading)
        {
            loadingIcon.clearAnimation();
        }
        else
        {
            if (rotateAnimation == null)
            {
                rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
            }
            
            loadingIcon.startAnimation(rotateAnimation);
        }
    }
    
    private void bindViews()
    {
        cityNameView = (TextView)findViewById(R.id.city_name);
        temperatureView = (TextView)findViewById(R.id.temperature);
        descriptionView = (TextView)findViewById(R.id.description);
        windView = (TextView)findViewById(R.id.wind);
        humidityView = (TextView)findViewById(R.id.humidity);
        pressureView = (TextView)findViewById(R.id.pressure);
        refreshLayout = (LinearLayout)findViewById(R.id.refresh_layout);
        cityLayout = (LinearLayout)findViewById(R.id.city_layout);
        loadingIcon = (ImageView)findViewById(R.id.loading);
    }
    
    private void setListeners()
    {
        refreshLayout.setOnClickListener(new WeatherCityClickListener(this));
        cityLayout.setOnClickListener(new WeatherChooseCityListener(this));
    }
    
    /**
     * A stored id of zero or less means no city was chosen, so the picker opens with request code
     * 1, which onActivityResult matches. Otherwise the spinner starts and the load result comes
     * back through onEventMainThread.
     */
    private void loadSavedCity()
    {
        int city = AppPreferences.getWeatherCity(this);
        
        if (city <= 0)
        {
            ChooseCityActivity.start(this, 1);
        }
        else
        {
            setLoading(true);
            WeatherLoader.loadWeather(city);
        }
    }
    
    private void showNoCityError()
    {
        ToastUtils.showLong(this, R.string.toast_please_choose_city);
    }
    
    /**
     * The order matters: listeners and loading use the views that bindViews looks up, so it runs
     * first.
     */
    @Override
    protected void initView(Bundle savedInstanceState)
    {
        EventBus.getDefault().register(this);
        bindViews();
        setListeners();
        loadSavedCity();
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_weather;
    }
    
    @Override
    protected int getToolbarId()
    {
        return R.id.weather_container;
    }
    
    /**
     * Only an OK result for request code 1 is handled. The id extra defaults to -1, so a missing
     * extra, like any id of zero or less, starts no load.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK && requestCode == 1)
        {
            int id = data.getIntExtra("wea_id", -1);
            
            if (id > 0)
            {
                setLoading(true);
                WeatherLoader.loadWeather(id);
            }
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Every ModelEvent received here is treated as a load result. A null payload is reported as
     * "no city chosen", and the spinner stops in both branches.
     */
    public void onEventMainThread(ModelEvent event)
    {
        if (event.getDetail() != null)
        {
            showWeather(event.getDetail());
        }
        else
        {
            showNoCityError();
        }
        
        setLoading(false);
    }
    
    /**
     * The toolbar home button finishes the activity. Every item, handled or not, is still passed
     * to the superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
        }
        
        return super.onOptionsItemSelected(item);
    }
}
