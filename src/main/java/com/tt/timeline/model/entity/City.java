package com.tt.timeline.model.entity;

/**
 * 城市实体
 */
public class City {
    /**
     * Local database row id; 0 when read from JSON.
     */
    public int rowId;
    
    public int weaId;
    
    public String cityName;
    
    public String cityNo;
    
    public String cityId;
    
    /**
     * The name's pinyin in lower case, "beijing" for 北京; set when the list is grouped.
     */
    public String pinyin;
    
}
