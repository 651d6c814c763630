/*
 * Unit checks for three model mappers. Cities are grouped into lettered sections, a weather JSON
 * reply is parsed into the fields the screens display, and schedules are ordered by day. Each test
 * builds its input inline and calls a single static mapper or comparator, so the tests share no
 * state and can run in any order.
 */
package com.tt.timeline.model.mapper;

import com.tt.timeline.model.IndexedItem;
import com.tt.timeline.model.entity.City;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.NamedItem;
import com.tt.timeline.model.sort.TimelineComparator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MapperRulesTest {

    /**
     * Only the name is set, because that is the single field the grouping reads in this test.
     */
    private static City city(String name) {
        City c = new City();
        c.cityName = name;
        return c;
    }

    @Test
    public void citiesAreGroupedUnderTheirInitial() {
        // Each initial is emitted as a header item followed by its cities in the order they were
        // given, so 北京 stays ahead of 保定. Names starting with a digit fall into a "#" section
        // placed after the letter sections.
        List<NamedItem> items = CityMapper.groupByInitial(
                Arrays.asList(city("上海"), city("北京"), city("保定"), city("1号城")));
        List<String> names = new ArrayList<>();
        for (NamedItem item : items) {
            // Header items carry their letter in name (type 0), while city items carry the City
            // itself.
            names.add(item.type == 0 ? item.name : item.city.cityName);
        }
        assertEquals(Arrays.asList("B", "北京", "保定", "S", "上海", "#", "1号城"), names);
        // Index 1 is 北京, the first city after the "B" header, and its pinyin is lowercase with no
        // tone marks.
        assertEquals("beijing", items.get(1).pinyin);
    }

    @Test
    public void weatherFillsTheFieldsTheScreensRead() throws Exception {
        // The whole reply, with its success flag and result object, is passed in. The temperature
        // strings arrive as text and come out as ints.
        IndexedItem item = WeatherParser.parseWeather(new JSONObject("{\"success\":\"1\",\"result\":{"
                + "\"weaid\":\"1\",\"citynm\":\"北京\",\"weather\":\"多云\",\"temp_curr\":\"25\","
                + "\"temp_low\":\"18\",\"temp_high\":\"27\",\"wind\":\"东南风\",\"winp\":\"2级\","
                + "\"humidity\":\"40%\"}}"));
        assertEquals("北京", item.detail.cityName);
        assertEquals(18, item.detail.tempLow);
        assertEquals(27, item.detail.tempHigh);
        assertEquals(25, item.detail.tempCurr);
        // Wind direction and wind power are kept as separate fields, and the screen joins them
        // with a space.
        assertEquals("东南风 2级", item.detail.wind + " " + item.detail.windPower);
        assertEquals("40%", item.detail.humidity);
    }

    @Test
    public void tasksOfOneDayShareTheirDayKey() {
        Schedule morning = ScheduleMapper.fromCalendar(new GregorianCalendar(2026, Calendar.DECEMBER, 18, 8, 0));
        Schedule evening = ScheduleMapper.fromCalendar(new GregorianCalendar(2026, Calendar.DECEMBER, 18, 21, 30));
        // An extra 123 ms off the whole minute must not move the task to a different day.
        evening.setDeadline(evening.getDeadline() + 123);
        Schedule next = ScheduleMapper.fromCalendar(new GregorianCalendar(2026, Calendar.DECEMBER, 19, 0, 0));
        // As built here, the comparator returns 0 for two times on the same day and 1 when the
        // first argument falls on the earlier day. That means it places later days first.
        TimelineComparator byDay = new TimelineComparator(4);
        assertEquals(0, byDay.compare(morning, evening));
        assertEquals(1, byDay.compare(evening, next));
    }
}
