/*
 * Converts Label rows between cursors, JSON arrays and EventItem wrappers. Both cursor readers
 * share readLabel, read every row from the first, and close the cursor before returning. The JSON
 * pair uses the keys "_id" and "label_txt", which match the cursor column names, so toJsonArray
 * output can be read back by listFromJsonArray.
 */
package com.tt.timeline.model.mapper;

import android.database.Cursor;

import com.tt.timeline.model.entity.Label;
import com.tt.timeline.model.item.EventItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从cursor中构建label实体之间的转换
 */
public class LabelMapper {
    /**
     * A null text is left out of the object, because JSONObject.put with a null value removes the
     * key, and readLabelJson then reads it back as "".
     */
    private static JSONObject labelToJson(Label label) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("_id", label.rowId);
        o.put("label_txt", label.text);
        return o;
    }
    
    /**
     * Missing keys give 0 and "". A null object yields a Label with rowId 0 and text null.
     */
    private static Label readLabelJson(JSONObject o) {
        Label label = new Label();
        if (o != null) {
            label.rowId = o.optInt("_id");
            label.text = o.optString("label_txt");
        }
        return label;
    }
    
    /**
     * Produces one EventItem per row, each wrapping a Label from readLabel, and closes the cursor
     * before returning.
     */
    public static List<EventItem> listItemsFromCursor(Cursor c) {
        List<EventItem> labelItems = new ArrayList<EventItem>();
        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                EventItem item = null;
                do {
                    item = readItem(c);
                    labelItems.add(item);
                } while (c.moveToNext());
            }
            c.close();
        }
        return labelItems;
    }
    
    /**
     * Returns an empty list, not null, for a null or empty array. A non-object element makes
     * getJSONObject throw JSONException.
     */
    public static List<Label> listFromJsonArray(JSONArray jArray) throws JSONException {
        List<Label> labels = new ArrayList<Label>();
        if (jArray == null || jArray.length() == 0) {
            return labels;
        }
        for (int i = 0; i < jArray.length(); i++) {
            labels.add(readLabelJson(jArray.getJSONObject(i)));
        }
        return labels;
    }
    
    public static JSONArray toJsonArray(List<Label> labels) throws JSONException {
        JSONArray jArray = new JSONArray();
        for (Label label : labels) {
            jArray.put(labelToJson(label));
        }
        return jArray;
    }
    
    public static List<Label> listFromCursor(Cursor c) {
        List<Label> labels = new ArrayList<Label>();
        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                Label item = null;
                do {
                    item = readLabel(c);
                    labels.add(item);
                } while (c.moveToNext());
            }
            c.close();
        }
        return labels;
    }
    
    /**
     * readLabel already absorbs a missing column, so that case yields an item with a partly filled
     * label rather than null.
     */
    private static EventItem readItem(Cursor c) {
        EventItem item = null;
        if (c != null) {
            try {
                item = new EventItem();
                item.label = readLabel(c);
            } catch (IllegalArgumentException e) {
                item = null;
            }
        }
        return item;
    }
    
    private static Label readLabel(Cursor c) {
        Label label = new Label();
        if (c != null) {
            try {
                label.rowId = c.getInt(c.getColumnIndexOrThrow("_id"));
                label.text = c.getString(c.getColumnIndexOrThrow("label_txt"));
            } catch (IllegalArgumentException e) {
                // 缺少列时保留已读取的字段
            }
        }
        return label;
    }
    
}
