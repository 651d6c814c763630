/*
 * A name that sorts by plain string order with the pinyin placeholder character forced first; city
 * entries also carry a City and its pinyin.
 */
package com.tt.timeline.model.item;

import com.tt.timeline.model.entity.City;
import com.tt.timeline.util.PinyinUtils;

/** 名字 */
public class NamedItem implements Comparable {

    public int type;

    public String name;

    public String pinyin;

    public City city;

    public NamedItem(String name) {
        this.type = 0;
        this.name = name;
    }

    /**
     * Type 1 marks a city entry. city must be non-null because its city name is converted to
     * pinyin here.
     */
    public NamedItem(String name, City city){
        this.type = 1;
        this.name = name;
        this.city = city;
        this.pinyin = PinyinUtils.toPinyin(this.city.cityName);
    }

    /**
     * A name equal to the placeholder sorts before every other name and two placeholders tie; all
     * other pairs fall to String.compareTo on name, so the pinyin field plays no part.
     */
    public int compareName(NamedItem namedItem) {
        String placeholder = String.valueOf(PinyinUtils.PLACEHOLDER);
        if (name.equals(placeholder) && namedItem.name.equals(placeholder))
            return 0;
        else if (name.equals(placeholder))
            return -1;
        else if (namedItem.name.equals(placeholder))
            return 1;

        return this.name.compareTo(namedItem.name);
    }

    @Override
    public int compareTo(Object namedItem) {
        // Throws ClassCastException if the other object is not a NamedItem.
        return compareName((NamedItem) namedItem);
    }
}
