/*
 * Matches events whose content or title contains the trimmed query, keeping repository order;
 * searchAsync runs the scan on a new thread through SearchTask.
 */
package com.tt.timeline.service;

import android.text.TextUtils;

import com.tt.timeline.photo.EventRepository;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.EventSortItem;

import java.util.ArrayList;
import java.util.List;

public class EventSearcher {

    public static void searchAsync(String searchText) {
        new Thread(new SearchTask(searchText)).start();
    }

    static List<EventSortItem> searchEvents(String searchText) {
        // An empty trimmed query matches every event with non-empty content or title, since
        // contains("") is true.
        String text = searchText.trim();
        List<Schedule> events = EventRepository.getAllEvents();
        List<EventSortItem> data = new ArrayList<>();
        for (Schedule event : events) {
            if (!TextUtils.isEmpty(event.getContent()) && event.getContent().contains(text)) {
                data.add(new EventSortItem(event));
                // continue keeps an event that matches in both content and title from being added
                // twice.
                continue;
            }
            if (!TextUtils.isEmpty(event.getTitle()) && event.getTitle().contains(text)) {
                data.add(new EventSortItem(event));
            }
        }
        return data;
    }
}
