/*
 * Navigation drawer panel inflated from the bottom_nav layout: two section entries, feedback,
 * settings, user name, avatar and a weather summary. Each clickable child gets its own listener
 * object holding this layout, and navClickListener is kept here for them. While attached to a
 * window it is registered on the default EventBus. It refreshes the user name on ResetEvent, the
 * avatar on RefreshEvent and the weather on ModelEvent. Attaching also loads the weather for the
 * stored city, the name and the avatar.
 */
package com.tt.timeline.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.event.message.ModelEvent;
import com.tt.timeline.event.message.RefreshEvent;
import com.tt.timeline.event.message.ResetEvent;
import com.tt.timeline.model.entity.Detail;
import com.tt.timeline.service.WeatherLoader;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.ui.widget.smartimage.SmartImageView;

import de.greenrobot.event.EventBus;

public class DrawerNavLayout extends LinearLayout {
    private TextView recentTaskView, detailedListView, feedbackView;
    private WeatherInfoView weatherView;
    private ImageView settingView;
    private SmartImageView avatarView;
    private TextView userInfoView;
    /**
     * Package-private, so the click listeners in this package can read it; it is null until
     * setOnNavClickListener is called.
     */
    SectionSelectListener navClickListener;

    public DrawerNavLayout(Context context) {
        this(context, null);
    }

    public DrawerNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views must be found before listeners are bound, or bindListeners would use null fields.
        initViews();
        bindListeners();
    }

    private void bindWeather(Detail detail) {
        weatherView.setWeather(detail.weather, detail.tempCurr);
    }

    public void setSelectedItem(SectionType type) {
        // Only the two section entries are selectable. Re-selecting the current one returns early,
        // and any other type throws IllegalArgumentException.
        switch (type) {
            case RECENT_TASK: {
                if (recentTaskView.isSelected()) return;
                recentTaskView.setSelected(true);
                detailedListView.setSelected(false);
                break;
            }

            case TASK_DETAILED_LIST: {
                if (detailedListView.isSelected()) return;
                detailedListView.setSelected(true);
                recentTaskView.setSelected(false);
                break;
            }

            default: {
                throw new IllegalArgumentException("no such item");
            }
        }
    }

    private void initViews() {
        this.setOrientation(VERTICAL);
        // With this layout as root, the inflated children are added directly to this LinearLayout.
        inflate(getContext(), R.layout.bottom_nav, this);

        recentTaskView = (TextView) findViewById(R.id.item_recent_task);
        detailedListView = (TextView) findViewById(R.id.item_detailed_list);
        feedbackView = (TextView) findViewById(R.id.user_feedback);
        weatherView = (WeatherInfoView) findViewById(R.id.weather_info);
        settingView = (ImageView) findViewById(R.id.setting_info);
        userInfoView = (TextView) findViewById(R.id.user_info);
        avatarView = (SmartImageView) findViewById(R.id.user_headpic);
    }

    private void bindListeners() {
        recentTaskView.setOnClickListener(new RecentTaskClickListener(this));
        detailedListView.setOnClickListener(new DetailedListClickListener(this));
        weatherView.setOnWeatherInfoClickListener(new WeatherClickListener(this));
        settingView.setOnClickListener(new SettingClickListener(this));
        userInfoView.setOnClickListener(new UserInfoClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this));
        feedbackView.setOnClickListener(new FeedbackClickListener(this));
    }

    /**
     * 读取配置信息中的位置id。如果有记录，则进行天气信息的加载
     */
    private void updateLocation() {
        int id = AppPreferences.getWeatherCity(getContext());
        // An id of 0 or below means no city is stored, so the weather view is reset instead of
        // loaded.
        if (id <= 0) hideWeather();
        else WeatherLoader.loadWeather(id);
    }

    private void loadAvatar() {
        String url = UserService.getAvatarUrl(getContext());
        // Only null falls back to the default image here; any other value is loaded, with the
        // default used as placeholder.
        if (url == null) avatarView.setImageResource(R.drawable.avatar_default);
        else {
            avatarView.setImageUrl(url, getResources().getDimensionPixelOffset(R.dimen.avatar_big), R.drawable.avatar_default);
        }
    }

    private void loadUserName() {
        String name = UserService.getCurrentEmail(getContext());
        // isEmpty covers both null and empty, and either shows the sign-in prompt.
        if (TextUtils.isEmpty(name)) userInfoView.setText(R.string.text_sign_in);
        else userInfoView.setText(name);
    }

    private void hideWeather() {
        weatherView.reset();
    }

    public SectionSelectListener getOnNavClickListener() {
        return navClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps the bus from holding a detached
        // view. It also limits updates to while the view is on screen.
        EventBus.getDefault().register(this);
        updateLocation();
        loadUserName();
        loadAvatar();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers onEventMainThread handlers on the UI thread, so they may touch views
     * directly.
     */
    public void onEventMainThread(ResetEvent event) {
        loadUserName();
    }

    public void onEventMainThread(RefreshEvent event) {
        loadAvatar();
    }

    public void onEventMainThread(ModelEvent event) {
        // A ModelEvent without a Detail resets the weather view.
        if (event.getDetail() != null) this.bindWeather(event.getDetail());
        else this.hideWeather();
    }

    public void setOnNavClickListener(SectionSelectListener navClickListener) {
        this.navClickListener = navClickListener;
    }
}
