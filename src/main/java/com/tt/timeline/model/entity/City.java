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
    
}
