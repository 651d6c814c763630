/*
 * Builds City lists from a database cursor or from a JSON response, and turns a city list into a
 * lettered index. groupByInitial first sets each city's pinyin. Then, for each letter in
 * sectionLetters order, it emits a header NamedItem followed by that letter's cities in their
 * input order. The cursor reader closes its cursor after the last row.
 */
package com.tt.timeline.model.mapper;

import android.database.Cursor;

import com.tt.timeline.model.entity.City;
import com.tt.timeline.model.item.NamedItem;
import com.tt.timeline.util.PinyinUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 从cursor中构建City实体之间的转换
 */
public class CityMapper {
    
    /**
     * Fixes the section order of groupByInitial's output: A to Z, then '#'. A city whose initial
     * matches none of these is left out of the result.
     */
    private static char[] sectionLetters;
    
    static {
        sectionLetters = new char[] {
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
                'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '#'
        };
    }
    
    public static List<City> listFromCursor(Cursor c) {
        List<City> items = new ArrayList<City>();
        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                City item = null;
                do {
                    item = readCity(c);
                    items.add(item);
                } while (c.moveToNext());
            }
            c.close();
        }
        return items;
    }
    
    /**
     * 按首字母分组城市，每组前插入一个字母标题项
     */
    public static List<NamedItem> groupByInitial(List<City> list) {
        // Each name is the whole upper-cased pinyin; it is grouped under its first letter, and a
        // name that does not start with a letter under '#'.
        List<NamedItem> cityItems = new ArrayList<NamedItem>();
        
        for (City c : list) {
            c.pinyin = PinyinUtils.toPinyin(c.cityName);
            // If toPinyin returns "beijing", the name becomes "BEIJING" and the city files under
            // 'B'.
            String name = PinyinUtils.toPinyin(c.cityName)
                    .toUpperCase(Locale.getDefault())
                    .trim();
            cityItems.add(new NamedItem(name, c));
        }
        
        List<NamedItem> sections = new ArrayList<NamedItem>();
        
        // A header is added only before the first match, so letters with no cities get no header.
        // Cost is 27 passes over the list.
        for (char letter : sectionLetters) {
            boolean add = false;
            for (NamedItem cityItem : cityItems) {
                if (initialOf(cityItem.name) == letter) {
                    if (!add) {
                        sections.add(new NamedItem(String.valueOf(letter)));
                        add = true;
                    }
                    sections.add(cityItem);
                }
            }
        }
        
        return sections;
    }
    
    /**
     * An empty name, or one starting outside 'A' to 'Z' such as with a digit, maps to
     * PinyinUtils.PLACEHOLDER. Such a city can only land in a section whose letter equals that
     * placeholder.
     */
    private static char initialOf(String name) {
        char c = name.isEmpty() ? PinyinUtils.PLACEHOLDER : name.charAt(0);
        return c >= 'A' && c <= 'Z' ? c : PinyinUtils.PLACEHOLDER;
    }
    
    /**
     * Looks up entries under "result" by the decimal keys "1" through "2185" in that order.
     * Missing keys are skipped and keys outside that range are never read, so the list follows key
     * number and not the order of the JSON text.
     */
    public static List<City> listFromJson(JSONObject o) {
        JSONObject result = o.optJSONObject("result");
        List<City> cities = new ArrayList<City>();
        for (int i = 1; i <= 2185; i++) {
            JSONObject city = result.optJSONObject(String.valueOf(i));
            if (city != null) {
                cities.add(readCityJson(city));
            }
        }
        return cities;
    }
    
    /**
     * Columns are read in order, and the first missing one stops reading. With no "city_no"
     * column, for example, rowId, weaId and cityName are set, while cityNo and cityId stay null.
     */
    private static City readCity(Cursor c) {
        City city = new City();
        if (c != null) {
            try {
                city.rowId = c.getInt(c.getColumnIndexOrThrow("_id"));
                city.weaId = c.getInt(c.getColumnIndexOrThrow("waeid"));
                city.cityName = c.getString(c.getColumnIndexOrThrow("city_name"));
                city.cityNo = c.getString(c.getColumnIndexOrThrow("city_no"));
                city.cityId = c.getString(c.getColumnIndexOrThrow("city_id"));
            } catch (IllegalArgumentException e) {
                // 缺少列时保留已读取的字段
            }
        }
        return city;
    }
    
    /**
     * Missing keys become 0 or "". rowId is not read, so it stays 0.
     */
    private static City readCityJson(JSONObject city) {
        City c = new City();
        c.weaId = city.optInt("weaid");
        c.cityName = city.optString("citynm");
        c.cityNo = city.optString("cityno");
        c.cityId = city.optString("cityid");
        return c;
    }
    
}
